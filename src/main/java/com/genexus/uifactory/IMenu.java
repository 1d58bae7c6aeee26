package com.genexus.uifactory;

import java.awt.event.ActionListener;

public interface IMenu
{
	void addSeparator();
	/** The listener hears the menu's items, and the menu itself each time it opens. */
	void addActionListener(ActionListener listener);
}
