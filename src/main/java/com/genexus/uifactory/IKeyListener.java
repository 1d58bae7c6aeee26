/*
 * The three key callbacks that a text area forwards to its listener.
 */
package com.genexus.uifactory;

public interface IKeyListener
{
	void keyPressed(IKeyEvent e);
	void keyTyped(IKeyEvent e);
	void keyReleased(IKeyEvent e);
}
