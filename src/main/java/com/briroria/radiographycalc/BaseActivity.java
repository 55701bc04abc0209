/*
 * Shared base for the app's activities: it shows a one-time what's-new screen, reports exceptions
 * to the log and a toast, and manages Mobile Ads banner and rewarded video ads. setupBannerAdd
 * places an adaptive banner sized to the screen width into the ad_view_container view, so it has
 * to run after a content view holding that container is set. loadRewardedVideoAd registers this
 * activity as the rewarded listener, and the loaded callback then shows the ad at once. The
 * event-logging hooks have empty bodies here, so their calls have no effect unless a subclass
 * overrides them.
 */
package com.briroria.radiographycalc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.briroria.radiographycalc.business.Constants;
import com.briroria.radiographycalc.business.PreferenceSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public abstract class BaseActivity extends Activity implements RewardedVideoAdListener {

	public static final boolean DEBUG = false;
	/**
	 * Prefix for the log tags built by HandleError; it is not final, so a subclass can assign its
	 * own name.
	 */
	public String TAG = "BaseActivity";

	public static final String FullPageAddOff = "FullPageAddOff";
	public static final String FullPageAddOn = "FullPageAddOn";

	private FrameLayout adContainerView;
	private AdView adView;

	/**
	 * Rewarded ad instance, set by loadRewardedVideoAd and read by the loaded callback.
	 */
	private RewardedVideoAd mAd;

	protected void ShowWhatsNewActivity() {
		try {
			// Show what's new
			PreferenceSettings settings = new PreferenceSettings(this);
			boolean showWhatsNew = settings.GetShowWhatsNew();
			if (showWhatsNew && (!settings.GetWhatsNewOptOut())) {
				// The flag is cleared and saved before the launch, so the screen is offered only
				// once even if the launch fails; a missing target package throws and is swallowed
				// below.
				settings.SetShowWhatsNew(false);
				settings.SaveSettings();

				Intent intent = new Intent();
				intent.setClassName("com.briroria.droidballs", "com.briroria.droidballs.WhatsNewActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivityForResult(intent, Constants.REQUEST_CODE_WhatsNew);
			}
		} catch (Exception ex) {
			// Ignore (in case packages does not exist)
		}
	}

	protected void HandleError(Exception ex, String method) {
		HandleError(this, ex, method, true);
	}

	/**
	 * Builds the tag from TAG plus the method name, e.g. BaseActivity plus SetupBannerAdd is 26
	 * characters and is cut to BaseActivitySetupBanner. A null message becomes Unexpected Error.
	 * The outer catch stops a failure while logging or toasting from escaping the error handler
	 * itself.
	 */
	private void HandleError(Activity activity, Exception ex, String method, boolean showToast) {
		try {
			String fullTag = TAG + method;
			String shortTag;
			if (fullTag.length() <= 23) {
				shortTag = fullTag;
			} else {
				// Log tags are limited to 23 characters
				shortTag = fullTag.substring(0, 23);
			}

			String message = ex.getMessage();
			if (message == null) {
				message = "Unexpected Error";
			}

			Log.e(shortTag, message);
			ex.printStackTrace();

			if (showToast) {
				Toast.makeText(activity, shortTag + ": " + message, Toast.LENGTH_LONG).show();
			}
		} catch (Exception ex2) {
			ex2.printStackTrace();
		}
	}

	protected void SetupFirebaseAnalytics() {
	}

	protected void LogEvent() {
	}

	protected void LogCustomEvent(String itemName) {
	}

	protected void LogCustomEvent(String itemName, Bundle params) {
	}

	protected void LogCustomEvent() {
	}

	protected void setupBannerAdd() {
		try {
			// findViewById only finds the container once the content view has been set; if it
			// returns null, addView throws and the error is reported with a toast.
			adContainerView = findViewById(R.id.ad_view_container);
			adView = new AdView(this);
			adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
			adContainerView.addView(adView);
			loadBanner();
		} catch (Exception ex) {
			HandleError(ex, "SetupBannerAdd");
		}
	}

	private void loadBanner() {
		// Create an ad request. Check your logcat output for the hashed device ID
		// to get test ads on a physical device, e.g.,
		// "Use AdRequest.Builder.addTestDevice("ABCDE0123") to get test ads on this
		// device."
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();

		// The size is set before loadAd is called; the ad unit id was already set by
		// setupBannerAdd.
		AdSize adSize = getAdSize();
		// Set the adSize and adUnitId for the AdView.
		adView.setAdSize(adSize);

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	private AdSize getAdSize() {
		// Determine the screen width (less decorations) to use for the
		// ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;
		// Converts pixels to density-independent units, truncating the fraction, e.g. 1080 px at
		// density 2.625 gives 411.
		int adWidth = (int) (widthPixels / density);

		// Get adaptive ad size and return for setting on the ad view.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}

	protected void loadRewardedVideoAd() {
		try {
			// The listener is registered before loading so that the loaded and failed callbacks
			// reach this activity; any exception in this block is ignored.
			mAd = MobileAds.getRewardedVideoAdInstance(this);
			mAd.setRewardedVideoAdListener(this);
			mAd.loadAd(getString(R.string.reward_ad_unit_id), new AdRequest.Builder().build());
			LogCustomEvent(loadRewardedVideoAdEvent);
		} catch (Exception ex) {
		}
	}

	private static final String loadRewardedVideoAdEvent = "loadRewardedVideoAd";

	@Override
	public void onRewarded(RewardItem reward) {
	}

	private static final String onRewardedVideoAdFailedToLoadEvent = "onRewardedVideoAdFailedToLoad";

	@Override
	public void onRewardedVideoAdFailedToLoad(int i) {
		LogCustomEvent(onRewardedVideoAdFailedToLoadEvent);
	}

	private static final String onRewardedVideoAdLoadedEvent = "onRewardedVideoAdLoaded";

	@Override
	public void onRewardedVideoAdLoaded() {
		try {
			// The ad is shown as soon as it finishes loading, with no user action in between.
			if (mAd.isLoaded()) {
				LogCustomEvent(onRewardedVideoAdLoadedEvent);
				mAd.show();
			}
		} catch (Exception ex) {
		}
	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoStarted() {

	}

	@Override
	public void onRewardedVideoAdClosed() {

	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

	}

	@Override
	public void onRewardedVideoCompleted() {

	}
}
