/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ad and calls
 * no server; it holds only the members this app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
	private final int _width;

	private AdSize(int width) {
		_width = width;
	}

	/**
	 * Keeps the width in dp that it is given.
	 */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
		// Holds no height in this stub, unlike the SDK's computed one.
		return new AdSize(width);
	}
}
