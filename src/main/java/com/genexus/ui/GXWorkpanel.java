package com.genexus.ui;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

/**
 * The window that a program's panel extends. Of the commands that its menu bar passes on, it does
 * those that every panel shares, and hands the others to menuActionPerformed.
 */
public class GXWorkpanel extends JFrame
{
	/**
	 * The open panels, oldest first. A panel joins when built and leaves on dispose.
	 */
	private static final List<GXWorkpanel> panels = new ArrayList<>();

	public GXWorkpanel(String title)
	{
		super(title);
		// Closing runs the dispose override below, which drops the panel from the list.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		panels.add(this);
	}

	/** The panel opened last. */
	public static GXWorkpanel lastCaller()
	{
		// Throws IndexOutOfBoundsException when no panel is open.
		return panels.get(panels.size() - 1);
	}

	static List<GXWorkpanel> getPanels()
	{
		// The live list, not a copy. WindowsMenuItem reads it and rearranges its panels.
		return panels;
	}

	public void dispose()
	{
		// Removing a panel that is absent does nothing, so a second dispose is harmless.
		panels.remove(this);
		super.dispose();
	}

	public FocusManager getFocusManager()
	{
		return new FocusManager();
	}

	public static class FocusManager
	{
		public void transferFocus()
		{
			KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
		}
	}

	/** The panel's own commands, such as gx_refresh. */
	protected void menuActionPerformed(String cmdName)
	{
	}

	void doCommand(String cmdName)
	{
		// The field that last had focus in this window. Toolbar buttons never take focus, so this
		// stays the field being edited.
		Component owner = getMostRecentFocusOwner();
		switch (cmdName)
		{
			case "gx_close":
				dispose();
				break;
			case "gx_exit":
				// Ends the JVM with every panel still open.
				System.exit(0);
				break;
			case "gx_cut": case "gx_copy": case "gx_paste": case "gx_delete": case "gx_selectall":
				// Edit commands do nothing when the last focus owner is not a text component.
				if (owner instanceof JTextComponent)
					editCommand((JTextComponent) owner, cmdName);
				break;
			default:
				menuActionPerformed(cmdName);
		}
	}

	private static void editCommand(JTextComponent field, String cmdName)
	{
		// For cut, the copy comes first, before the Delete key blanks the selection.
		if (cmdName.equals("gx_cut") || cmdName.equals("gx_copy"))
			field.copy();
		// Cut and delete go through the Delete key, so that an edit picture blanks the selection.
		if (cmdName.equals("gx_cut") || cmdName.equals("gx_delete"))
			KeyboardFocusManager.getCurrentKeyboardFocusManager().redispatchEvent(field,
				new KeyEvent(field, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
		else if (cmdName.equals("gx_paste"))
			field.paste();
		else if (cmdName.equals("gx_selectall"))
			field.selectAll();
	}
}
