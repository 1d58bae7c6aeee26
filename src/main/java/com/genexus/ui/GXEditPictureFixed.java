/*
 * Lets the user edit a value through a fixed-width mask, one character position at a time. The
 * constructor fills the text area with the mask's empty form, aligns numbers and dates to the
 * right and registers the object as its own key listener. keyPressed handles Delete and Backspace
 * itself and sends other keys to processKey, which overwrites one editable position through the
 * shared buffer s and setText. keyTyped and keyReleased consume every event, so the toolkit never
 * edits the text on its own. On focus loss, dates are completed and numbers zero-padded;
 * getValueString renders values into the mask and getDateValue parses them back, using the date
 * last rendered.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.DecimalUtil;
import com.genexus.GXPictureFix;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.PictureFormatter;
import com.genexus.PrivateUtilities;
import com.genexus.platform.NativeFunctions;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;
import com.genexus.util.GXSimpleDateFormat;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

class GXEditPictureFixed extends GXEditPictureGeneric implements IGXEditPicture, IKeyListener{

    /**
     * Mask helper: it formats text, maps caret offsets to editable positions (getPos forward,
     * getAnt backward, -1 when there is none), checks typed characters and yields the empty mask.
     */
    private GXPictureFix gx;
    /**
     * Picture width; a caret at or past it accepts no more typed characters.
     */
    private int length;

    private GXSimpleDateFormat dateFormatter;
    /**
     * Last date given to getValueString(Date); getDateValue passes it to yearTo4Digits.
     */
    private Date dateSet;
    /**
     * Working copy of the text, shared by the key handlers, formatOnFocusLost and setText; every
     * writer refills it before calling setText.
     */
    private StringBuffer s;
	/**
	 * Set in the constructor; when true, numbers are zero-padded on focus loss.
	 */
	private boolean fillWithZeroes = false;

    public GXEditPictureFixed(ITextArea iTextArea, String pPicture, int pType) {
        super(iTextArea, pPicture, pType, false);
        length = pPicture.length();
        gx = new GXPictureFix(pPicture,pPicture.length());
        // Starting from the empty mask keeps every picture position present before anything is
        // typed.
        iTextArea.setText(gx.nullMask());
        // 1 = right aligned, 0 = left aligned
        if ((pType == GXTypeConstants.NUMERIC) || (pType == GXTypeConstants.DATETIME) || (pType == GXTypeConstants.DATE))
            iTextArea.setAlignment(1);
        else
            iTextArea.setAlignment(0);

        iTextArea.addKeyListener(this);
        
        if (GXTypeConstants.isJavaDate(pType))
        {
        	// Non-lenient, so impossible dates fail to parse instead of rolling over.
        	dateFormatter = new GXSimpleDateFormat(Application.getClientLocalUtil().pictureToDateFormat(pPicture));
        	dateFormatter.setTimeZone(GXutil.defaultTimeZone);
        	dateFormatter.setLenient(false);
        }
        
        // A picture "999" gives true and "ZZ9" gives false.
        fillWithZeroes = pPicture.indexOf('Z') == -1;
    }

    /**
     * Runs the DATETIME time completion first and the year expansion after, so the year step sees
     * the finished text.
     */
    public void formatOnFocusLost() {

		if (GXTypeConstants.isJavaDate(gxType))
		{

			if (gxType == GXTypeConstants.DATETIME)
			{				
				if (!PictureFormatter.isDateEmpty(editBox.getText()))
				{
					try
					{
						String time = PictureFormatter.getTimePictureInPicture(picture);
						String str = editBox.getText();
						boolean timeTyped = false;
						// Only characters from the start of the time part onward are checked;
						// spaces and colons alone count as no time typed.
						for (int i = picture.length() - time.length() ; i < str.length() ; i++)
						{
							if (str.charAt(i) != ' ' && str.charAt(i) != ':')
							{
								timeTyped = true;
								break;
							}
						}
						if (!timeTyped)
						{
							// If the time sub-picture is "99:99" in "99/99/99 99:99", the text
							// "12/05/24      " becomes "12/05/24 00:00"; it is kept only if
							// dateOk1 accepts it.
							str = str.substring(0, picture.length() - time.length()) +
									time.replace('9', '0');
							Date d = Application.getClientLocalUtil().dateOk1(str, picture);
							if (d != null)
							{					
								s = new StringBuffer(str);
								setText();
							}
						}
					}
					catch(Exception e)
					{

					}
				}
			}
			
			
			if (Application.getClientLocalUtil().dateOk(editBox.getText()))
				 setCorrectYear();
		}
		else if (GXTypeConstants.NUMERIC == gxType && fillWithZeroes)
			editBox.setText(gx.format(GXutil.padl(getNumericText(), numericLength(), "0")));
	}
	public void formatOnFocusGained()
	{
		editBox.selectAllLeft();
	}
	public void formatOnValueChange()
	{
	}
	/**
	 * Always false here, so setText writes s as-is and processKey overwrites rather than inserts,
	 * whatever toggleInsertMode does.
	 */
	protected boolean getInsertMode()
	{
		return false;
	}
	private void setCorrectYear()
	{

		// Applies only when picture offsets 6 to 9 are "9999"; a four-character year is left
		// alone, and a shorter one is replaced by what getYear returns for it.
		if ((picture.length() >= 10) && (picture.substring(6,10).equals("9999")))
		{
			String text = editBox.getText();
			String s = PrivateUtilities.trimSpaces(text);
			// Only separators left means an empty date, so there is no year to fix.
			if (s.equals("--") || s.equals("//"))
			{
				return;
			}
			else
			{
				s = PrivateUtilities.trimSpaces(text.substring(6,10));
				if (s.length() == 4)
					return;
				s = Application.getClientLocalUtil().getYear(s);
				editBox.setText(text.substring(0,6) + s + text.substring(10));
			}

		}
	}
	/**
	 * Blanks the selected range through the mask, then puts the caret on the editable position at
	 * or after the old selection start, or back at the start if there is none.
	 */
	private void blankSelectedText() {
		int startPos = editBox.getSelectionStart();
		editBox.setText(gx.space(editBox.getText(),
							editBox.getSelectionStart(),
						editBox.getSelectionEnd()));
		int pos = gx.getPos(startPos);
		editBox.setCaretPosition(pos != -1 ? pos : startPos);
	}
	protected String getText()
	{
		if (gxType == GXTypeConstants.NUMERIC)
			return getNumericText();
		else
			return editBox.getText();
	}
	/**
	 * Keeps characters under non-separator picture positions plus any '.', so mask literals drop
	 * out; all-blank input yields "0". It indexes the picture by text offset, so it relies on the
	 * text being no longer than the picture.
	 */
	private String getNumericText()
	{
		
		StringBuffer text = new StringBuffer();
		String str = editBox.getText();
		for (int i=0;i<str.length();i++)
		{
			if (!GXPictureFix.isSeparator(picture.charAt(i)) || (str.charAt(i) == '.'))
				text.append(str.charAt(i));
		}
		if (text.toString().trim().length() == 0)
			return "0";
		else
			return PrivateUtilities.trimSpaces(text.toString());
	}
	private void setText()
	{
		if (!getInsertMode())
			editBox.setText(s.toString());
		else
			editBox.setText(gx.format(s.toString()));
	}
	/**
	 * The checks run in order: disabled-field guard, special keys, SWT caret adjustment, selection
	 * blanking, edges, Backspace, Delete, then ordinary keys.
	 */
	public void keyPressed(IKeyEvent e)	{
		boolean del = UIFactory.getKeyCodes().isDelete(e.getKeyCode());
		boolean bspace = UIFactory.getKeyCodes().isBackSpace(e.getKeyCode());
		// On a disabled field, erasing keys are swallowed so the mask is not blanked.
		if (!editBox.isEnabled() && (del || bspace))
		{
			e.consume();
			return;
		}
		if (UIFactory.getKeyCodes().isSpecialKey(e.getKeyCode()))
		{
			if (UIFactory.getKeyCodes().isInsert(e.getKeyCode()))
				toggleInsertMode();
			return;
		}

		// Under SWT, a single selected separator with Backspace shifts the caret one to the right
		// before the selection is blanked.
		if (UIFactory.isSWT() && (bspace || del) && !editBox.getSelectedText().equals(""))
		{
			if (bspace)
			{
				String selectedText = editBox.getSelectedText();
				if (selectedText.length() == 1)
					if (GXPictureFix.isSeparator(selectedText.charAt(0)) && (editBox.getCaretPosition() > 0))
						editBox.setCaretPosition(editBox.getCaretPosition() + 1);
			}

			if (del)
			{
				if (editBox.getSelectedText().length() == 1)
					editBox.setCaretPosition(editBox.getCaretPosition());
			}
		}


		// With a selection, Delete or Backspace only blanks that range.
		if ((!editBox.getSelectedText().equals("")) && (del || bspace))
		{
			blankSelectedText();
			e.consume();
			return;        	
		}

		if ((editBox.getCaretPosition() == 0) && bspace)
		{
			e.consume();
			return;
		}

		// Past the last position, printable keys are dropped, but Enter still passes.
		if ((editBox.getCaretPosition() >= length) && !bspace && !UIFactory.getKeyCodes().isSpecialKey(e.getKeyCode()) && !UIFactory.getKeyCodes().isEnter(e.getKeyCode()))
		{
			e.consume();
			return;
		}
		if (bspace)
		{
			s = new StringBuffer(editBox.getText());
			int currentPos = editBox.getCaretPosition(); 
			// Blanks the nearest editable position before the caret; when another editable
			// position precedes it, the caret lands on the blanked one, otherwise on getAnt(pos),
			// or stays put if nothing was found.
			int pos = gx.getAnt(currentPos-1);
			if (pos != -1)
				s.setCharAt(pos, ' ');
			editBox.setText(gx.format(s.toString()));
			if (gx.getAnt(pos-1) >= 0) editBox.setCaretPosition(pos);
			else editBox.setCaretPosition(pos != -1 ? gx.getAnt(pos) : currentPos);
			e.consume();
			return;
		}
		if (del)
		{
			s = new StringBuffer(editBox.getText());
			int currentPos = editBox.getCaretPosition();
			// Blanks the editable position at or after the caret without moving the caret forward.
			int pos = gx.getPos(currentPos);
			if (pos != -1)
				s.setCharAt(pos, ' ');
			editBox.setText(gx.format(s.toString()));
			editBox.setCaretPosition(pos != -1 ? pos : currentPos);
			e.consume();

			return;
		}
		// With Microsoft native code and no WFC, the key is dropped unprocessed; under SWT it is
		// consumed after processKey so the toolkit does not also insert it.
		if (NativeFunctions.isMicrosoft() && !UIFactory.isWFC())
			e.consume();
		else
		{
			processKey(e);
			if (UIFactory.isSWT())
				e.consume();
		}
	}
	/**
	 * Consuming typed and released events leaves keyPressed as the only path that edits text.
	 */
	public void keyTyped(IKeyEvent e) {
		e.consume();
	}
	public void keyReleased(IKeyEvent e) {
		e.consume();
	}
	public void processKey(IKeyEvent e) {

		// Control characters, erasing and special keys are not typed into the mask; all but Enter
		// are consumed.
		if (!editBox.isEnabled() || Character.getType(e.getKeyChar()) == Character.CONTROL || UIFactory.getKeyCodes().isDelete(e.getKeyCode())||
				UIFactory.getKeyCodes().isBackSpace(e.getKeyCode()) || UIFactory.getKeyCodes().isSpecialKey(e.getKeyCode()))
		{
			if (!UIFactory.getKeyCodes().isEnter(e.getKeyCode()))
				e.consume();
			return;
		}
		int currentPos = editBox.getCaretPosition();
		if (currentPos < length)
		{
			// The character is checked against the picture at the editable position the caret maps
			// to.
			if (gx.isValid(e.getKeyChar(),gx.getPos(currentPos)))
			{
				if (!editBox.getSelectedText().equals(""))
					blankSelectedText();
				// Padding to the picture width keeps setCharAt in range even when the text is
				// short.
				s = new StringBuffer(GXutil.padr(editBox.getText(),length, " "));
				int pos = gx.getPos(currentPos);
				if (!getInsertMode())
					s.setCharAt(pos,gx.getCaret(e.getKeyChar(),pos,s));
		else
		    s.insert(pos,gx.getCaret(e.getKeyChar(),pos,s));
				setText();
				// Moves the caret to the next editable position, or just past pos when none
				// follows.
				if (gx.getPos(pos+1) == -1) editBox.setCaretPosition(pos+1);
				else editBox.setCaretPosition(gx.getPos(pos+1));

				// Filling the last position moves focus onward when the FIELD_EXIT preference is
				// 3; failures there are ignored.
				if ((pos == length - 1) && (Application.getClientPreferences().getFIELD_EXIT()==3))
				{
					try {
						GXWorkpanel.lastCaller().getFocusManager().transferFocus();
					} catch (Throwable e1) {
					}
				}

			}
		}
	}
	public Date getDateValue() throws ParseException
	{
		Date d;
		String dateText = editBox.getText();
		if (PictureFormatter.isDateEmpty(dateText)) return GXutil.nullDate();

		// A one-element array lets yearTo4Digits hand back a changed picture, which dateOk1 then
		// uses.
		String[] pic = new String[1];
		pic[0] = picture;
		String striso = Application.getClientLocalUtil().yearTo4Digits(dateText, pic, dateSet, gxType);
		d = Application.getClientLocalUtil().dateOk1(striso, pic[0]);
		if (d == null) d = GXutil.nullDate();
		
		// A picture with a time but no date yields a value with its date part reset.
		if (!PictureFormatter.isDateInPicture(picture) && PictureFormatter.isTimeInPicture(picture))
			d = GXutil.resetDate(d);
		
		return d;
	}
	public void formatOnLostFocus()	{
	}
	public String getValueString(long val)
	{
		// Zero shows as the empty mask; numbers are zero-padded to the numeric position count,
		// other types are cut to the picture width.
		if (val == 0) return gx.nullMask();
		
		if (gxType == GXTypeConstants.NUMERIC)
			return gx.format(GXutil.padl(Long.toString(val),numericLength(), "0"));
		
		return gx.format(GXutil.left(Long.toString(val),length));
	}
	
	private boolean inCharList(char ch, char[] clist)
	{
		for (int i = 0; i < clist.length; i++)
		{
			if (clist[i] == ch)
				return true;
		}
		
		return false;
	}
	
	/**
	 * Counts picture characters found in numericPictureChars; formatOnFocusLost and
	 * getValueString(long) pad to this count.
	 */
	private int numericLength()
	{
		int n = 0;
		for (int i = 0; i < picture.length(); i++)
		{
			if (inCharList(picture.charAt(i), numericPictureChars))
				n++;
		}
		return n;
	}
	public String getValueString(double val)
	{
		if (val == 0) return gx.nullMask();
		return gx.format(GXutil.left(Double.toString(val),length));
	}
	public String getValueString(BigDecimal val)
	{
		// compareTo treats 0.00 as zero, which equals would not, because equals compares scale.
		if (val.compareTo(DecimalUtil.ZERO) == 0) return gx.nullMask();
		return gx.format(GXutil.left(DecimalUtil.unscientificString(val),length));
	}
	public String getValueString(Date val)
	{
		// Stored before the empty check, so getDateValue also sees a null date.
		dateSet = val;

		String dateStr;

		// gxType 0 is formatted as a date; other date types go through ttoc and the string
		// overload.
		if (gxType == GXTypeConstants.DATETIME
				|| gxType == GXTypeConstants.DATE
				|| gxType == 0)
		{
			if (val.equals(GXutil.nullDate()))
				return gx.nullMask();

			dateStr = dateFormatter.gxFormat(val);
		}
		else
			dateStr =  getValueString(Application.getClientLocalUtil().ttoc(val));

		return dateStr;
	}
	public String getValueString(String val)
	{
		// Long text bypasses the mask.
		if (gxType == GXTypeConstants.LONGVARCHAR)
			return val;
		else
			return gx.format(val);
	}
	/**
	 * Detaches the listener added in the constructor.
	 */
	public void releasePicture()
	{
		editBox.removeKeyListener(this);
	}
}
