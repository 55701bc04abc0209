/*
 * Computes geometric unsharpness, Ug = f * b / a, from three lengths, recomputed on each edit.
 * SetupActivity sets the layout, and SetupDisplay then labels the result with a subscript and
 * attaches the base class's text watcher to the three inputs, so every change calls Calculate.
 * Calculate parses f, b and a and writes Ug with three decimals. Each method shows its own
 * failures as a toast and a log entry.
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

public class GeometricUnsharpness extends GenericCalcBase implements IGenericCalc  {

	private EditText _etF;
	private EditText _etB;
	private EditText _etA;
	private TextView _tvUg;
	
	public GeometricUnsharpness(Activity activity) {
		super(activity);
	}
	
	@Override
	public void SetupActivity() {
		try {
			_headerTextId = R.id.tvAttenuation;
			// Must come before SetupDisplay, whose lookups resolve only views of this layout.
			_activity.setContentView(R.layout.geometricunsharpness_layout);
			_activity.setTitle("Geometric Unsharpness");
			
			SetupDisplay();
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "GU.SetupActivity: " + msg, Toast.LENGTH_LONG).show();
			Log.e("GU.SetupActivity", msg);
		}
	}
	
	@Override
	public void Reset() {
		try {
			// Clearing each input reruns Calculate through the watcher, so the result is cleared
			// last and stays empty.
			_etF.setText("");
			_etB.setText("");
			_etA.setText("");
			_tvUg.setText("");
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "GU.Reset: " + msg, Toast.LENGTH_LONG).show();
			Log.e("GU.Reset", msg);
		}
	}
	
	@Override
	protected void Calculate() {
		try {
			float f = Converter.TryParseFloat(_etF.getText().toString());
			float b = Converter.TryParseFloat(_etB.getText().toString());
			float a = Converter.TryParseFloat(_etA.getText().toString());
			// Example: f = 2, b = 10, a = 400 gives 20 / 400 = 0.05, shown as 0.050. a = 0 yields
			// Infinity or NaN, since float division does not throw.
			float ug = f * b / a;
			
			_tvUg.setText(String.format("%.3f", ug));
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity, "GU.Calculate: " + msg, Toast.LENGTH_LONG).show();
			Log.e("GU.Calculate", msg); 
		}
	}
	
	private void SetupDisplay() {
		try {
			TextView tv = (TextView)_activity.findViewById(R.id.tvGeometricUnsharpness_ug_Label);
			tv.setText(Html.fromHtml("U<sub>g</sub> = Geometric unsharpness"));
			
			
			_tvUg = (TextView)_activity.findViewById(R.id.tvGeometricUnsharpness_ug);
			_etF = (EditText)_activity.findViewById(R.id.etGeometricUnsharpness_f);
			_etF.addTextChangedListener(_textWatcher);
			_etB = (EditText)_activity.findViewById(R.id.etGeometricUnsharpness_b);
			_etB.addTextChangedListener(_textWatcher);
			_etA = (EditText)_activity.findViewById(R.id.etGeometricUnsharpness_a);
			_etA.addTextChangedListener(_textWatcher);
			
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "GU.SetupDisplay: " + msg, Toast.LENGTH_LONG).show();
			Log.e("GU.SetupDisplay", msg);
		}
	}
}
