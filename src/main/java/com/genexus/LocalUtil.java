package com.genexus;

import com.genexus.util.GXSimpleDateFormat;

import java.text.ParsePosition;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The client's local date rules, in month/day/year order. */
public class LocalUtil
{
	// A year of fewer than four digits below the pivot is in the 2000s, from it on in the 1900s.
	private static final int YEAR_PIVOT = 40;
	// The date part of a picture, with its year as group 1.
	private static final Pattern DATE_PICTURE = Pattern.compile("^9+\\D9+\\D(9+)");
	/**
	 * Groups 1 to 3 are month, day and year. Blanks may come before the year, and anything may
	 * follow it, such as a time. A year may not run past four digits.
	 */
	private static final Pattern DATE_TEXT = Pattern.compile("(\\d{1,2})\\D(\\d{1,2})\\D *(\\d{1,4})(?!\\d).*", Pattern.DOTALL);

	/** The SimpleDateFormat pattern of a picture: "99/99/9999 99:99" gives "MM/dd/yyyy HH:mm". */
	public String pictureToDateFormat(String picture)
	{
		// When the picture has no time part, this equals the picture's length.
		int timeStart = picture.length() - PictureFormatter.getTimePictureInPicture(picture).length();
		StringBuffer format = new StringBuffer();
		// Every separator moves on to the next letter. At the time part the count starts again:
		// "99/99/9999" gives M, d, y and "99:99:99" gives H, m, s.
		int field = 0;
		for (int i = 0; i < picture.length(); i++)
		{
			if (i == timeStart)
				field = 0;
			char c = picture.charAt(i);
			if (c == '9')
				format.append((i < timeStart ? "Mdy" : "Hms").charAt(field));
			else
			{
				format.append(c);
				field++;
			}
		}
		return format.toString();
	}

	public boolean dateOk(String text)
	{
		Matcher m = DATE_TEXT.matcher(text);
		if (!m.matches())
			return false;
		try
		{
			// The pattern accepts impossible dates such as 02/29/2023. LocalDate.of rejects them.
			// The year goes through getYear, so "24" is checked as 2024.
			LocalDate.of(Integer.parseInt(getYear(m.group(3))), Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
			return true;
		}
		catch (DateTimeException e)
		{
			return false;
		}
	}

	/** The date that the text holds under the picture, parsed strictly, or null. */
	public Date dateOk1(String text, String picture)
	{
		GXSimpleDateFormat format = new GXSimpleDateFormat(pictureToDateFormat(picture));
		format.setTimeZone(GXutil.defaultTimeZone);
		// With leniency off, "02/30/2024" fails instead of rolling over into March.
		format.setLenient(false);
		ParsePosition pos = new ParsePosition(0);
		Date d = format.parse(text, pos);
		// Any text left over after the parsed part means no match.
		return pos.getIndex() == text.length() ? d : null;
	}

	public String getYear(String s)
	{
		// Throws NumberFormatException on anything but digits and surrounding blanks.
		int year = Integer.parseInt(s.trim());
		if (s.trim().length() < 4)
			year = year % 100 + (year % 100 < YEAR_PIVOT ? 2000 : 1900);
		return String.valueOf(year);
	}

	// A short year in four digits, pic[0] to match; dateSet keeps its century where the digits are its own.
	public String yearTo4Digits(String text, String[] pic, Date dateSet, int type)
	{
		// pic[0] is read and rewritten. The caller parses with the picture that comes back.
		Matcher m = DATE_PICTURE.matcher(pic[0]);
		if (!m.find() || text.length() < m.end(1))
			return text;
		int start = m.start(1), end = m.end(1);
		String typed = text.substring(start, end).trim();
		// Blank years and four-digit years are left alone, and pic[0] is not changed.
		if (!typed.matches("\\d{1,3}"))
			return text;
		String year = getYear(typed);
		if (dateSet != null && !dateSet.equals(GXutil.nullDate()))
		{
			Calendar c = new GregorianCalendar(GXutil.defaultTimeZone);
			c.setTime(dateSet);
			// With a set date in 1924, "24" stays 1924 while "25" becomes 2025.
			if (c.get(Calendar.YEAR) % 100 == Integer.parseInt(typed))
				year = String.valueOf(c.get(Calendar.YEAR));
		}
		pic[0] = pic[0].substring(0, start) + "9999" + pic[0].substring(end);
		// The text grows by the year's added digits, so every position after the year shifts.
		return text.substring(0, start) + year + text.substring(end);
	}

	public String ttoc(Date date)
	{
		// Always month/day/year with seconds, whatever the field's picture.
		GXSimpleDateFormat format = new GXSimpleDateFormat("MM/dd/yyyy HH:mm:ss");
		format.setTimeZone(GXutil.defaultTimeZone);
		return format.gxFormat(date);
	}
}
