/*
 * Holds one shared instance each of the local date rules, client preferences and messages; they
 * are built when the class loads and handed out by the static getters.
 */
package com.genexus;

public class Application
{
	private static final LocalUtil localUtil = new LocalUtil();
	private static final ClientPreferences preferences = new ClientPreferences();
	private static final Messages messages = new Messages();

	public static LocalUtil getClientLocalUtil()
	{
		return localUtil;
	}

	public static ClientPreferences getClientPreferences()
	{
		return preferences;
	}

	public static Messages getClientMessages()
	{
		return messages;
	}
}
