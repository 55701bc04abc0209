/*
 * Solves the inverse square law I1·D1² = I2·D2² for either I2 or D2, as chosen by a radio group.
 * _calcTypeId records which value is unknown. SetupDisplay starts in I2 mode, with _etI2 disabled
 * and unwatched. SolveFor takes the checked radio id and swaps which of _etI2 and _etD2 is
 * disabled and detached from _textWatcher, then calls Calculate. Calculate reads all four fields
 * and writes the unknown one to three decimals. SetupActivity must run before the other methods
 * because it binds the views.
 */
package com.briroria.radiographycalc.business;

import android.app.Activity;
import android.text.Html;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.briroria.radiographycalc.R;
import com.briroria.radiographycalc.business.util.Converter;

public class InverseSquareLaw extends GenericCalcBase implements IGenericCalc {

	/**
	 * Starts on the I2 radio id to match SetupDisplay, which disables _etI2 and attaches no
	 * watcher to it.
	 */
	private int _calcTypeId = R.id.rbInverseSquareLaw_I2;
	private TextView _tvI1;
	private EditText _etI1;
	private TextView _tvI2;
	private EditText _etI2;
	private TextView _tvD1;
	private EditText _etD1;
	private TextView _tvD2;
	private EditText _etD2;

	public InverseSquareLaw(Activity activity) {
		super(activity);
	}

	public void SetupActivity() {
		try {			
			_headerTextId = R.id.tvAttenuation;
			_activity.setContentView(R.layout.inversesquarelaw_layout);
			_activity.setTitle("Inverse Square Law");	    		    		
			SetupDisplay();	    		
		} catch (Exception ex) {
			String msg = ex.getMessage() != null ? ex.getMessage()
					: "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(),
					"InverseSquareLaw.SetupActivity: " + msg,
					Toast.LENGTH_LONG).show();
			Log.e("InverseSquareLaw.SetupActivity", msg);
		}
	}
	
	protected void SolveFor(int checkedId) 
    {
    	try {    		    		
			// what to solve for - i2 or d2
			_calcTypeId = 0;			
			// An id that matches neither case leaves _calcTypeId at 0 and calls nothing.
			switch (checkedId) {
			case R.id.rbInverseSquareLaw_I2:
				// calculate for i2
				_etI2.setEnabled(false);					
				// Detaching the watcher means the computed I2 that Calculate later writes into
				// this field does not fire _textWatcher.
				_etI2.removeTextChangedListener(_textWatcher);
				_etI2.setText("");
				// check for d2 value, if invalid reset
				_etD2.setEnabled(true);
				// A D2 value that is kept must parse. A NaN from TryParseFloat marks it invalid,
				// and the field is emptied before it is watched again.
				if(Float.isNaN(Converter.TryParseFloat(_etD2.getText().toString())))
					_etD2.setText(""); 
				_etD2.addTextChangedListener(_textWatcher);
				_calcTypeId = checkedId;
				Calculate();
				break;
			case R.id.rbInverseSquareLaw_D2:
				// calculate for d2
				_etI2.setEnabled(true);
				// check for i2 value, reset if invalid				
				if(Float.isNaN(Converter.TryParseFloat(_etI2.getText().toString())))
					_etI2.setText("");
				_etI2.addTextChangedListener(_textWatcher);
				_etD2.setEnabled(false);								
				// As in I2 mode, the field that receives the result loses its watcher, so writing
				// D2 does not fire _textWatcher.
				_etD2.removeTextChangedListener(_textWatcher);
				_etD2.setText("");
				_calcTypeId = checkedId;
				Calculate();
				break;			
			}
    	}
    	catch(Exception ex)
    	{
    		String msg = ex.getMessage() != null ? ex.getMessage() : "Unexpected Error";    		
    		Toast.makeText(_activity.getApplicationContext(), 
    				"InverseSquareLaw.SolveFor: " + msg, 
    				Toast.LENGTH_LONG).show();
    		Log.e("InverseSquareLaw.SolveFor", msg);		
    	}
    }
    
    /**
     * Each cleared field that has a watcher triggers Calculate with the remaining values, so
     * a derived I2, which has no watcher, is cleared again last.
     */
    public void Reset()
    {
    	try
    	{
    		_etI1.setText("");
    		_etI2.setText("");
    		_etD1.setText("");
    		_etD2.setText("");
    		if (_calcTypeId == R.id.rbInverseSquareLaw_I2)
    			_etI2.setText("");
    	} catch (Exception ex) {
			String msg = ex.getMessage() != null ? ex.getMessage()
					: "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(),
					"InverseSquareLaw.Reset: " + msg,
					Toast.LENGTH_LONG).show();
			Log.e("InverseSquareLaw.Reset", msg);
		}
    }
    
    protected void Calculate() {
		try {
			// intensities
			float i1 = Converter.TryParseFloat(_etI1.getText().toString());
			float i2 = Converter.TryParseFloat(_etI2.getText().toString());
			// distances
			float d1 = Converter.TryParseFloat(_etD1.getText().toString());
			float d2 = Converter.TryParseFloat(_etD2.getText().toString());			
			if(_calcTypeId == R.id.rbInverseSquareLaw_I2) {				
				// Example: I1 = 100, D1 = 1, D2 = 2 gives 100·1/4 = 25.000. D2 = 0 gives Infinity,
				// or NaN if I1·D1² is 0, instead of throwing.
				i2 = (i1 * (d1*d1) / (d2*d2));
				_etI2.setText(String.format("%.3f", i2));
			} else {				
				// Rearranges to D2 = sqrt(I1·D1²/I2). Example: I1 = 100, D1 = 1, I2 = 25 gives
				// sqrt(4) = 2.000. A negative ratio makes Math.sqrt return NaN, which is then
				// shown.
				d2 = (float)Math.sqrt((i1 * (d1*d1)/i2));
				_etD2.setText(String.format("%.3f", d2));
			}			
		} catch (Exception ex) {
			String msg = ex.getMessage() != null ? ex.getMessage()
					: "Unexpected Error";
			Toast.makeText(_activity,
					"InverseSquareLaw.Calculate: " + msg,
					Toast.LENGTH_LONG).show();
			Log.e("InverseSquareLaw.Calculate", msg);
		}
	}
    
    private void SetupDisplay() {
		try 
		{			
			_tvI1 = (TextView) _activity.findViewById(R.id.tvInverseSquareLaw_I1_Label);
			_tvI1.setText(Html.fromHtml("I<sub>1</sub> = Intensity 1 at D<sub>1</sub>"));
			_tvI2 = (TextView) _activity.findViewById(R.id.tvInverseSquareLaw_I2_Label);
			_tvI2.setText(Html.fromHtml("I<sub>2</sub> = Intensity 2 at D<sub>2</sub>"));
			_tvD1 = (TextView) _activity.findViewById(R.id.tvInverseSquareLaw_D1_Label);
			_tvD1.setText(Html.fromHtml("D<sub>1</sub> = Distance 1 from source"));
			_tvD2 = (TextView) _activity.findViewById(R.id.tvInverseSquareLaw_D2_Label);
			_tvD2.setText(Html.fromHtml("D<sub>2</sub> = Distance 2 from source"));
			_etI1 = (EditText) _activity.findViewById(R.id.etInverseSquareLaw_I1);
			_etI1.addTextChangedListener(_textWatcher);
			_etI2 = (EditText) _activity.findViewById(R.id.etInverseSquareLaw_I2);
			// I2 mode is the default, so _etI2 starts disabled and gets no watcher here. SolveFor
			// attaches one when D2 is chosen.
			_etI2.setEnabled(false);			
			_etD1 = (EditText) _activity.findViewById(R.id.etInverseSquareLaw_D1);
			_etD1.addTextChangedListener(_textWatcher);
			_etD2 = (EditText) _activity.findViewById(R.id.etInverseSquareLaw_D2);
			_etD2.addTextChangedListener(_textWatcher);
			((RadioGroup)_activity.findViewById(R.id.rbInverseSquareLaw)).setOnCheckedChangeListener(_radioButtonListener);
			((RadioButton)_activity.findViewById(R.id.rbInverseSquareLaw_I2)).setText(Html.fromHtml("I<sub>2</sub>"));
			((RadioButton)_activity.findViewById(R.id.rbInverseSquareLaw_D2)).setText(Html.fromHtml("D<sub>2"));
		}
		catch (Exception ex) 
		{
			String msg = ex.getMessage() != null ? ex.getMessage() : "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(),
					"InverseSquareLaw.SetupDisplay: " + msg,
					Toast.LENGTH_LONG).show();
			Log.e("InverseSquareLaw.SetupDisplay", msg);
		}
	}
}
