package com.genexus.ui;

import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.ITextArea;

/**
 * The base of the edit pictures. A picture registered as its text area's key listener hears the
 * area's focus changes too, and formats the text on them.
 */
public abstract class GXEditPictureGeneric implements IGXEditPicture, IFocusListener
{
	// The picture characters that a number's length counts.
	protected static final char[] numericPictureChars = {'9', 'Z', '.'};

	protected ITextArea editBox;
	protected String picture;
	protected int gxType;
	private boolean insertMode;

	public GXEditPictureGeneric(ITextArea textArea, String picture, int type, boolean insertMode)
	{
		this.editBox = textArea;
		this.picture = picture;
		this.gxType = type;
		// The starting mode. toggleInsertMode flips it afterwards.
		this.insertMode = insertMode;
	}

	/** Puts a fixed picture of a GXTypeConstants type on the text area. */
	public static GXEditPictureGeneric setFixedPicture(ITextArea textArea, String picture, int type)
	{
		// Always a GXEditPictureFixed.
		return new GXEditPictureFixed(textArea, picture, type);
	}

	/** The field's value, a number without its separators. */
	public String getValue()
	{
		return getText();
	}

	protected abstract String getText();

	protected boolean getInsertMode()
	{
		return insertMode;
	}

	protected void toggleInsertMode()
	{
		insertMode = !insertMode;
	}

	/**
	 * Reached through SwingTextArea's adapter once the picture is registered as the area's key
	 * listener.
	 */
	public void focusGained()
	{
		formatOnFocusGained();
	}

	public void focusLost()
	{
		formatOnFocusLost();
	}
}
