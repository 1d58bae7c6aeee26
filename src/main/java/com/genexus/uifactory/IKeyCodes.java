package com.genexus.uifactory;

/**
 * Callers test key codes here rather than against a toolkit's constants.
 */
public interface IKeyCodes
{
	boolean isDelete(int keyCode);
	boolean isBackSpace(int keyCode);
	boolean isEnter(int keyCode);
	boolean isInsert(int keyCode);
	/** Keys that move the caret or focus, modifiers, function keys, and Insert. */
	boolean isSpecialKey(int keyCode);
}
