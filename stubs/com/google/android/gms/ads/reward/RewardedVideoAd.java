/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ad and calls
 * no server; it holds only the members this app calls.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private boolean _loaded;

	/**
	 * Fetches nothing: it marks the ad loaded.
	 */
	public void loadAd(String adUnitId, AdRequest request) {
		_loaded = true;
	}

	public boolean isLoaded() {
		return _loaded;
	}

	/**
	 * Shows nothing.
	 */
	public void show() {
	}
}
