// Stand-in for the Google Analytics v2 SDK, whose server can't be had: a hit goes to the Android log.
package com.google.analytics.tracking.android;

import android.util.Log;

public class Tracker {
	private final String trackingId;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void sendEvent(String category, String action, String label, Long value) {
		Log.i("GAV2", trackingId + " event: " + category + ", " + action + ", " + label + ", " + value);
	}
}
