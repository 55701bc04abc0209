/*
 * Scales exposure by the ratio of two film densities, E2 = E1 * FD2 / FD1, recalculated on every
 * edit. SetupActivity loads the layout and then runs SetupDisplay, which labels the fields with
 * subscripts and attaches the base class's text watcher to the three inputs so that each change
 * runs Calculate. Calculate parses the inputs and writes E2 to the output label with three
 * decimals. Failures in any method are shown as a toast and logged.
 */
package com.briroria.radiographycalc.business;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.briroria.radiographycalc.R;
import com.briroria.radiographycalc.business.util.Converter;

public class FilmDensityExposure extends GenericCalcBase implements IGenericCalc {
	private EditText _etE1;
	private TextView _tvE2;
	private EditText _etFD1;
	private EditText _etFD2;
	
	public FilmDensityExposure(Activity activity) {
		super(activity);
	}
	
	@Override
	public void SetupActivity() {
		try {
			_headerTextId = R.id.tvAttenuation;
			// Loaded before SetupDisplay so that its findViewById calls can resolve the views of
			// this layout.
			_activity.setContentView(R.layout.filmdensityexposure_layout);
			_activity.setTitle("Film Density Exposure");
			SetupDisplay();
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "FilmDensityExposure.SetupActivity: " + msg, Toast.LENGTH_LONG).show();
			Log.e("FilmDensityExposure.SetupActivity", msg);
		}
	}

	@Override
	public void Reset() {
		try {
			// Clearing each input triggers Calculate through the watcher, so the output label is
			// cleared last and ends blank.
			_etE1.setText("");
			_etFD1.setText("");
			_etFD2.setText("");
			_tvE2.setText("");
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "FilmDensityExposure.Reset: " + msg, Toast.LENGTH_LONG).show();
			Log.e("FilmDensityExposure.Reset", msg);
		}
	}

	@Override
	protected void Calculate() {
		try {
			float e1 = Converter.TryParseFloat(_etE1.getText().toString());
			float fd1 = Converter.TryParseFloat(_etFD1.getText().toString());
			float fd2 = Converter.TryParseFloat(_etFD2.getText().toString());
			// Example: E1 = 10, FD1 = 2, FD2 = 3 gives 10 * 3 / 2 = 15, shown as 15.000. FD1 = 0
			// produces Infinity or NaN, since float division does not throw.
			float e2 = e1 * fd2 / fd1;
			
			_tvE2.setText(String.format("%.3f", e2));
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity, "FilmDensityExposure.Calculate: " + msg, Toast.LENGTH_LONG).show();
			Log.e("FilmDensityExposure.Calculate", msg); 
		}
	}
	
	private void SetupDisplay() {
		try {
			TextView tv = (TextView)_activity.findViewById(R.id.tvFilmDensityExposure_E1_Label);
			tv.setText(Html.fromHtml("E<sub>1</sub> = Exposure 1"));
			tv = (TextView)_activity.findViewById(R.id.tvFilmDensityExposure_E2_Label);
			tv.setText(Html.fromHtml("E<sub>2</sub> = Exposure 2"));
			tv =  (TextView)_activity.findViewById(R.id.tvFilmDensityExposure_FD1_Label);
			tv.setText(Html.fromHtml("FD<sub>1</sub> = Film Density at Exposure 1"));
			tv =  (TextView)_activity.findViewById(R.id.tvFilmDensityExposure_FD2_Label);
			tv.setText(Html.fromHtml("FD<sub>2</sub> = Film Density with Exposure 2"));
			
			_etE1 = (EditText)_activity.findViewById(R.id.etFilmDensityExposure_E1);
			_etE1.addTextChangedListener(_textWatcher);
			// The output is a plain label and gets no watcher, so it never triggers a
			// recalculation.
			_tvE2 = (TextView)_activity.findViewById(R.id.tvFilmDensityExposure_E2);
			_etFD1 = (EditText)_activity.findViewById(R.id.etFilmDensityExposure_FD1);
			_etFD1.addTextChangedListener(_textWatcher);
			_etFD2 = (EditText)_activity.findViewById(R.id.etFilmDensityExposure_FD2);
			_etFD2.addTextChangedListener(_textWatcher);
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "FilmDensityExposure.SetupDisplay: " + msg, Toast.LENGTH_LONG).show();
			Log.e("FilmDensityExposure.SetupDisplay", msg);
		}
	}
	
}
