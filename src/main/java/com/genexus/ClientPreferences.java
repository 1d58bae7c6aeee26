package com.genexus;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * The client's settings, from client.properties beside this class. A system property of the same
 * name (-DMDI_FORMS=true) takes its place for one run.
 */
public class ClientPreferences
{
	private final Properties properties = new Properties();

	ClientPreferences()
	{
		try (InputStream in = ClientPreferences.class.getResourceAsStream("client.properties"))
		{
			properties.load(in);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	private String get(String name)
	{
		// A system property of the same name wins. The file's value only serves as the default.
		return System.getProperty(name, properties.getProperty(name));
	}

	public boolean getMDI_FORMS()
	{
		// A missing value, or any value but "true" in any case, reads as false.
		return Boolean.parseBoolean(get("MDI_FORMS"));
	}

	public int getFIELD_EXIT()
	{
		// Missing from both places, or not an integer, it throws NumberFormatException.
		return Integer.parseInt(get("FIELD_EXIT"));
	}
}
