/*
 * A key event as the edit pictures see it, toolkit-neutral.
 */
package com.genexus.uifactory;

public interface IKeyEvent
{
	int getKeyCode();
	char getKeyChar();
	void consume();
}
