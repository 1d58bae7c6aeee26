package com.genexus.platform;

public class NativeFunctions
{
	/** True only on Microsoft's own JVM, whose vendor string is "Microsoft Corp.". */
	public static boolean isMicrosoft()
	{
		// Called on the literal, so a missing property gives false.
		return "Microsoft Corp.".equals(System.getProperty("java.vendor"));
	}
}
