/*
 * Checks the picture rules and the date rules without any window. It covers laying text on a
 * picture, moving between input positions, validating keys, turning pictures into date formats and
 * expanding short years.
 */
package com.genexus;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.GregorianCalendar;
import org.junit.Test;

public class RulesTest
{
	@Test
	public void pictureLaysOutAndEdits()
	{
		GXPictureFix gx = new GXPictureFix("ZZ9-X!", 6);
		// Picture input positions are 0, 1, 2, 4 and 5. Leading zeros blank only under 'Z', so the
		// third '0', under '9', stays, and positions with no input stay blank.
		assertEquals("  0-  ", gx.format("000"));
		// Input characters alone fill the input positions in order; under '!' the b becomes B.
		assertEquals(" 12-aB", gx.format("012ab"));
		// Text that already matches the picture keeps its positions.
		assertEquals(" 12- B", gx.format(" 12- b"));
		// Position 3 is the '-' separator, so getPos moves forward to 4 and getAnt back to 2; past
		// either end both give -1.
		assertEquals(4, gx.getPos(3));
		assertEquals(-1, gx.getPos(6));
		assertEquals(2, gx.getAnt(3));
		assertEquals(-1, gx.getAnt(-1));
		assertFalse(gx.isValid('a', 0));
		assertFalse(gx.isValid('1', -1));
		assertTrue(gx.isValid('a', 4));
		assertEquals('Q', gx.getCaret('q', 5, null));
		// Blanks the input position 2 only; the separator at 3 stays, and the 4 is outside the
		// range.
		assertEquals(" 1 - b", gx.space(" 19-ab", 2, 5));
	}

	@Test
	public void datesFollowThePicture()
	{
		LocalUtil lu = Application.getClientLocalUtil();
		assertEquals("MM/dd/yyyy HH:mm", lu.pictureToDateFormat("99/99/9999 99:99"));
		assertEquals("MM/dd/yy", lu.pictureToDateFormat("99/99/99"));
		// With no date part, the time part starts at 0, so the fields count from H.
		assertEquals("HH:mm:ss", lu.pictureToDateFormat("99:99:99"));
		assertEquals("99:99", PictureFormatter.getTimePictureInPicture("99/99/9999 99:99"));
		// 24 is below the pivot and becomes 2024, a leap year; 2023 isn't one, and blank text
		// doesn't match.
		assertTrue(lu.dateOk("02/29/24   12:00"));
		assertFalse(lu.dateOk("02/29/2023"));
		assertFalse(lu.dateOk("  /  /    "));
		assertNull(lu.dateOk1("02/30/2024", "99/99/9999"));
		assertEquals(new GregorianCalendar(2024, 1, 29, 13, 5).getTime(), lu.dateOk1("02/29/2024 13:05", "99/99/9999 99:99"));
		// 39 and 40 sit on either side of the pivot.
		assertEquals("2039", lu.getYear("39"));
		assertEquals("1940", lu.getYear("40"));
		String[] pic = {"99/99/99"};
		Date set = new GregorianCalendar(1924, 0, 1).getTime();
		// The set date's year 1924 ends in the typed 24, so its century wins; 25 doesn't match and
		// falls back to 2025.
		assertEquals("12/05/1924", lu.yearTo4Digits("12/05/24", pic, set, GXTypeConstants.DATE));
		assertEquals("99/99/9999", pic[0]);
		assertEquals("12/05/2025", lu.yearTo4Digits("12/05/25", new String[] {"99/99/99"}, set, GXTypeConstants.DATE));
		assertEquals("//", PrivateUtilities.trimSpaces("  /  /    "));
	}
}
