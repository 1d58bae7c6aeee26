// The part of a program that uses the library: one panel with four fixed pictures.
import com.genexus.GXTypeConstants;
import com.genexus.ui.GXEditPictureGeneric;
import com.genexus.ui.GXMenuBarDefault;
import com.genexus.ui.GXMenuBarDefaultTRN;
import com.genexus.ui.GXWorkpanel;
import com.genexus.uifactory.SwingTextArea;

import java.awt.GridLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Fields for the four pictures, each kept so menuActionPerformed can read its value back.
 */
public class Example extends GXWorkpanel
{
	private final GXEditPictureGeneric number, date, dateTime, code;
	private final JPanel fields = new JPanel(new GridLayout(0, 2));

	/**
	 * trn picks both the title and the default menu bar; the menu bar is built before pack, so its
	 * toolbar is sized along with the fields.
	 */
	Example(boolean trn)
	{
		super(trn ? "Transaction" : "Work panel");
		if (trn)
			new GXMenuBarDefaultTRN(this);
		else
			new GXMenuBarDefault(this);
		// Each call adds a label and its field to the two-column grid, so the calls run top to
		// bottom in row order.
		number = field("Number", "99999", GXTypeConstants.NUMERIC);
		date = field("Date", "99/99/9999", GXTypeConstants.DATE);
		dateTime = field("Date and time", "99/99/9999 99:99", GXTypeConstants.DATETIME);
		code = field("Code", "XXX-XXX", GXTypeConstants.CHARACTER);
		add(fields);
		pack();
	}

	private GXEditPictureGeneric field(String label, String picture, int type)
	{
		// As many columns as the picture has characters, separators included.
		SwingTextArea text = new SwingTextArea(picture.length());
		text.setName(label);
		fields.add(new JLabel(label));
		fields.add(text);
		return GXEditPictureGeneric.setFixedPicture(text, picture, type);
	}

	/**
	 * Gets every command that the panel's shared handling passes on, and prints the field values.
	 */
	protected void menuActionPerformed(String cmdName)
	{
		try
		{
			// A ParseException from either getDateValue stops the whole line, and the exception is
			// printed instead.
			System.out.println(cmdName + ": number=" + number.getValue() + " date=" + date.getDateValue()
				+ " datetime=" + dateTime.getDateValue() + " code=" + code.getValue());
		}
		catch (java.text.ParseException e)
		{
			System.out.println(cmdName + ": " + e);
		}
	}

	public static void main(String[] args)
	{
		// Only a first argument of exactly "trn" builds the transaction variant; Swing needs the
		// window built on the event dispatch thread.
		SwingUtilities.invokeLater(() -> new Example(args.length > 0 && args[0].equals("trn")).setVisible(true));
	}
}
