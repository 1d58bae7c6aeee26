/*
 * Static entry point for the Swing implementation: a shared key-code table, toolkit checks that
 * report neither SWT nor WFC, and menu construction.
 */
package com.genexus.uifactory;

public class UIFactory
{
	private static final IKeyCodes keyCodes = new SwingKeyCodes();

	public static IKeyCodes getKeyCodes()
	{
		return keyCodes;
	}

	public static boolean isSWT()
	{
		return false;
	}

	public static boolean isWFC()
	{
		return false;
	}

	public static IMenu getMenu(String caption, String command, String image, int key, boolean enabled)
	{
		SwingMenu menu = new SwingMenu(caption);
		menu.setActionCommand(command);
		menu.setEnabled(enabled);
		return menu;
	}
}
