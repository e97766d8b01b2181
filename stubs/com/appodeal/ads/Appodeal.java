/*
 * Stand-in for the Appodeal ad service, which is not served: only the members the app calls.
 * No ad network is reachable here, so no ad ever loads; show() logs the ad type it was asked for.
 */
package com.appodeal.ads;

import android.app.Activity;
import android.util.Log;

public class Appodeal {

	public static final String TAG = "Appodeal";

	public static void disableLocationPermissionCheck() {
	}

	public static void initialize(Activity activity, String appKey, int adTypes) {
		Log.i(TAG, "initialize types " + adTypes);
	}

	public static boolean isLoaded(int adType) {
		return false;
	}

	/**
	 * Only logs and returns false; Appodeal itself displays an ad of the given type.
	 */
	public static boolean show(Activity activity, int adType) {
		Log.i(TAG, "show " + adType);
		return false;
	}
}
