/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. It shows no ad and calls
 * no server; it holds only the members this app calls.
 */
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
	private final List<String> _testDevices;

	private AdRequest(List<String> testDevices) {
		_testDevices = testDevices;
	}

	public static class Builder {
		private final List<String> _testDevices = new ArrayList<String>();

		public Builder addTestDevice(String deviceId) {
			_testDevices.add(deviceId);
			return this;
		}

		public AdRequest build() {
			return new AdRequest(new ArrayList<String>(_testDevices));
		}
	}
}
