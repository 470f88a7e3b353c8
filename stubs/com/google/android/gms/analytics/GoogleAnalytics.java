/*
 * Stand-in for Google Analytics' GoogleAnalytics (an analytics service, not rebuilt here): one per
 * process, it makes trackers from their configuration XML.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private final Context context;

	private GoogleAnalytics(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics(context);
		}
		return instance;
	}

	public Tracker newTracker(int configResId) {
		return new Tracker(context.getResources().getXml(configResId));
	}
}
