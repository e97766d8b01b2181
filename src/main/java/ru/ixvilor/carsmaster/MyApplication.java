/*
 * Keeps the app's single analytics tracker, built from the tracker XML; getTracker is
 * synchronized, so concurrent first calls cannot build two.
 */
package ru.ixvilor.carsmaster;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends Application {
	
	private Tracker mTracker;
	
	/**
	 * The one analytics tracker of the app, made on the first call.
	 */
	public synchronized Tracker getTracker() {
		if (mTracker == null)
			mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.tracker);
		return mTracker;
	}
}
