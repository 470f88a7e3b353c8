/*
 * Checks the analytics helpers by reading the "Analytics" log, where each hit shows the tracking
 * id, the current screen name and the hit's parameters. It covers event hits with and without
 * label and value, and exception hits whose description joins the text, the message and the stack
 * trace with " | ". It also covers screen views, the null-throwable case, and one cached tracker
 * for each tracker name.
 */
package com.altarex.commons.analytics;

import static com.altarex.commons.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void sendsEventsExceptionsAndScreenViews() {
		Analytics.sendEvent(context, "Search", "Submit", "word", 3);
		// true marks the hit as fatal.
		Analytics.sendException(context, "Loading", new IllegalStateException("broken"), true);
		Analytics.sendScreenView(context, "Main");

		// the screen name stays set on the cached tracker, so hits are matched from their parameters on
		assertTrue(logs("Analytics").startsWith("UA-00000000-1 screen="));
		// Matching from the space before the braces skips the screen part, whatever screen the
		// tracker held at the time.
		assertTrue(logs("Analytics").contains(" {type=event, category=Search, action=Submit, label=word, value=3}\n"));
		assertTrue(logs("Analytics").contains(" {type=exception, fatal=true, description=Loading | broken | "
				+ "java.lang.IllegalStateException: broken\n\tat com.altarex.commons.analytics.AnalyticsTest"));
		// The screen view sets screen=Main and is the last line.
		assertTrue(logs("Analytics").endsWith("UA-00000000-1 screen=Main {type=screenview}\n"));
	}

	@Test
	public void leavesOutAbsentLabelAndValue() {
		// With no label or value the hit lists only category and action; a label alone adds only
		// label.
		Analytics.sendEvent(context, "Home", "Open");
		Analytics.sendEvent(context, "Home", "Open", "label");

		assertTrue(logs("Analytics").contains(" {type=event, category=Home, action=Open}\n"));
		assertTrue(logs("Analytics").contains(" {type=event, category=Home, action=Open, label=label}\n"));
	}

	@Test
	public void sendsNothingForANullThrowableAndUsesTheAppContextWhenGivenNone() {
		// A null throwable sends no hit, so the log stays empty.
		Analytics.sendException(context, "nothing thrown", null, false);
		assertEquals("", logs("Analytics"));

		// The overload without a context still sends the hit, through the application context.
		Analytics.sendException("no context", new RuntimeException("x"), false);
		assertTrue(logs("Analytics").contains("description=no context | x | java.lang.RuntimeException: x"));
	}

	@Test
	public void cachesOneTrackerForEachName() {
		Tracker app = Analytics.getTracker(context);
		// getTracker(context) returns the same cached object as the APP_TRACKER name.
		assertSame(app, Analytics.getTracker(context, Analytics.TrackerName.APP_TRACKER));
		// Another name gets a tracker of its own.
		assertNotSame(app, Analytics.getTracker(context, Analytics.TrackerName.ECOMMERCE_TRACKER));

		// An empty hit is enough to show the global tracker's id, which differs from the app
		// tracker's.
		Analytics.getTracker(context, Analytics.TrackerName.GLOBAL_TRACKER).send(new java.util.HashMap<String, String>());
		assertTrue(logs("Analytics").startsWith("UA-00000000-2 "));
	}
}
