/*
 * Drives each calculator screen end to end under Robolectric: open() launches the start screen,
 * clicks a calculator button and builds GenericCalcActivity from the intent that click started,
 * then each test sets input text and reads the outputs. The _activity field links open() to type()
 * and text(), so open() must run first in every test. Expected outputs are formatted with three
 * decimals.
 */
package com.briroria.radiographycalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each calculator opened from its start-screen button, as a user types into it.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericCalcActivityTest {

	/**
	 * Calculator screen built by the last open() call; it is null until then.
	 */
	private Activity _activity;

	/**
	 * Follows the real navigation, so the srcButtonId extra comes from MainActivity's click
	 * handler rather than being built by hand.
	 */
	private void open(int buttonId) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		while (shadowOf(main).getNextStartedActivity() != null);
		main.findViewById(buttonId).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// setup() runs the activity through create, start and resume, so its views and banner
		// exist before any test types.
		_activity = Robolectric.buildActivity(GenericCalcActivity.class, intent).setup().get();
	}

	/**
	 * No calculate step follows this call, so the tests expect outputs to refresh from setText
	 * alone.
	 */
	private void type(int id, String text) {
		((TextView) _activity.findViewById(id)).setText(text);
	}

	private String text(int id) {
		return ((TextView) _activity.findViewById(id)).getText().toString();
	}

	@Test
	public void attenuation() {
		open(R.id.btnAttenuation);
		type(R.id.etAttenuation_io, "100");
		type(R.id.etAttenuation_m, "2");
		type(R.id.etAttenuation_x, "3");
		// The expected 12.500 equals 100 / 2^3.
		assertEquals("12.500", text(R.id.tvAttenuation_ix));
	}

	@Test
	public void attenuationDropsTheFractionOfTheThickness() {
		open(R.id.btnAttenuation);
		type(R.id.etAttenuation_io, "100");
		type(R.id.etAttenuation_m, "2");
		type(R.id.etAttenuation_x, "2.7");
		// With x = 2.7 the expected 25.000 equals 100 / 2^2, the same result as x = 2.
		assertEquals("25.000", text(R.id.tvAttenuation_ix));
	}

	@Test
	public void exposureDistance() {
		open(R.id.btnExposureDistance);
		type(R.id.etExposureDistance_E1, "10");
		type(R.id.etExposureDistance_D1, "2");
		type(R.id.etExposureDistance_D2, "4");
		// The expected 40.000 equals 10 × (4 / 2)^2.
		assertEquals("40.000", text(R.id.tvExposureDistance_E2));
	}

	@Test
	public void filmDensityExposure() {
		open(R.id.btnFilmDensityExposure);
		type(R.id.etFilmDensityExposure_E1, "5");
		type(R.id.etFilmDensityExposure_FD1, "2");
		type(R.id.etFilmDensityExposure_FD2, "3");
		// The expected 7.500 equals 5 × 3 / 2.
		assertEquals("7.500", text(R.id.tvFilmDensityExposure_E2));
	}

	@Test
	public void geometricMagnification() {
		open(R.id.btnGeometricMagnification);
		type(R.id.etGeometricMagnification_a, "10");
		type(R.id.etGeometricMagnification_b, "5");
		// The expected 1.500 equals (10 + 5) / 10.
		assertEquals("1.500", text(R.id.tvGeometricMagnification_M));
	}

	@Test
	public void geometricUnsharpness() {
		open(R.id.btnGeometricUnsharpness);
		type(R.id.etGeometricUnsharpness_f, "2");
		type(R.id.etGeometricUnsharpness_b, "10");
		type(R.id.etGeometricUnsharpness_a, "400");
		// The expected 0.050 equals 2 × 10 / 400.
		assertEquals("0.050", text(R.id.tvGeometricUnsharpness_ug));
	}

	@Test
	public void halfValueLayer() {
		open(R.id.btnHalfValueLayer);
		type(R.id.etHalfValueLayer_m, "0.5");
		// The result is read from an EditText id; 1.386 equals ln 2 / 0.5.
		assertEquals("1.386", text(R.id.etHalfValueLayer_HVL));
	}

	@Test
	public void indicationDepth() {
		open(R.id.btnIndicationDepth);
		type(R.id.etIndicationDepth_t, "20");
		type(R.id.etIndicationDepth_SD, "4");
		type(R.id.etIndicationDepth_SM, "8");
		// The expected 10.000 equals 20 × 4 / 8.
		assertEquals("10.000", text(R.id.tvIndicationDepth_D));
	}

	@Test
	public void inverseSquareLawSolvesForI2ThenD2() {
		open(R.id.btnInverseSquareLaw);
		type(R.id.etInverseSquareLaw_I1, "100");
		type(R.id.etInverseSquareLaw_D1, "2");
		type(R.id.etInverseSquareLaw_D2, "4");
		// The expected 25.000 equals 100 × (2 / 4)^2.
		assertEquals("25.000", text(R.id.etInverseSquareLaw_I2));

		// Making D2 the unknown keeps its last value, now shown with three decimals; then I2 = 100
		// with I1 = 100 gives D2 = 2 × √(100 / 100) = 2.000.
		_activity.findViewById(R.id.rbInverseSquareLaw_D2).performClick();
		assertEquals("4.000", text(R.id.etInverseSquareLaw_D2));
		type(R.id.etInverseSquareLaw_I2, "100");
		assertEquals("2.000", text(R.id.etInverseSquareLaw_D2));
	}

	@Test
	public void reciprocityLaw() {
		open(R.id.btnReciprocityLaw);
		type(R.id.etReciprocityLaw_C1, "10");
		type(R.id.etReciprocityLaw_T1, "6");
		type(R.id.etReciprocityLaw_C2, "5");
		assertEquals("12.000", text(R.id.tvReciprocityLaw_T2));
	}

	@Test
	public void resetClearsTheInputs() {
		open(R.id.btnExposureDistance);
		type(R.id.etExposureDistance_E1, "10");
		type(R.id.etExposureDistance_D1, "2");
		type(R.id.etExposureDistance_D2, "4");

		// Robolectric calls the options-menu handler for the reset item directly, without opening
		// a menu.
		shadowOf(_activity).clickMenuItem(R.id.action_reset);

		assertEquals("", text(R.id.etExposureDistance_E1));
		assertEquals("", text(R.id.etExposureDistance_D1));
		assertEquals("", text(R.id.etExposureDistance_D2));
	}

	@Test
	public void nonNumericInputCountsAsZero() {
		open(R.id.btnExposureDistance);
		type(R.id.etExposureDistance_D1, "2");
		type(R.id.etExposureDistance_D2, "4");
		// E1 is typed last so the result is recomputed with both distances set; "abc" then counts
		// as 0, giving 0 × (4 / 2)^2 = 0.000.
		type(R.id.etExposureDistance_E1, "abc");
		assertEquals("0.000", text(R.id.tvExposureDistance_E2));
	}

	@Test
	public void missingButtonIdShowsToast() {
		// The intent carries no srcButtonId; the test expects the resulting onCreate failure to
		// surface as a toast prefixed with the activity and method names.
		Robolectric.buildActivity(GenericCalcActivity.class, new Intent()).setup();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("GenericCalcActivity.onCreate: "));
	}

	@Test
	public void calculatorScreenHoldsTheBanner() {
		open(R.id.btnHalfValueLayer);
		// The banner is expected as the first child of this container.
		FrameLayout container = (FrameLayout) _activity.findViewById(R.id.ad_view_container);
		assertTrue(container.getChildAt(0) instanceof AdView);
	}
}
