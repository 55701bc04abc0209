/*
 * Checks ScreenSize's width classes on an emulated 480 × 800 dp normal screen at mdpi, where one
 * dp is one pixel, so the display is 480 pixels wide; both 480 checks must hold and the 540 and
 * 240 checks must not.
 */
package com.briroria.radiographycalc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.briroria.radiographycalc.business.util.ScreenSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenSizeTest {

	@Test
	@Config(qualifiers = "w480dp-h800dp-normal-mdpi")
	public void normalScreen480PixelsWide() {
		// MainActivity serves only as a running Activity that carries the configured display
		// metrics.
		Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(ScreenSize.Is480(activity));
		assertTrue(ScreenSize.Is480_2(activity));
		assertFalse(ScreenSize.Is540(activity));
		assertFalse(ScreenSize.Is240(activity));
	}
}
