/*
 * Computes the half value layer as ln 2 divided by the entered attenuation coefficient,
 * recalculated on each edit. SetupActivity loads the layout, and HookupControls attaches the base
 * class's text watcher to the single input and seeds the result with 0; each change then runs
 * Calculate. Errors are shown as a toast and logged.
 */
package com.briroria.radiographycalc.business;

import android.app.Activity;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.briroria.radiographycalc.R;
import com.briroria.radiographycalc.business.util.Converter;

public class HalfValueLayer extends GenericCalcBase implements IGenericCalc {
    private EditText etU;
    private TextView tvHVL; 
    
	public HalfValueLayer(Activity activity){
		super(activity);
	}

	@Override
	public void SetupActivity() {
		try {
			_headerTextId = R.id.tvAttenuation;
			_activity.setContentView(R.layout.halfvaluelayer_layout);
			_activity.setTitle("Half Value Layer"); 
			HookupControls();
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "HalfValueLayer.SetupActivity: " + msg, Toast.LENGTH_LONG).show();
			Log.e("HalfValueLayer.SetupActivity", msg); 
		}
	}
	
	@Override
	public void Reset() {
		try {
			// Clearing the input fires Calculate through the watcher, so the result is cleared
			// afterwards to stay blank.
			etU.setText("");
			tvHVL.setText("");
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity, "HalfValueLayer.Reset: " + msg, Toast.LENGTH_LONG).show();
			Log.e("HalfValueLayer.Reset", msg); 
		}
	}

	private void HookupControls() {
		try {
			etU = (EditText)_activity.findViewById(R.id.etHalfValueLayer_m);
			etU.addTextChangedListener(_textWatcher);
			tvHVL = (TextView)_activity.findViewById(R.id.etHalfValueLayer_HVL);
			tvHVL.setText("0");
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity, "HalfValueLayer.HookupControls: " + msg, Toast.LENGTH_LONG).show();
			Log.e("HalfValueLayer.HookupControls", msg); 
		}
	}

	@Override
	protected void Calculate() {
		try { // ln 2 / U
			float u = Converter.TryParseFloat(etU.getText().toString());
			// .693 approximates ln 2. Example: u = 0.5 gives 1.386, shown as 1.386; u = 0 gives
			// Infinity, because float division does not throw.
			float hvl = .693f / u;
			tvHVL.setText(String.format("%.3f", hvl));
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity, "HalfValueLayer.HookupControls: " + msg, Toast.LENGTH_LONG).show();
			Log.e("HalfValueLayer.HookupControls", msg); 
		}
	}
}
