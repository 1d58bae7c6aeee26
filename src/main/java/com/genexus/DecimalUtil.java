/*
 * BigDecimal helpers: a zero constant and formatting without exponent notation.
 */
package com.genexus;

import java.math.BigDecimal;

public class DecimalUtil
{
	public static final BigDecimal ZERO = BigDecimal.ZERO;

	public static String unscientificString(BigDecimal value)
	{
		return value.toPlainString();
	}
}
