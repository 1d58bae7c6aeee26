/*
 * The operations of an edit picture: formatting on focus changes, laying values out as picture
 * text, reading a date back, and releasing the field.
 */
package com.genexus.ui;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

public interface IGXEditPicture
{
	void formatOnFocusGained();
	void formatOnFocusLost();
	String getValueString(long val);
	String getValueString(double val);
	String getValueString(BigDecimal val);
	String getValueString(Date val);
	String getValueString(String val);
	Date getDateValue() throws ParseException;
	void releasePicture();
}
