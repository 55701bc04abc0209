/*
 * Computes beam intensity after a material thickness, Ix = Io * m^-x, live as the user types.
 * SetupActivity loads the layout, and SetupDisplay then finds the three inputs and the result
 * label and attaches the base class's text watcher, so every edit reruns Calculate. Calculate
 * parses the inputs, raises m to the negated thickness with the private pow helper, and writes the
 * product with three decimals. Each method catches its own exceptions and reports them as a toast
 * and a log entry.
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

public class Attenuation extends GenericCalcBase implements IGenericCalc {
	/**
	 * These views stay null until SetupDisplay assigns them, so calling Reset or Calculate before
	 * SetupActivity throws into their catch blocks.
	 */
	private EditText _etIo;
	private EditText _etM;
	private EditText _etX;
	private TextView _tvIx;

	
	public Attenuation(Activity activity) {
		super(activity);
	}

	@Override
	public void SetupActivity() {
		try {
			_headerTextId = R.id.tvAttenuation;
			// The layout must be set before SetupDisplay, because its findViewById calls only see
			// views of the current content view.
			_activity.setContentView(R.layout.attenuation_layout);
			_activity.setTitle("Attenuation");
			SetupDisplay();
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "Attenuation.SetupActivity: " + msg, Toast.LENGTH_LONG).show();
			Log.e("Attenuation.SetupActivity", msg);
		}
	}
	
	@Override
	public void Reset() {
		try {
			// Each setText on an input fires the text watcher and reruns Calculate, so the result
			// label is cleared last to leave it empty.
			_etIo.setText("");
			_etM.setText("");
			_etX.setText("");
			_tvIx.setText("");
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "Attenuation.Reset: " + msg, Toast.LENGTH_LONG).show();
			Log.e("Attenuation.Reset", msg);
		}
	}
	
	@Override
	protected void Calculate() {
		/*
		 * Ix = Io * m -x, where:
		 * Io = Beam intensity (at some referenced thickness).
		 * m = Attenuation factor.
		 * x = Thickness of material.
		 */
		try {
			float ix = 0;
			float io = Converter.TryParseFloat(_etIo.getText().toString());
			float m = Converter.TryParseFloat(_etM.getText().toString());
			float x = -1 * Converter.TryParseFloat(_etX.getText().toString());
			
			try {
				// Example: m = 2 and x = 3 become pow(2, -3) = 1/8, so Io = 100 gives Ix = 12.5,
				// shown as 12.500.
				ix = pow(m, x) * io;
			} catch (Exception ex) {}
			_tvIx.setText(String.format("%.3f", ix));
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity, "ExposureDistance.Calculate: " + msg, Toast.LENGTH_LONG).show();
			Log.e("ExposureDistance.Calculate", msg); 
		}
	}
	
	private float pow(float m, float x) {
		float result = 1;
		if (x == 0) return 1;
		
		if (x < 0) {
			x *= -1;
			try {
				result = pow(m, x);
			} catch (Exception e) {
				String msg = e.getMessage();
				if (msg == null) msg = "Unexpected Error";
				Toast.makeText(_activity, "ExposureDistance.Calculate: " + msg, Toast.LENGTH_LONG).show();
				Log.e("ExposureDistance.Calculate", msg);
				return result;
			}
			// Float division does not throw: if the positive power is 0 (m = 0), the reciprocal is
			// Infinity.
			return 1/result;
		}
		
		// Multiplies m once for each whole step from 1 up to x; a product too large for float
		// becomes Infinity instead of throwing.
		for (int i = 1; i <= x; i++) {
			result *= m;
		}
		
		return result;
	}
	
	private void SetupDisplay() {
		try {
			TextView tv = (TextView)_activity.findViewById(R.id.tvAttenuation_ix_Label);
			tv.setText(Html.fromHtml("I<sub>x</sub>"));
			tv = (TextView)_activity.findViewById(R.id.tvAttenuation_io_Label);
			tv.setText(Html.fromHtml("I<sub>0</sub>"));
			
			_tvIx = (TextView)_activity.findViewById(R.id.tvAttenuation_ix);
			_etIo = (EditText)_activity.findViewById(R.id.etAttenuation_io);
			_etIo.addTextChangedListener(_textWatcher);
			_etM = (EditText)_activity.findViewById(R.id.etAttenuation_m);
			_etM.addTextChangedListener(_textWatcher);
			_etX = (EditText)_activity.findViewById(R.id.etAttenuation_x);
			_etX.addTextChangedListener(_textWatcher);
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "Attenuation.SetupDisplay: " + msg, Toast.LENGTH_LONG).show();
			Log.e("Attenuation.SetupDisplay", msg);
		}
	}
}
