/*
 * Adapts a Swing text field to ITextArea. Each neutral key listener is wrapped in one adapter that
 * hears both keys and focus. The adapter is stored under that listener, so removal detaches the
 * same one.
 */
package com.genexus.uifactory;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JTextField;

/**
 * The text area on Swing: a text field that a caller puts in a window. Its key listeners hear a
 * key before the field does, and a key that they consume edits nothing.
 */
public class SwingTextArea extends JTextField implements ITextArea
{
	/**
	 * One adapter per registered listener, found again by removeKeyListener.
	 */
	private final Map<IKeyListener, Listener> listeners = new HashMap<>();

	public SwingTextArea(int columns)
	{
		super(columns);
	}

	public void setAlignment(int alignment)
	{
		setHorizontalAlignment(alignment == 1 ? RIGHT : LEFT);
	}

	public void selectAllLeft()
	{
		// Caret to the end first, then moveCaretPosition back to 0: everything is selected and the
		// caret sits at the start.
		setCaretPosition(getText().length());
		moveCaretPosition(0);
	}

	public String getSelectedText()
	{
		String text = super.getSelectedText();
		// Swing gives null when nothing is selected; callers get "" instead.
		return text == null ? "" : text;
	}

	public void addKeyListener(IKeyListener listener)
	{
		Listener l = new Listener(listener);
		listeners.put(listener, l);
		// l is a Swing KeyListener, so this resolves to Component's addKeyListener and does not
		// recurse into this method.
		addKeyListener(l);
		// The same adapter is registered for focus, so a listener that is also an IFocusListener
		// hears focus changes.
		addFocusListener(l);
	}

	public void removeKeyListener(IKeyListener listener)
	{
		Listener l = listeners.remove(listener);
		removeKeyListener(l);
		removeFocusListener(l);
	}

	private static class Listener implements KeyListener, FocusListener
	{
		private final IKeyListener listener;

		Listener(IKeyListener listener)
		{
			this.listener = listener;
		}

		private static IKeyEvent event(KeyEvent e)
		{
			// Wraps the live AWT event, so consume reaches Swing and keeps the field from handling
			// the key.
			return new IKeyEvent()
			{
				public int getKeyCode()
				{
					return e.getKeyCode();
				}
				public char getKeyChar()
				{
					return e.getKeyChar();
				}
				public void consume()
				{
					e.consume();
				}
			};
		}

		public void keyPressed(KeyEvent e)
		{
			listener.keyPressed(event(e));
		}

		public void keyTyped(KeyEvent e)
		{
			listener.keyTyped(event(e));
		}

		public void keyReleased(KeyEvent e)
		{
			listener.keyReleased(event(e));
		}

		public void focusGained(FocusEvent e)
		{
			if (listener instanceof IFocusListener)
				((IFocusListener) listener).focusGained();
		}

		public void focusLost(FocusEvent e)
		{
			if (listener instanceof IFocusListener)
				((IFocusListener) listener).focusLost();
		}
	}
}
