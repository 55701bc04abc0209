/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ad and calls
 * no server; it holds only the members this app calls.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.Map;
import java.util.WeakHashMap;

public class MobileAds {
	private static final Map<Context, RewardedVideoAd> _rewardedVideoAds = new WeakHashMap<Context, RewardedVideoAd>();

	/**
	 * One rewarded video ad per application, keyed on the application context.
	 */
	public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
		Context application = context.getApplicationContext();
		RewardedVideoAd ad = _rewardedVideoAds.get(application);
		if (ad == null) {
			ad = new RewardedVideoAd();
			_rewardedVideoAds.put(application, ad);
		}
		return ad;
	}
}
