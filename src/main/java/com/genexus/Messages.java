package com.genexus;

import java.util.ResourceBundle;

/** The captions, from messages.properties beside this class. */
public class Messages
{
	private final ResourceBundle bundle = ResourceBundle.getBundle("com.genexus.messages");

	public String getMessage(String key)
	{
		// A missing key throws MissingResourceException.
		return bundle.getString(key);
	}
}
