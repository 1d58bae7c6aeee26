package com.genexus.ui;

import com.genexus.uifactory.IMenu;

import java.awt.BorderLayout;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JToolBar;

/**
 * A panel's menu bar and toolbar, put on the panel when built. Choosing an item or a button hands
 * its command to menuActionPerformed, and to the panel when that returns false.
 */
public abstract class GXMenuBar extends JMenuBar
{
	private final JToolBar toolBar = new JToolBar();
	private final GXWorkpanel wp;

	public GXMenuBar(GXWorkpanel wp)
	{
		this.wp = wp;
		// These hooks run inside the constructor, before a subclass's own fields are set, so they
		// must not rely on those fields.
		initialize();
		initMenuBar();
		wp.setJMenuBar(this);
		// The toolbar takes the north edge. Content that the panel adds later goes to the center.
		wp.getContentPane().add(toolBar, BorderLayout.NORTH);
	}

	protected abstract void initialize();

	protected abstract void initMenuBar();

	public abstract boolean menuActionPerformed(String cmdName);

	public void add(IMenu menu)
	{
		// Only JMenus fit here, such as SwingMenu. Any other IMenu throws ClassCastException.
		super.add((JMenu) menu);
	}

	/** An item, or a separator where the last flag is set. */
	protected void addMenuItem(IMenu menu, String caption, String command, String image, int key, boolean flag, boolean enabled, boolean separator)
	{
		if (separator)
			menu.addSeparator();
		else
			((JMenu) menu).add(command(new JMenuItem(caption), command, enabled));
	}

	protected void addToolBarButton(String image, String command, String tooltip, boolean enabled, boolean separator)
	{
		if (separator)
		{
			toolBar.addSeparator();
			return;
		}
		// The image path is resolved against this class's package, or from the root when it starts
		// with '/'.
		JButton button = command(new JButton(new ImageIcon(GXMenuBar.class.getResource(image))), command, enabled);
		button.setToolTipText(tooltip);
		// Leaves the focus on the field that cut, copy and paste act on.
		button.setFocusable(false);
		toolBar.add(button);
	}

	private <T extends AbstractButton> T command(T button, String command, boolean enabled)
	{
		button.setActionCommand(command);
		button.setEnabled(enabled);
		// The subclass is asked first. Returning true keeps the command from reaching the panel.
		button.addActionListener(e -> {
			if (!menuActionPerformed(command))
				wp.doCommand(command);
		});
		return button;
	}
}
