/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ad and calls
 * no server; it holds only the members this app calls.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
	private RewardedVideoAdListener _listener;
	private boolean _loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
		_listener = listener;
	}

	/**
	 * Fetches nothing: it marks the ad loaded and tells the listener so.
	 */
	public void loadAd(String adUnitId, AdRequest request) {
		_loaded = true;
		// Called at once here; the SDK loads asynchronously.
		if (_listener != null) {
			_listener.onRewardedVideoAdLoaded();
		}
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
