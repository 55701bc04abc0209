/*
 * Holds one shared static final integer, named as a request code.
 */
package com.briroria.radiographycalc.business;

public class Constants {
	public static final int REQUEST_CODE_WhatsNew = 789;
}
