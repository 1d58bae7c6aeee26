/*
 * A Swing menu that reports its own opening as an action event, so one listener hears both its
 * items and the menu being shown.
 */
package com.genexus.uifactory;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import javax.swing.AbstractButton;
import javax.swing.JMenu;

public class SwingMenu extends JMenu implements IMenu
{
	public SwingMenu(String caption)
	{
		super(caption);
	}

	public void addActionListener(ActionListener listener)
	{
		super.addActionListener(listener);
		// Only items already in the menu are given the listener.
		for (Component item : getMenuComponents())
			if (item instanceof AbstractButton)
				((AbstractButton) item).addActionListener(listener);
	}

	protected void fireMenuSelected()
	{
		fireActionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand()));
		super.fireMenuSelected();
	}
}
