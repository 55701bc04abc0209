/*
 * Computes the depth of an indication as d = t·S_D/S_M and shows it to three decimals.
 * SetupActivity must run first: it loads the layout, and SetupDisplay then binds the views and
 * attaches the shared _textWatcher to the three inputs. Until that happens the fields are null.
 * Calculate reads the inputs and writes _tvD, and Reset empties the inputs and the result. Each
 * method catches any exception and reports it as a toast and a log entry instead of throwing.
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

public class IndicationDepth extends GenericCalcBase implements IGenericCalc {
	
	private TextView _tvD;	
	private EditText _etT;
	private EditText _etSd;
	private EditText _etSm;	

	public IndicationDepth(Activity activity)
    {
		super(activity);    	
    }
    
    public void SetupActivity(){
    	try
    	{
    		_headerTextId = R.id.tvAttenuation;
			_activity.setContentView(R.layout.indicationdepth_layout);
			_activity.setTitle("Indication Depth");	    		    		
			SetupDisplay();	    		
    	}
    	catch(Exception ex)
    	{
    		// getMessage() can be null, so the fixed fallback makes sure the toast and the log
    		// always get text.
    		String msg = ex.getMessage() != null ? ex.getMessage() : "Unexpected Error"; 
    		Toast.makeText(_activity.getApplicationContext(),
					"IndicationDepth.SetupActivity: " + msg,
					Toast.LENGTH_LONG).show();
    		Log.e("IndicationDepth.SetupActivity", msg);
    	}
    }  
    
    public void Reset()
    {
    	try
    	{
    		// The fields are only bound by SetupActivity, so calling this earlier throws a
    		// NullPointerException, which the catch below reports.
    		_etT.setText("");
    		_etSd.setText("");
    		_etSm.setText("");
    		_tvD.setText("");
    	} 
    	catch (Exception ex) 
    	{
    		String msg = ex.getMessage() != null ? ex.getMessage() : "Unexpected Error"; 
    		Toast.makeText(_activity.getApplicationContext(),
					"IndicationDepth.Reset: " + msg,
					Toast.LENGTH_LONG).show();
    		Log.e("IndicationDepth.Reset", msg);
		}
    }    
    
    protected void Calculate()     
    {   
    	try
    	{    		
    		float t, sm, sd, d;    		
    		t = Converter.TryParseFloat(_etT.getText().toString());
    		sd = Converter.TryParseFloat(_etSd.getText().toString());
    		sm = Converter.TryParseFloat(_etSm.getText().toString());
    		// Example: t = 20, S_D = 3, S_M = 12 gives 20·3/12 = 5, shown as 5.000. Float division
    		// never throws: S_M = 0 gives Infinity, or NaN if t·S_D is also 0, and that word is
    		// displayed.
    		d = t * sd / sm;
    		// %.3f rounds to three decimals using the default locale, so the decimal separator
    		// follows the device settings.
    		_tvD.setText(String.format("%.3f", d));
    	} 
    	catch (Exception ex) 
    	{
    		String msg = ex.getMessage() != null ? ex.getMessage() : "Unexpected Error"; 
    		Toast.makeText(_activity, 
    				"IndicationDepth.Calculate: " + msg, 
    				Toast.LENGTH_LONG).show();
    		Log.e("IndicationDepth.Calculate", msg);		
    	}    	
    }
    
    private void SetupDisplay() {
		try 
		{			
			((TextView)_activity.findViewById(R.id.tvIndicationDepth_SD_Label)).setText(Html.fromHtml("S<sub>D</sub> = Shift of defect image on the film  "));			
			((TextView)_activity.findViewById(R.id.tvIndicationDepth_SM_Label)).setText(Html.fromHtml("S<sub>M</sub> = Shift of surface marker on the film"));
			
			// The result goes in a plain TextView with no watcher, so writing d into it does not
			// fire _textWatcher.
			_tvD = (TextView) _activity.findViewById(R.id.tvIndicationDepth_D);			
			_etT = (EditText) _activity.findViewById(R.id.etIndicationDepth_t);
			_etT.addTextChangedListener(_textWatcher);
			_etSd = (EditText) _activity.findViewById(R.id.etIndicationDepth_SD);
			_etSd.addTextChangedListener(_textWatcher);
			_etSm = (EditText) _activity.findViewById(R.id.etIndicationDepth_SM);
			_etSm.addTextChangedListener(_textWatcher);			
		}
		catch (Exception ex) 
		{
			String msg = ex.getMessage() != null ? ex.getMessage() : "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(),
					"IndicationDepth.SetupDisplay: " + msg,
					Toast.LENGTH_LONG).show();
			Log.e("IndicationDepth.SetupDisplay", msg);
		}
	}



}
