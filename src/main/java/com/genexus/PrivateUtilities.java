package com.genexus;

public class PrivateUtilities
{
	/** Drops every blank, not only those at the ends. */
	public static String trimSpaces(String s)
	{
		// Drops only spaces. Tabs stay.
		return s.replace(" ", "");
	}
}
