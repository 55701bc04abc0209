/*
 * Scales a known exposure to a new source distance, E2 = E1 * D2² / D1², recomputing on each edit.
 * SetupActivity sets the layout, and SetupDisplay then writes subscripted labels through
 * Html.fromHtml and wires the three inputs to the base class's text watcher, which calls
 * Calculate. Calculate parses E1, D1 and D2 and shows E2 with three decimals. Each method reports
 * its own failures as a toast and a log entry.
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

public class ExposureDistance extends GenericCalcBase implements IGenericCalc {

	private EditText _etE1;
	private TextView _tvE2;
	private EditText _etD1;
	private EditText _etD2;
	
	public ExposureDistance(Activity activity) {
		super(activity);
	}
	
	@Override
	public void SetupActivity() {
		try {
			_headerTextId = R.id.tvAttenuation;
			// Must come before SetupDisplay, whose view lookups search the layout set here.
			_activity.setContentView(R.layout.exposuredistance_layout);
			_activity.setTitle("Exposure Distance");
			SetupDisplay();
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "ExposureDistance.SetupActivity: " + msg, Toast.LENGTH_LONG).show();
			Log.e("ExposureDistance.SetupActivity", msg);
		}
	}
	
	@Override
	public void Reset() {
		try {
			// Each cleared input fires the watcher and recalculates, so the output is blanked
			// last.
			_etE1.setText("");
			_etD1.setText("");
			_etD2.setText("");
			_tvE2.setText("");
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "ExposureDistance.Reset: " + msg, Toast.LENGTH_LONG).show();
			Log.e("ExposureDistance.Reset", msg);
		}
	}
	
	@Override
	protected void Calculate() {
		try {
			float e1 = Converter.TryParseFloat(_etE1.getText().toString());
			float d1 = Converter.TryParseFloat(_etD1.getText().toString());
			float d2 = Converter.TryParseFloat(_etD2.getText().toString());
			// Example: E1 = 10, D1 = 2, D2 = 4 gives 10 * 16 / 4 = 40, shown as 40.000. D1 = 0
			// divides by zero in float arithmetic and yields Infinity or NaN instead of an
			// exception.
			float e2 = e1 * (d2*d2) / (d1*d1);
			
			// String.format uses the default locale, so the decimal separator follows the device
			// settings.
			_tvE2.setText(String.format("%.3f", e2));
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity, "ExposureDistance.Calculate: " + msg, Toast.LENGTH_LONG).show();
			Log.e("ExposureDistance.Calculate", msg); 
		}
	}
	
	private void SetupDisplay() {
		try {
			TextView tv = (TextView)_activity.findViewById(R.id.tvExposureDistance_E1_Label);
			tv.setText(Html.fromHtml("E<sub>1</sub> = Exposure at D<sub>1</sub>"));
			tv = (TextView)_activity.findViewById(R.id.tvExposureDistance_E2_Label);
			tv.setText(Html.fromHtml("E<sub>2</sub> = Exposure at D<sub>2</sub>"));
			tv =  (TextView)_activity.findViewById(R.id.tvExposureDistance_D1_Label);
			tv.setText(Html.fromHtml("D<sub>1</sub> = Distance 1 from source"));
			tv =  (TextView)_activity.findViewById(R.id.tvExposureDistance_D2_Label);
			tv.setText(Html.fromHtml("D<sub>2</sub> = Distance 2 from source"));
			
			// The result view gets no watcher; only the three editable inputs trigger Calculate.
			_etE1 = (EditText)_activity.findViewById(R.id.etExposureDistance_E1);
			_etE1.addTextChangedListener(_textWatcher);
			_tvE2 = (TextView)_activity.findViewById(R.id.tvExposureDistance_E2);
			_etD1 = (EditText)_activity.findViewById(R.id.etExposureDistance_D1);
			_etD1.addTextChangedListener(_textWatcher);
			_etD2 = (EditText)_activity.findViewById(R.id.etExposureDistance_D2);
			_etD2.addTextChangedListener(_textWatcher);
			
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "ExposureDistance.SetupDisplay: " + msg, Toast.LENGTH_LONG).show();
			Log.e("ExposureDistance.SetupDisplay", msg);
		}
	}
}
