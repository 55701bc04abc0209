/*
 * Computes geometric magnification, M = (a + b) / a, from two distances, updating on every edit.
 * SetupActivity loads the layout and then HookupControls, which attaches the base class's text
 * watcher to both inputs and seeds the result with 0. The watcher then runs Calculate, which
 * parses a and b and writes M with three decimals. Errors in each method are shown as a toast and
 * logged.
 */
package com.briroria.radiographycalc.business;

import android.app.Activity;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.briroria.radiographycalc.R;
import com.briroria.radiographycalc.business.util.Converter;

public class GeometricMagnification extends GenericCalcBase implements IGenericCalc {
    private EditText etA;
    private EditText etB;
    private TextView tvM;

	public GeometricMagnification(Activity activity) {
		super(activity);
	}
	
	@Override
	public void SetupActivity() {
		try {
			_headerTextId = R.id.tvAttenuation;  
			_activity.setContentView(R.layout.geometricmagnification_layout);
			_activity.setTitle("Geometric Magnification");
			
			HookupControls();
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "GeometricMagnification.SetupActivity: " + msg, Toast.LENGTH_LONG).show();
			Log.e("GeometricMagnification.SetupActivity", msg);
		}
	}
	
	@Override
	public void Reset() {
		try {
			// Each cleared input refires Calculate through the watcher, so the result is cleared
			// last.
			etA.setText("");
			etB.setText("");
			tvM.setText("");
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity, "HalfValueLayer.HookupControls: " + msg, Toast.LENGTH_LONG).show();
			Log.e("HalfValueLayer.HookupControls", msg); 
		}
	}
	
	private void HookupControls() {
		try {
			etA = (EditText)_activity.findViewById(R.id.etGeometricMagnification_a);
			etA.addTextChangedListener(_textWatcher);
			etB = (EditText)_activity.findViewById(R.id.etGeometricMagnification_b);
		    etB.addTextChangedListener(_textWatcher);
		    tvM = (TextView)_activity.findViewById(R.id.tvGeometricMagnification_M);
		    // Shows 0 until the first edit triggers Calculate.
		    tvM.setText("0");
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity, "GeometricMagnification.HookupControls: " + msg, Toast.LENGTH_LONG).show();
			Log.e("GeometricMagnification.HookupControls", msg);
		}
	}
	
	@Override
	protected void Calculate() {
		try { // b+a / a
			float a = Converter.TryParseFloat(etA.getText().toString());
			float b = Converter.TryParseFloat(etB.getText().toString());
			// Example: a = 10, b = 5 gives 15 / 10 = 1.5, shown as 1.500. With a = 0 the float
			// division yields Infinity or NaN instead of throwing.
			float m = (a+b) / a;
			tvM.setText(String.format("%.3f", m));
		} catch (Exception e) {
			String msg = e.getMessage();
			if (msg == null) msg = "Unexpected Error";
			Toast.makeText(_activity, "HalfValueLayer.HookupControls: " + msg, Toast.LENGTH_LONG).show();
			Log.e("HalfValueLayer.HookupControls", msg); 
		}
	}
}
