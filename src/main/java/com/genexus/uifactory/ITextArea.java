package com.genexus.uifactory;

public interface ITextArea
{
	String getText();
	void setText(String text);
	/** 1 aligns right, 0 left. */
	void setAlignment(int alignment);
	/** Key events go to the listener, and focus changes too where it is an IFocusListener. */
	void addKeyListener(IKeyListener listener);
	void removeKeyListener(IKeyListener listener);
	/** Selects the whole text with the caret at its start. */
	void selectAllLeft();
	/** "" when nothing is selected. */
	String getSelectedText();
	int getSelectionStart();
	/**
	 * One past the last selected character. Equal to the start when nothing is selected.
	 */
	int getSelectionEnd();
	int getCaretPosition();
	void setCaretPosition(int position);
	boolean isEnabled();
}
