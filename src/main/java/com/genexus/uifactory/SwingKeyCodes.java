/*
 * Maps the toolkit-neutral key tests onto AWT virtual key codes; UIFactory hands out one shared
 * instance. isSpecialKey covers the keys that move the caret or focus, the modifiers and the
 * function keys.
 */
package com.genexus.uifactory;

import static java.awt.event.KeyEvent.*;

class SwingKeyCodes implements IKeyCodes
{
	public boolean isDelete(int keyCode)
	{
		return keyCode == VK_DELETE;
	}

	public boolean isBackSpace(int keyCode)
	{
		return keyCode == VK_BACK_SPACE;
	}

	public boolean isEnter(int keyCode)
	{
		return keyCode == VK_ENTER;
	}

	public boolean isInsert(int keyCode)
	{
		return keyCode == VK_INSERT;
	}

	public boolean isSpecialKey(int keyCode)
	{
		switch (keyCode)
		{
			case VK_LEFT: case VK_RIGHT: case VK_UP: case VK_DOWN: case VK_KP_LEFT: case VK_KP_RIGHT: case VK_KP_UP: case VK_KP_DOWN:
			case VK_HOME: case VK_END: case VK_PAGE_UP: case VK_PAGE_DOWN: case VK_TAB: case VK_ESCAPE: case VK_INSERT:
			case VK_SHIFT: case VK_CONTROL: case VK_ALT: case VK_ALT_GRAPH: case VK_META:
				return true;
		}
		// AWT's codes for F13 to F24 don't follow on from F12, so two ranges are needed.
		return (keyCode >= VK_F1 && keyCode <= VK_F12) || (keyCode >= VK_F13 && keyCode <= VK_F24);
	}
}
