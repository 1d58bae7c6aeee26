/*
 * Tests on pictures and date text: whether text holds any digit, and where a picture's time part
 * starts.
 */
package com.genexus;

public class PictureFormatter
{
	public static boolean isDateEmpty(String text)
	{
		return !text.matches("(?s).*\\d.*");
	}

	/** The time part of a picture: "99:99" out of "99/99/9999 99:99", "" where there is none. */
	public static String getTimePictureInPicture(String picture)
	{
		int colon = picture.indexOf(':');
		if (colon == -1)
			return "";
		// Starts after the last space before the first colon; with no space, lastIndexOf gives -1
		// and "99:99" is all time.
		return picture.substring(picture.lastIndexOf(' ', colon) + 1);
	}

	public static boolean isDateInPicture(String picture)
	{
		return picture.trim().length() > getTimePictureInPicture(picture).length();
	}

	public static boolean isTimeInPicture(String picture)
	{
		return picture.indexOf(':') != -1;
	}
}
