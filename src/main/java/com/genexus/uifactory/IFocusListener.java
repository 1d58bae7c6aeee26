/*
 * Focus callbacks without event details, for toolkit-neutral listeners.
 */
package com.genexus.uifactory;

public interface IFocusListener
{
	void focusGained();
	void focusLost();
}
