/*
 * Wraps Google Analytics. Trackers are created lazily per TrackerName and cached in a static map,
 * and the helpers build event, exception and screen-view hits and send them through the app
 * tracker. The send helpers swallow every error, so analytics calls do not fail their callers.
 * sendException falls back to the application context when it is given none.
 */
package com.altarex.commons.analytics;

import android.content.Context;
import android.util.Log;

import com.altarex.commons.GlobalApp;
import com.altarex.commons.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
	public enum TrackerName {
		APP_TRACKER,
		GLOBAL_TRACKER,
		ECOMMERCE_TRACKER,
	}

	private static Map<TrackerName, Tracker> trackerMap = new HashMap<TrackerName, Tracker>();

	/**
	 * Gets the default tracker for the app.
	 * 
	 * @param context
	 *            Android context
	 * @return tracker Tracker instance
	 */
	synchronized public static Tracker getTracker(Context context) {
		return getTracker(context, TrackerName.APP_TRACKER);
	}

	/**
	 * Gets the tracker based on the <code>TrackerName</code>
	 * 
	 * @param context
	 *            Android context
	 * @param trackerId
	 *            Tracker Name
	 * @return tracker Tracker
	 */
	synchronized public static Tracker getTracker(Context context,
			TrackerName trackerId) {
		Tracker tracker = null;
		
		GoogleAnalytics ga = GoogleAnalytics.getInstance(context);
		// Creates each tracker at most once and returns the cached instance afterwards; the
		// synchronized methods keep two threads from creating the same one twice.
		if (!trackerMap.containsKey(trackerId)) {

			switch (trackerId) {
			case APP_TRACKER:
				tracker = ga.newTracker(R.xml.app_tracker);
				break;
			case GLOBAL_TRACKER:
				tracker = ga.newTracker(R.xml.global_tracker);
				break;
			// ECOMMERCE_TRACKER reuses the app tracker configuration but is stored as its own
			// Tracker instance.
			case ECOMMERCE_TRACKER:
				tracker = ga.newTracker(R.xml.app_tracker);
				break;
			}
			trackerMap.put(trackerId, tracker);
		}
		return trackerMap.get(trackerId);
	}

	public static void sendEvent(Context context, String category, String action) {
		// -1 stands for no value and null for no label; the full overload leaves those fields
		// unset.
		sendEvent(context, category, action, null, -1);
	}

	public static void sendEvent(Context context, String category,
			String action, String label) {
		sendEvent(context, category, action, label, -1);
	}

	public static void sendEvent(Context context, String category,
			String action, String label, long value) {

		try {
			HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
			event.setCategory(category);
			event.setAction(action);
			if (label != null)
				event.setLabel(label);
			
			// Because -1 means "unset", an event value of -1 itself cannot be sent.
			if (value != -1)
				event.setValue(value);

			getTracker(context).send(event.build());
		} catch (Throwable e) {

		}
	}

	public static void sendException(String message, Throwable throwable,
			boolean isFatal) {
		// Passing null makes the full overload use the application context; this overload and the
		// next always include the stack trace.
		sendException(null, message, throwable, true, isFatal);
	}

	public static void sendException(Context context, String message,
			Throwable throwable, boolean isFatal) {
		sendException(context, message, throwable, true, isFatal);
	}

	public static void sendException(Context context, String message,
			Throwable throwable, boolean includeStackTrace, boolean isFatal) {
		try {
			if (context == null)
				context = GlobalApp.getAppContext();

			HitBuilders.ExceptionBuilder exceptionBuilder = new HitBuilders.ExceptionBuilder();
			exceptionBuilder.setFatal(isFatal);

			// The description joins the message, the throwable's message and its stack trace with
			// " | ".
			if (includeStackTrace)
				exceptionBuilder.setDescription(message + " | "
						+ throwable.getMessage() + " | "
						+ Log.getStackTraceString(throwable));
			else
				exceptionBuilder.setDescription(message);

			getTracker(context).send(exceptionBuilder.build());
		} catch (Throwable e) {

		}
	}

	public static void sendScreenView(Context context, String screen) {
		try {
			Tracker t = getTracker(context);
			t.setScreenName(screen);
			// The screen name stays set on the shared tracker, so later hits from it carry it too.
			t.send(new HitBuilders.AppViewBuilder().build());
		} catch (Throwable e) {

		}
	}

}
