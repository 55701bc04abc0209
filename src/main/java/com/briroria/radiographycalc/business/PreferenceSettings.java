/*
 * Wraps the default SharedPreferences for the what's-new flags. The constructor loads both flags
 * into fields, GetShowWhatsNew and SetShowWhatsNew work on that in-memory copy, and SaveSettings
 * writes both back with commit. The full-page flag is read by a static method straight from
 * storage each time and is never cached or saved by this class.
 */
package com.briroria.radiographycalc.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

public class PreferenceSettings {
	
	/**
	 * Initialised to the defaults so that they keep those values if ReadSettings fails.
	 */
	private boolean _showWhatsNew = ShowWhatsNew_DEFAULT;
	private boolean _whatsNewOptOut = WhatsNewOptOut_DEFAULT;
	private Context _context;
	
	public static final String ShowWhatsNew_KEY = "prefShowWhatsNew1";
	public static final boolean ShowWhatsNew_DEFAULT = true;
	
	public static final String WhatsNewOptOut_KEY = "prefWhatsNewOptOut";
	public static final boolean WhatsNewOptOut_DEFAULT = false;
	
	public static final String ShowFullPageAdd_KEY = "prefShowFullPageAdd";
	public static final boolean ShowFullPageAdd_DEFAULT = false;	
	
		
	public PreferenceSettings(Context context){
		_context = context;
		ReadSettings();
	}
	
	public boolean GetShowWhatsNew(){
		return _showWhatsNew;		
	}
	
	/**
	 * Changes only the field. The stored value stays as it was until SaveSettings runs.
	 */
	public void SetShowWhatsNew(boolean value){
		_showWhatsNew = value;
	}
	
	public boolean GetWhatsNewOptOut() {
		return _whatsNewOptOut;
	}
	
	public static boolean GetShowFullPageAdd(Context context){
		SharedPreferences sharedPrefs = PreferenceManager
		.getDefaultSharedPreferences(context);		
		return sharedPrefs.getBoolean(ShowFullPageAdd_KEY, ShowFullPageAdd_DEFAULT);		
	}	
	
	private void ReadSettings(){
		try 
		{
			SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(_context);
			_showWhatsNew = sharedPrefs.getBoolean(ShowWhatsNew_KEY, ShowWhatsNew_DEFAULT);			
			_whatsNewOptOut = sharedPrefs.getBoolean(WhatsNewOptOut_KEY, WhatsNewOptOut_DEFAULT);
		}
		catch(Exception ex){
			Toast.makeText(_context, "PS.ReadSettings: " + ex.getMessage(), Toast.LENGTH_LONG).show();
			Log.e("PS.ReadSettings", ex.getMessage());
		}
		
	}
	
	public void SaveSettings(){
		try
		{
			SharedPreferences sharedPrefs = PreferenceManager
				.getDefaultSharedPreferences(_context);
			SharedPreferences.Editor editor = sharedPrefs.edit();
			editor.putBoolean(ShowWhatsNew_KEY, _showWhatsNew);
			// _whatsNewOptOut has no setter, so this writes back the value that was read in the
			// constructor.
			editor.putBoolean(WhatsNewOptOut_KEY, _whatsNewOptOut);
			// commit writes synchronously on the calling thread.
			editor.commit();
		}
		catch(Exception ex){
			Toast.makeText(_context, "PS.SaveSettings: " + ex.getMessage(), Toast.LENGTH_LONG).show();
			Log.e("PS.SaveSettings", ex.getMessage());
		}
	}
}
