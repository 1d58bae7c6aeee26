/*
 * Drives fixed edit pictures through real Swing text fields. It checks values laid out by
 * getValueString, keys typed through the focus manager, formatting on focus changes and values
 * read back. Key events are built by hand and redispatched on the event thread, so they reach the
 * picture's key listener before the field, as real keys would.
 */
package com.genexus.ui;

import static com.genexus.GXTypeConstants.*;
import static org.junit.Assert.*;

import com.genexus.GXutil;
import com.genexus.uifactory.SwingTextArea;

import java.awt.*;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.GregorianCalendar;
import java.util.concurrent.*;
import javax.swing.*;
import org.junit.Test;

public class EditPictureTest
{
	/**
	 * Runs c on the event dispatch thread and waits; a failure comes back wrapped by
	 * FutureTask.get.
	 */
	static <T> T edt(Callable<T> c) throws Exception
	{
		FutureTask<T> task = new FutureTask<>(c);
		SwingUtilities.invokeAndWait(task);
		return task.get();
	}

	/**
	 * One keystroke as AWT delivers it: pressed, then typed only for keys with a character, then
	 * released. Delete passes CHAR_UNDEFINED, so it gets no typed event.
	 */
	static void key(JTextField f, int code, char c)
	{
		KeyboardFocusManager m = KeyboardFocusManager.getCurrentKeyboardFocusManager();
		m.redispatchEvent(f, new KeyEvent(f, KeyEvent.KEY_PRESSED, 0, 0, code, c));
		if (c != KeyEvent.CHAR_UNDEFINED)
			m.redispatchEvent(f, new KeyEvent(f, KeyEvent.KEY_TYPED, 0, 0, 0, c));
		m.redispatchEvent(f, new KeyEvent(f, KeyEvent.KEY_RELEASED, 0, 0, code, c));
	}

	static void type(JTextField f, String keys) throws Exception
	{
		edt(() -> {
			// Each character becomes one keystroke; the tests use '\b' as Backspace.
			for (char c : keys.toCharArray())
				key(f, KeyEvent.getExtendedKeyCodeForChar(c), c);
			return null;
		});
	}

	/**
	 * Focus arrives asynchronously, so this polls up to 100 times, 50 ms apart, and fails if focus
	 * never comes.
	 */
	static void focus(JTextField f) throws Exception
	{
		edt(f::requestFocusInWindow);
		for (int i = 0; i < 100 && !edt(f::isFocusOwner); i++)
			Thread.sleep(50);
		assertTrue(edt(f::isFocusOwner));
	}

	/**
	 * A nine-column field under a fixed picture, with the caret at the start, where typing begins.
	 */
	static SwingTextArea field(String picture, int type)
	{
		SwingTextArea f = new SwingTextArea(9);
		GXEditPictureGeneric.setFixedPicture(f, picture, type);
		f.setCaretPosition(0);
		return f;
	}

	@Test
	public void showsValuesInThePicture() throws Exception
	{
		SwingTextArea f = new SwingTextArea(9);
		IGXEditPicture date = GXEditPictureGeneric.setFixedPicture(f, "99/99/9999", DATE);
		// A fresh date picture shows only its separators and aligns right; the character picture
		// below aligns left.
		assertEquals("  /  /    ", f.getText());
		assertEquals(JTextField.RIGHT, f.getHorizontalAlignment());
		assertEquals("12/05/2024", date.getValueString(new GregorianCalendar(2024, 11, 5).getTime()));
		// The null date lays out as the empty mask.
		assertEquals("  /  /    ", date.getValueString(GXutil.nullDate()));
		IGXEditPicture number = GXEditPictureGeneric.setFixedPicture(f, "9,999", NUMERIC);
		assertEquals("1,234", number.getValueString(1234L));
		assertEquals("1,234", number.getValueString(1234.0));
		// A zero BigDecimal lays out blank.
		assertEquals(" ,   ", number.getValueString(new BigDecimal("0.00")));
		// Input characters alone are laid around the separator.
		assertEquals("ABC-123", GXEditPictureGeneric.setFixedPicture(f, "XXX-XXX", CHARACTER).getValueString("ABC123"));
		assertEquals(JTextField.LEFT, f.getHorizontalAlignment());
	}

	@Test
	public void typedKeysFollowThePicture() throws Exception
	{
		SwingTextArea f = field("999-999", NUMERIC);
		// 'a' is not a digit and is dropped; the caret skips the '-' to position 4.
		type(f, "12a3");
		assertEquals("123-   ", f.getText());
		assertEquals(4, f.getCaretPosition());
		// The 7 finds no input position left, and Backspace then blanks the 6.
		type(f, "4567\b");
		assertEquals("123-45 ", f.getText());
		f.setCaretPosition(0);
		// Delete at 0 blanks the digit under the caret without shifting the rest.
		edt(() -> { key(f, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED); return null; });
		assertEquals(" 23-45 ", f.getText());
		// Backspace over positions 1 to 5 blanks the input positions there and keeps the
		// separator.
		f.select(1, 5);
		type(f, "\b");
		assertEquals("   - 5 ", f.getText());
		SwingTextArea g = field("(999)", NUMERIC);
		// A second Backspace goes past the first input position, and the next selection holds only
		// the closing separator; neither changes "(   )".
		type(g, "1\b\b");
		g.select(4, 5);
		type(g, "\b");
		assertEquals("(   )", g.getText());
		// A disabled field ignores typed keys.
		f.setEnabled(false);
		type(f, "\b9");
		assertEquals("   - 5 ", f.getText());
	}

	@Test
	public void focusFormatsTheField() throws Exception
	{
		// Read through ClientPreferences, where a system property takes the place of
		// client.properties; it is cleared at the end.
		System.setProperty("FIELD_EXIT", "3");
		SwingTextArea number = field("99999", NUMERIC), when = field("99/99/9999 99:99", DATETIME);
		// Built and shown on the event thread; GXWorkpanel keeps it in its shared list until
		// dispose.
		JFrame frame = edt(() -> {
			JFrame p = new GXWorkpanel("focus");
			p.add(number, BorderLayout.NORTH);
			p.add(when);
			p.pack();
			p.setVisible(true);
			return p;
		});
		focus(number);
		// Gaining focus leaves the caret at 0 and the selection reaching the end.
		assertEquals(0, number.getCaretPosition());
		assertEquals(5, number.getSelectionEnd());
		type(number, "12");
		focus(when);
		// On losing focus, the typed 12 is padded with leading zeros to five digits.
		assertEquals("00012", number.getText());
		type(when, "120524");
		focus(number);
		// On losing focus, 120524 becomes a full date: year 24 turns into 2024 and the missing
		// time is filled with zeros.
		assertEquals("12/05/2024 00:00", when.getText());
		type(number, "12345");
		// Filling all five positions moves focus on to the next field by itself; polled, as focus
		// moves asynchronously.
		for (int i = 0; i < 100 && !edt(when::isFocusOwner); i++)
			Thread.sleep(50);
		assertTrue(edt(when::isFocusOwner));
		System.clearProperty("FIELD_EXIT");
		// dispose also takes the panel out of GXWorkpanel's shared list.
		frame.dispose();
	}

	@Test
	public void readsTheValueBack() throws Exception
	{
		SwingTextArea f = new SwingTextArea(9);
		IGXEditPicture p = GXEditPictureGeneric.setFixedPicture(f, "99/99/9999 99:99", DATETIME);
		// An empty date-time field reads as the null date.
		assertEquals(GXutil.nullDate(), p.getDateValue());
		f.setCaretPosition(0);
		// Twelve digits fill month, day, year, hour and minute: 12/05/2024 14:30.
		type(f, "120520241430");
		assertEquals(new GregorianCalendar(2024, 11, 5, 14, 30).getTime(), p.getDateValue());
		f.setCaretPosition(0);
		// Overwriting month and day with 02/30 makes a date that can't exist, which reads back as
		// the null date.
		type(f, "0230");
		assertEquals(GXutil.nullDate(), p.getDateValue());
		p = GXEditPictureGeneric.setFixedPicture(f = new SwingTextArea(9), "99:99", DATETIME);
		f.setCaretPosition(0);
		type(f, "0915");
		// A time-only picture reads as that time on the null date's day.
		assertEquals(GXutil.resetDate(new GregorianCalendar(2000, 0, 1, 9, 15).getTime()), p.getDateValue());
		GXEditPictureGeneric number = GXEditPictureGeneric.setFixedPicture(f = new SwingTextArea(9), "9,999", NUMERIC);
		// An empty numeric field reads "0"; typed digits come back without the comma.
		assertEquals("0", number.getValue());
		f.setCaretPosition(0);
		type(f, "1234");
		assertEquals("1234", number.getValue());
	}

	@Test
	public void releasedFieldTakesKeysAsTheyCome() throws Exception
	{
		SwingTextArea f = new SwingTextArea(9);
		// Once released, the field no longer filters keys: 'a' and 'b' go in ahead of the three
		// blanks the picture laid down.
		GXEditPictureGeneric.setFixedPicture(f, "999", NUMERIC).releasePicture();
		f.setCaretPosition(0);
		type(f, "ab");
		assertEquals("ab   ", f.getText());
	}
}
