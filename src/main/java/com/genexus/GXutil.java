/*
 * String padding and truncation helpers, and date helpers built on a null date of January 1st of
 * year 1 and the shared defaultTimeZone.
 */
package com.genexus;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class GXutil
{
	public static TimeZone defaultTimeZone = TimeZone.getDefault();

	// The null date, "no date": January 1st of year 1.
	private static final long NULL_DATE = new GregorianCalendar(1, Calendar.JANUARY, 1).getTimeInMillis();

	/**
	 * Inserts fill at the front until length is reached: padl("7", 3, "0") gives "007", and a
	 * string already that long comes back unchanged.
	 */
	public static String padl(String s, int length, String fill)
	{
		StringBuffer b = new StringBuffer(s);
		while (b.length() < length)
			b.insert(0, fill);
		return b.toString();
	}

	public static String padr(String s, int length, String fill)
	{
		StringBuffer b = new StringBuffer(s);
		while (b.length() < length)
			b.append(fill);
		return b.toString();
	}

	public static String left(String s, int n)
	{
		// A string of n characters or fewer comes back whole.
		return s.length() > n ? s.substring(0, n) : s;
	}

	public static Date nullDate()
	{
		return new Date(NULL_DATE);
	}

	/** The time of day of d, on the null date's day. */
	public static Date resetDate(Date d)
	{
		Calendar time = new GregorianCalendar(defaultTimeZone);
		time.setTime(d);
		Calendar c = new GregorianCalendar(defaultTimeZone);
		c.setTime(nullDate());
		// Both calendars use defaultTimeZone, so the hour read from d is the one written. For
		// example, 09:15 on any day becomes 09:15 on January 1st of year 1.
		for (int field : new int[] {Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND, Calendar.MILLISECOND})
			c.set(field, time.get(field));
		return c.getTime();
	}
}
