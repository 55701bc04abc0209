/*
 * Parses text into a float after trimming surrounding whitespace, returning 0 instead of throwing
 * when the text is not a number.
 */
package com.briroria.radiographycalc.business.util;

import android.util.Log;

public class Converter {
	public static final String TAG = Converter.class.toString();
	public static float TryParseFloat(String doubleAsString){
		try{
			return Float.valueOf(doubleAsString.trim());
		}
		catch(NumberFormatException e){
			Log.d(TAG, "TryParseFloat: ");
			return 0;
		}
		
	}
}
