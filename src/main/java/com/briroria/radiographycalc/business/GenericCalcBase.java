/*
 * Shared base for the calculator screens: it holds the host activity, the id of an optional header
 * label, and two listeners that forward UI events to hooks the subclasses override. The text
 * watcher calls Calculate on every text change, and the radio-group listener calls SolveFor with
 * the checked id; both reach the subclass override through normal dynamic dispatch. SetHeaderText
 * writes to the header label only when a positive id has been set.
 */
package com.briroria.radiographycalc.business;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.briroria.radiographycalc.R;

public class GenericCalcBase {
	protected Activity _activity;
	/**
	 * Zero means no header, and SetHeaderText then does nothing.
	 */
	protected int _headerTextId = 0;

	public GenericCalcBase(Activity activity) {
		_activity = activity;
	}

	/**
	 * Created with each instance, so subclass views can attach it; only onTextChanged acts, and it
	 * fires on every keystroke and on every programmatic setText.
	 */
	protected TextWatcher _textWatcher = new TextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			try {
				Calculate();
			} catch (Exception e) {
				String msg = e.getMessage();
				if (msg == null) msg = "Unexpected Error";
				Toast.makeText(_activity.getApplicationContext(), "GCB.TW.onTextChanged: " + msg, Toast.LENGTH_LONG).show();
				Log.e("GCB.TW.onTextChanged", msg);
			}
		}
		
	};
	
	protected RadioGroup.OnCheckedChangeListener _radioButtonListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			try {
				SolveFor(checkedId);
			} catch (Exception e) {
				String msg = e.getMessage();
				if (msg == null) msg = "Unexpected Error";
				Toast.makeText(_activity.getApplicationContext(), "GCB.TW.onCheckedChanged: " + msg, Toast.LENGTH_LONG).show();
				Log.e("GCB.TW.onCheckedChanged", msg);
			}
		}
	};
	

	protected void SetHeaderText(String msg) {
		try {
			SetHeaderText(msg, false);
		} catch (Exception e) {
			String message = e.getMessage();
			if (message == null) message = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "GCB.SetHeaderText: " + message, Toast.LENGTH_LONG).show();
			Log.e("GCB.SetHeaderText", message);
		}
	}

	protected void SetHeaderText(String msg, boolean flashAlert) {
		try {
			// The lookup searches the current content view, so it must follow setContentView.
			// Flash colors are never reverted here; a later call without the flag keeps them.
			if (_headerTextId > 0) {
				TextView tv = (TextView)_activity.findViewById(_headerTextId);
				tv.setText(msg);
				if (flashAlert) {
					tv.setBackgroundResource(R.color.yellow);
					tv.setTextColor(_activity.getResources().getColor(R.color.black));
				}
			}
		} catch (Exception e) {
			String message = e.getMessage();
			if (message == null) message = "Unexpected Error";
			Toast.makeText(_activity.getApplicationContext(), "GCB.SetHeaderText1: " + message, Toast.LENGTH_LONG).show();
			Log.e("GCB.SetHeaderText1", message);
		}
	}


	// Overridden by each calculator; invoked whenever an input changes.
	protected void Calculate() {
		
	}

	// Overridden by calculators that let the user pick which value to solve for.
	protected void SolveFor(int checkedId) {
		
	}

}
