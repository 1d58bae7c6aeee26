package com.genexus;

/**
 * The rules of a fixed picture. '9' and 'Z' take a digit, 'X' any character and '!' any character,
 * stored upper case. Every other character is a separator: shown as it is, never typed over.
 */
public class GXPictureFix
{
	private String picture;
	private int length;

	public GXPictureFix(String picture, int length)
	{
		this.picture = picture;
		this.length = length;
	}

	public static boolean isSeparator(char c)
	{
		// Case matters: 'x' and 'z' count as separators, and so does a space.
		return "9ZX!".indexOf(c) == -1;
	}

	private boolean isInput(int pos)
	{
		// Positions outside the picture never take input, so callers may pass -1 or length.
		return pos >= 0 && pos < length && !isSeparator(picture.charAt(pos));
	}

	public String nullMask()
	{
		// "99/99" gives "  /  ".
		return space(picture, 0, length);
	}

	/**
	 * Blanks input positions from start up to end, end excluded. Separators stay.
	 */
	public String space(String text, int start, int end)
	{
		StringBuffer s = new StringBuffer(text);
		for (int i = start; i < end; i++)
			if (isInput(i))
				s.setCharAt(i, ' ');
		return s.toString();
	}

	/** Lays s, laid out already or input characters alone, on the picture; leading zeros at 'Z' show blank. */
	public String format(String s)
	{
		// s counts as laid out only if it has the picture's length and matches every separator.
		// Otherwise its characters fill the input positions in order: "012ab" on "ZZ9-X!" gives "
		// 12-aB".
		boolean laidOut = s.length() == length;
		for (int i = 0; laidOut && i < length; i++)
			laidOut = isInput(i) || s.charAt(i) == picture.charAt(i);
		StringBuffer out = new StringBuffer(nullMask());
		boolean leading = true;
		for (int i = 0, next = 0; i < length; i++)
		{
			if (!isInput(i))
				continue;
			int from = laidOut ? i : next++;
			// When s runs out, the remaining input positions stay blank.
			char c = from < s.length() ? getCaret(s.charAt(from), i, null) : ' ';
			// Only a 'Z' blanks a leading zero and a '9' keeps it, so "000" on "ZZ9-X!" gives "
			// 0-  ".
			if (c != '0' && c != ' ')
				leading = false;
			else if (leading && c == '0' && picture.charAt(i) == 'Z')
				c = ' ';
			out.setCharAt(i, c);
		}
		return out.toString();
	}

	/** The first input position at or after p, or -1. */
	public int getPos(int p)
	{
		for (int i = Math.max(p, 0); i < length; i++)
			if (isInput(i))
				return i;
		return -1;
	}

	/** The last input position at or before p, or -1. */
	public int getAnt(int p)
	{
		// A p past the end starts the search from the last position.
		for (int i = Math.min(p, length - 1); i >= 0; i--)
			if (isInput(i))
				return i;
		return -1;
	}

	public boolean isValid(char c, int pos)
	{
		if (!isInput(pos))
			return false;
		char p = picture.charAt(pos);
		if (p == '9' || p == 'Z')
			return c >= '0' && c <= '9';
		// 'X' and '!' take any defined, non-control character.
		return Character.isDefined(c) && !Character.isISOControl(c);
	}

	public char getCaret(char c, int pos, StringBuffer s)
	{
		return picture.charAt(pos) == '!' ? Character.toUpperCase(c) : c;
	}
}
