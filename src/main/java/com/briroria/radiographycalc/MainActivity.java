package com.briroria.radiographycalc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.briroria.radiographycalc.business.PreferenceSettings;

/**
 * Start screen: one button per calculator, each opening GenericCalcActivity with its own id.
 */
public class MainActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			setContentView(R.layout.main_layout);
			ShowWhatsNewActivity();
			// The rewarded ad is loaded only when the full-page-ad preference is on.
			if (PreferenceSettings.GetShowFullPageAdd(this)) {
				loadRewardedVideoAd();
			}
		} catch (Exception ex) {
			HandleError(ex, "onCreate");
		}
	}

	/**
	 * Click handler of every calculator button (android:onClick in main_layout).
	 */
	public void OpenCalculator(View view) {
		try {
			Intent intent = new Intent(this, GenericCalcActivity.class);
			// GenericCalcActivity picks its calculator from this id; without it, that screen shows
			// an error toast.
			intent.putExtra("srcButtonId", view.getId());
			startActivity(intent);
		} catch (Exception ex) {
			HandleError(ex, "OpenCalculator");
		}
	}
}
