/*
 * Answers questions about the current display's size for an Activity, reading pixel width and
 * height from the default display's DisplayMetrics. Is480, Is540 and Is240 combine the
 * configuration's screen-layout size bucket with a width from GetWidth, while Is480_2 reads the
 * width directly. Every method catches any exception, shows its message in a long Toast, logs it,
 * and falls back to false or 0, so a caller cannot tell a failure from a non-matching screen.
 */
package com.briroria.radiographycalc.business.util;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

public class ScreenSize {
    /*
     * Using the screen layout size and the display width
     */
    public static boolean Is480(Activity activity) {
    	boolean is480 = false;
        try {
            // Masking screenLayout with SCREENLAYOUT_SIZE_MASK keeps only the size-bucket bits, so
            // a display 480 pixels wide in the large bucket still yields false; only normal-bucket
            // displays reach the width test.
            if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                is480 = GetWidth(activity) == 480;
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(activity, "ScreenSize.Is480: "+e.getMessage(), Toast.LENGTH_LONG);
            toast.show();
            Log.e("ScreenSize.Is480" , e.getMessage());
        }
        return is480;
    }

    public static boolean Is540(Activity activity) {
    	// The log tag is carried over from Is480, but this method checks for a width of exactly
    	// 540.
    	boolean is540 = false;
        try {
            if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                is540 = GetWidth(activity) == 540;
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(activity, "ScreenSize.Is480: "+e.getMessage(), Toast.LENGTH_LONG);
            toast.show();
            Log.e("ScreenSize.Is480" , e.getMessage());
        }
        return is540;
    }
    
    public static boolean Is240(Activity activity) {
    	boolean is240 = false;
        try {
            if ((activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                // The width test is an upper bound, not an exact match: small-bucket displays 200
                // or 240 pixels wide both pass, and so does GetWidth's failure value of 0.
                is240 = GetWidth(activity) <= 240;
            }
        } catch (Exception e) {
            Toast toast = Toast.makeText(activity, "ScreenSize.Is480: "+e.getMessage(), Toast.LENGTH_LONG);
            toast.show();
            Log.e("ScreenSize.Is480" , e.getMessage());
        }
        return is240;
    }

    /*
     * Using DisplayMetrics methods
     */
    public static boolean Is480_2(Activity activity) {
    	boolean is480 = false;
        try {
            DisplayMetrics metrics = new DisplayMetrics();
    		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Unlike Is480 there is no size-bucket check, so any display exactly 480 pixels wide
            // matches, whatever its layout size.
            is480 = metrics.widthPixels == 480;
        } catch (Exception e) {
            Toast toast = Toast.makeText(activity, "ScreenSize.Is480: "+e.getMessage(), Toast.LENGTH_LONG);
            toast.show();
            Log.e("ScreenSize.Is480" , e.getMessage());
        }
        return is480;
    }
    
    /*
     * Using DisplayMetrics methods
     */
	public static int GetWidth(Activity activity){
    	try{
	        DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		    final int width = metrics.widthPixels;
		    
			return width;
    	}
        catch (Exception e) {
            Toast toast = Toast.makeText(activity, "ScreenSize.GetWidth: "+e.getMessage(), Toast.LENGTH_LONG);
            toast.show();
            Log.e("ScreenSize.GetWidth" , e.getMessage());
        }
		// Reached only after an exception; 0 marks failure because no real display reports that
		// width.
		return 0;
	}
    
	public static int GetHeight(Activity activity){
    	try{
	        DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		    final int height = metrics.heightPixels;
		    
			return height;
    	}
        catch (Exception e) {
            Toast toast = Toast.makeText(activity, "ScreenSize.GetHeight: "+e.getMessage(), Toast.LENGTH_LONG);
            toast.show();
            Log.e("ScreenSize.GetHeight" , e.getMessage());
        }
		// Reached only after an exception, mirroring GetWidth's failure value of 0.
		return 0;
	}
}
