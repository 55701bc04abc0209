/*
 * Computes T2 = C1·T1/C2, the exposure time at current C2 that keeps the product C·T equal to
 * C1·T1, and shows it to three decimals in _tvT2. SetupActivity loads the layout, and SetupDisplay
 * binds the result view and the three input fields, attaching the shared _textWatcher to each
 * input. Reset and Calculate depend on those bindings. Every method shows a failure as a toast and
 * logs it rather than throwing.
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

public class ReciprocityLaw extends GenericCalcBase implements IGenericCalc {
	
	private EditText _etC1;
	/**
	 * Declared as TextView but holds the C2 EditText bound in SetupDisplay. The class only calls
	 * getText, setText and addTextChangedListener on it, which TextView provides.
	 */
	private TextView _etC2;
	private EditText _etT1;
	private TextView _tvT2;

	public ReciprocityLaw(Activity activity) {
		super(activity);
	}

	public void SetupActivity() {
		try {
			_headerTextId = R.id.tvAttenuation;
			_activity.setContentView(R.layout.reciprocitylaw_layout);
			_activity.setTitle("Reciprocity Law");	    		    		
			SetupDisplay();	    		
		} catch (Exception ex) {
			String msg = ex.getMessage() != null ? ex.getMessage()
					: "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(),
					"ReciprocityLaw.SetupActivity: " + msg,
					Toast.LENGTH_LONG).show();
			Log.e("ReciprocityLaw.SetupActivity", msg);
		}
	}
	
	public void Reset()
    {
    	try
    	{
    		_etC1.setText("");
    		_etC2.setText("");
    		_etT1.setText("");    		
    		// The result is cleared after the inputs, so it ends empty even if emptying an input
    		// caused a new value to be written.
    		_tvT2.setText("");
    	} catch (Exception ex) {
			String msg = ex.getMessage() != null ? ex.getMessage()
					: "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(),
					"ReciprocityLaw.Reset: " + msg,
					Toast.LENGTH_LONG).show();
			Log.e("ReciprocityLaw.Reset", msg);
		}
    }
	
	protected void Calculate() {
		try {
			float c1 = Converter.TryParseFloat(_etC1.getText().toString());
			float c2 = Converter.TryParseFloat(_etC2.getText().toString());
			float t1 = Converter.TryParseFloat(_etT1.getText().toString());
			
			// Example: C1 = 10, T1 = 6, C2 = 5 gives 10·6/5 = 12.000. C2 = 0 gives Infinity, or
			// NaN if C1·T1 is also 0, without an exception.
			float t2 = (c1 * t1 / c2);
			_tvT2.setText(String.format("%.3f", t2));
		} catch (Exception ex) {
			String msg = ex.getMessage() != null ? ex.getMessage()
					: "Unexpected Error";
			Toast.makeText(_activity, "ExposureDistance.Calculate: " + msg,
					Toast.LENGTH_LONG).show();
			Log.e("ExposureDistance.Calculate", msg);
		}
	}
	
	private void SetupDisplay() {
		try 
		{			
			((TextView)_activity.findViewById(R.id.tvReciprocityLaw_C1_Label)).setText(Html.fromHtml("C<sub>1</sub> = Current 1"));
			((TextView)_activity.findViewById(R.id.tvReciprocityLaw_C2_Label)).setText(Html.fromHtml("C<sub>2</sub> = Current  2"));
			((TextView)_activity.findViewById(R.id.tvReciprocityLaw_T1_Label)).setText(Html.fromHtml("T<sub>1</sub> = Time 1 at C<sub>1</sub>"));
			((TextView)_activity.findViewById(R.id.tvReciprocityLaw_T2_Label)).setText(Html.fromHtml("T<sub>2</sub> = Time 2 at C<sub>2</sub>"));
			
			_etC1 = (EditText) _activity.findViewById(R.id.etReciprocityLaw_C1);
			_etC1.addTextChangedListener(_textWatcher);
			_etC2 =  (EditText) _activity.findViewById(R.id.etReciprocityLaw_C2);
			_etC2.addTextChangedListener(_textWatcher);			
			_etT1 =  (EditText) _activity.findViewById(R.id.etReciprocityLaw_T1);
			_etT1.addTextChangedListener(_textWatcher);			
			
			// The result goes in a plain TextView without a watcher, so writing T2 does not fire
			// _textWatcher.
			_tvT2 = (TextView) _activity.findViewById(R.id.tvReciprocityLaw_T2);
			
		}
		catch (Exception ex) 
		{
			String msg = ex.getMessage() != null ? ex.getMessage() : "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(),
					"ReciprocityLaw.SetupDisplay: " + msg,
					Toast.LENGTH_LONG).show();
			Log.e("ReciprocityLaw.SetupDisplay", msg);
		}
	}
}
