/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ad and calls
 * no server; it holds only the members this app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	private String _adUnitId;
	private AdSize _adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		_adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
		_adSize = adSize;
	}

	/**
	 * Loads nothing: the stand-in fetches and shows no ad.
	 */
	public void loadAd(AdRequest request) {
	}
}
