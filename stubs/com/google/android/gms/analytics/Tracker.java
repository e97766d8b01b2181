/*
 * Stand-in for Google Analytics' Tracker: send() logs the hit it gets, since no analytics server
 * can be reached here.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

	public static final String TAG = "Tracker";

	Tracker() {
	}

	public void send(Map<String, String> params) {
		Log.i(TAG, "hit " + params);
	}
}
