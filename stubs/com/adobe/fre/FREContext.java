// Stand-in for the AIR runtime's Java API (the host): an extension context. The host hands it its
// Activity with setActivity and reads back the status events it dispatched, as "code:level", in order.
package com.adobe.fre;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FREContext {
	private Activity activity;
	private final List<String> statusEvents = new ArrayList<String>();

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level) {
		statusEvents.add(code + ":" + level);
	}

	public List<String> getStatusEvents() {
		return statusEvents;
	}
}
