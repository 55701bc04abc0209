/*
 * Hosts one radiography calculator, chosen by the srcButtonId extra passed by the launching
 * activity. onCreate reads that id, then Setup builds the matching IGenericCalc, lets it set up
 * the screen, and adds the banner ad. The options menu's reset item calls Reset on the same
 * calculator instance. Errors during creation or setup are shown as a toast and logged rather than
 * ending the activity.
 */
package com.briroria.radiographycalc;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.briroria.radiographycalc.business.Attenuation;
import com.briroria.radiographycalc.business.ExposureDistance;
import com.briroria.radiographycalc.business.FilmDensityExposure;
import com.briroria.radiographycalc.business.GeometricMagnification;
import com.briroria.radiographycalc.business.GeometricUnsharpness;
import com.briroria.radiographycalc.business.HalfValueLayer;
import com.briroria.radiographycalc.business.IGenericCalc;
import com.briroria.radiographycalc.business.IndicationDepth;
import com.briroria.radiographycalc.business.InverseSquareLaw;
import com.briroria.radiographycalc.business.ReciprocityLaw;

public class GenericCalcActivity extends BaseActivity
{
	/**
	 * Id of the button that started this activity; it selects both the calculator and its layout.
	 */
	int _srcButtonId; 
	
	/**
	 * Stays null until Setup matches a known button id, and stays null for any other id.
	 */
	private IGenericCalc _genericCalc;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		try
		{
			// If the intent carries no extras, getExtras returns null, this throws, and the catch
			// reports it, so Setup never runs; a missing key yields 0, which matches no case.
			_srcButtonId = getIntent().getExtras().getInt("srcButtonId");

			getIntent().addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			
			Setup();
		}
		catch (Exception ex)
		{
			String message = ex.getMessage();
			if (message == null)
			{
				message = "Unexpected Error";
			}
			
			Toast.makeText(this, "GenericCalcActivity.onCreate: " + message, Toast.LENGTH_LONG).show();
			
			Log.e("GenericCalcActivity.onCreate", message);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		getMenuInflater().inflate(R.menu.generic_calc, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		try
		{
			// Only the reset item acts, but the method returns true for every item, so no
			// selection is passed on.
			if (item.getItemId() == R.id.action_reset)
			{
				if(_genericCalc != null)
				{
					_genericCalc.Reset();						
				}
			}
		}
		catch (Exception ex)
		{
			Toast.makeText(this, "MainActivity.onOptionsItemSelected: " + ex.getMessage(), Toast.LENGTH_LONG).show();
		}

		return true;
	}
	
	private void Setup()
	{
		try
		{
			// An id not listed here leaves _genericCalc null, so SetupActivity is skipped but the
			// banner is still set up.
			switch (_srcButtonId) 
			{
				case R.id.btnAttenuation:
					_genericCalc = new Attenuation(this);
					break;
				case R.id.btnExposureDistance:
					_genericCalc = new ExposureDistance(this);
					break;
			   	case R.id.btnFilmDensityExposure:
			   		_genericCalc = new FilmDensityExposure(this);
			   		break;
			   	case R.id.btnGeometricMagnification:
			   		_genericCalc = new GeometricMagnification(this);
			   		break;
			   	case R.id.btnGeometricUnsharpness:
			   		_genericCalc = new GeometricUnsharpness(this);
			   		break;
			   	case R.id.btnHalfValueLayer:
			   		_genericCalc = new HalfValueLayer(this);
			   		break;
			   	case R.id.btnIndicationDepth:
			   		_genericCalc = new IndicationDepth(this);
			   		break;
			   	case R.id.btnInverseSquareLaw:
			   		_genericCalc = new InverseSquareLaw(this);
			   		break;
			   	case R.id.btnReciprocityLaw:
			   		_genericCalc = new ReciprocityLaw(this);
			   		break;
			}
			
			if(_genericCalc != null)
			{
				_genericCalc.SetupActivity();
			}

			// Banner setup looks up the ad container in the current content view, so it comes
			// after the calculator's own setup.
			setupBannerAdd();
		}
		catch (Exception ex)
		{
			String message = ex.getMessage();
			if (message == null)
			{
				message = "Unexpected Error";
			}
			
			Toast.makeText(this, "GenericCalcActivity.Setup: " + message, Toast.LENGTH_LONG).show();
			
			Log.e("GenericCalcActivity.Setup", message);
		}
	}

	/**
	 * Maps the same button ids to their layout resources and returns 0 when none matches or an
	 * exception is caught.
	 */
	private int GetViewId()
	{
		int viewId = 0;
		
		try
		{
			switch (_srcButtonId) 
			{
				case R.id.btnAttenuation:
					viewId = R.layout.attenuation_layout;
					break;
				case R.id.btnExposureDistance:
					viewId = R.layout.exposuredistance_layout;
					break;
			   	case R.id.btnFilmDensityExposure:
			   		viewId = R.layout.filmdensityexposure_layout;
			   		break;
			   	case R.id.btnGeometricMagnification:
			   		viewId = R.layout.geometricmagnification_layout;
			   		break;
			   	case R.id.btnGeometricUnsharpness:
			   		viewId = R.layout.geometricunsharpness_layout;
			   		break;
			   	case R.id.btnHalfValueLayer:
			   		viewId = R.layout.halfvaluelayer_layout;
			   		break;
			   	case R.id.btnIndicationDepth:
			   		viewId = R.layout.indicationdepth_layout;
			   		break;
			   	case R.id.btnInverseSquareLaw:
			   		viewId = R.layout.inversesquarelaw_layout;
			   		break;
			   	case R.id.btnReciprocityLaw:
			   		viewId = R.layout.reciprocitylaw_layout;
			   		break;
			}
		}
		catch (Exception ex)
		{
			String message = ex.getMessage();
			if (message == null)
			{
				message = "Unexpected Error";
			}
			
			Toast.makeText(this, "GenericCalcActivity.Setup: " + message, Toast.LENGTH_LONG).show();
			
			Log.e("GenericCalcActivity.Setup", message);
		}

		return viewId;
	}
}
