/*
 * Integer codes for field data types; isJavaDate counts DATE and DATETIME as dates.
 */
package com.genexus;

public class GXTypeConstants
{
	public static final int CHARACTER = 1;
	public static final int NUMERIC = 2;
	public static final int DATE = 3;
	public static final int DATETIME = 4;
	public static final int LONGVARCHAR = 5;

	public static boolean isJavaDate(int type)
	{
		return type == DATE || type == DATETIME;
	}
}
