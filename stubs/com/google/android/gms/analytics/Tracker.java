/*
 * Stand-in for Google Analytics' Tracker (an analytics service, not rebuilt here): nothing leaves
 * the device; each hit is written to Logcat under the tag "Analytics", with the tracking id of the
 * tracker's configuration (the string ga_trackingId) and the screen name set.
 */
package com.google.android.gms.analytics;

import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;

public class Tracker {

	private String trackingId;
	private String screenName;

	Tracker(XmlResourceParser config) {
		try {
			for (int event = config.next(); event != XmlPullParser.END_DOCUMENT; event = config.next()) {
				if (event == XmlPullParser.START_TAG
						&& "ga_trackingId".equals(config.getAttributeValue(null, "name"))) {
					trackingId = config.nextText();
				}
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("Unreadable tracker configuration", e);
		} finally {
			config.close();
		}
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void send(Map<String, String> params) {
		Log.i("Analytics", trackingId + " screen=" + screenName + " " + params);
	}
}
