/*
 * Stand-in for Google Analytics, which cannot be had here: only the members the app calls.
 * It hands out trackers that log their hits instead of sending them.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null)
			instance = new GoogleAnalytics();
		return instance;
	}

	/**
	 * configResId is ignored here; Google Analytics configures the new tracker from that XML.
	 */
	public Tracker newTracker(int configResId) {
		return new Tracker();
	}
}
