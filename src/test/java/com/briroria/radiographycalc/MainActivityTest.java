/*
 * Checks what launching MainActivity triggers: the What's New screen, which depends on stored
 * first-launch state and an opt-out preference, the intent a calculator button sends, and the
 * rewarded ad load gated by a preference. Robolectric clears shared preferences between tests, so
 * each test starts like a fresh install.
 */
package com.briroria.radiographycalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.MobileAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void showsWhatsNewOnFirstLaunchOnly() {
		// The first launch starts a What's New activity that lives in another package.
		Intent whatsNew = shadowOf(launch()).getNextStartedActivity();
		assertEquals(new ComponentName("com.briroria.droidballs", "com.briroria.droidballs.WhatsNewActivity"), whatsNew.getComponent());

		// A second launch in the same test sees the preferences written by the first and starts
		// nothing.
		assertNull(shadowOf(launch()).getNextStartedActivity());
	}

	@Test
	public void showsNoWhatsNewWhenOptedOut() {
		// commit() writes synchronously, so the launch below already reads the opt-out.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("prefWhatsNewOptOut", true).commit();

		assertNull(shadowOf(launch()).getNextStartedActivity());
	}

	@Test
	public void calculatorButtonStartsGenericCalcActivityWithItsId() {
		MainActivity activity = launch();
		// Discards the What's New intent so the next intent read is the click's.
		shadowOf(activity).getNextStartedActivity();

		activity.findViewById(R.id.btnExposureDistance).performClick();

		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(GenericCalcActivity.class.getName(), intent.getComponent().getClassName());
		// getIntExtra returns the default 0 when the extra is absent, which would fail this check.
		assertEquals(R.id.btnExposureDistance, intent.getIntExtra("srcButtonId", 0));
	}

	@Test
	public void loadsRewardedAdOnlyWhenFullPageAdIsOn() {
		// getRewardedVideoAdInstance keys on the application context, so both launches query one
		// shared ad; with the preference unset the first launch leaves it unloaded, and setting it
		// makes the second launch load it.
		assertFalse(MobileAds.getRewardedVideoAdInstance(launch()).isLoaded());

		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("prefShowFullPageAdd", true).commit();

		assertTrue(MobileAds.getRewardedVideoAdInstance(launch()).isLoaded());
	}
}
