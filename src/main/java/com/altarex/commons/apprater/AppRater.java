/*
 * Decides on each call whether to ask the user to rate the app, and builds the rating dialog. show
 * counts launches in preferences, capped at MIN_LAUNCHES_UNTIL_PROMPT, and reads a stored
 * next-prompt time, creating it through saveNextLaunch with MIN_DAYS_UNTIL_PROMPT when it is
 * missing. The dialog appears once both the launch count and that time are reached. Each button
 * stores a new time through saveNextLaunch, with 50 days after liking or asking for improvement
 * and 10 after "Remind me later", and logs an Analytics event.
 */
package com.altarex.commons.apprater;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altarex.commons.analytics.Analytics;
import com.altarex.commons.pref.PreferenceUtil;
import com.altarex.commons.util.AppUtil;
import com.altarex.commons.util.DialogUtil;

public class AppRater {
	private final static int MIN_LAUNCHES_UNTIL_PROMPT = 5;
	private static int MIN_DAYS_UNTIL_PROMPT = 7;
	private static int MAX_DAYS_AFTER_RATING = 50;
	private static int MAX_REMINDER_DAYS = 10;

	public static void show(final Context context) {
		show(context, AppUtil.getAppName(context),
				AppUtil.getAppVersion(context));
	}

	public static void show(final Context context, String appName,
			String appVersion) {
		show(context, appName, appVersion, context.getPackageName());
	}

	public static void show(final Context context, String appName,
			String appVersion, String appPackage) {

		// Example: a stored count of 4 gives 5, which is saved and meets the threshold; after that
		// the stored value stays 5 and every call computes 6, so the launch condition keeps
		// holding.
		final long launchCount = PreferenceUtil.getLaunchCount(context) + 1; // add
																				// 1
		if (launchCount <= MIN_LAUNCHES_UNTIL_PROMPT) // increment only if not
														// above
														// MIN_LAUNCHES_UNTIL_PROMPT -
														// to avoid wrap around
			PreferenceUtil.saveLaunchCount(context, launchCount);

		// Did the user previously elect to "Remind me later…"?
		long nextLaunch = PreferenceUtil.getNextLaunch(context);
		// Zero means no time is stored yet; the value returned by saveNextLaunch is used for this
		// call's check.
		if (nextLaunch == 0) {
			nextLaunch = PreferenceUtil.saveNextLaunch(context,
					MIN_DAYS_UNTIL_PROMPT);
		}

		// Has the user been using the app for long enough?
		if (launchCount >= MIN_LAUNCHES_UNTIL_PROMPT
				&& System.currentTimeMillis() >= nextLaunch) {
			showRateDialog(context, appName, appVersion, appPackage);
		}

	}

	public static void showRateDialog(final Context context) {
		showRateDialog(context, AppUtil.getAppName(context),
				AppUtil.getAppVersion(context), context.getPackageName());
	}

	public static void showRateDialog(final Context context,
			final String appName, final String appVersion,
			final String appPackage) {
		final Dialog dialog = new Dialog(context);
		dialog.setTitle("Rate " + appName);

		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(context);
		tv.setText("If you feel " + appName
				+ " is useful, please take a moment to rate it. Thanks for your support!");
		// setWidth takes pixels, so the text width does not scale with screen density.
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button likeButton = new Button(context);
		likeButton.setText("I like " + appName + "!");
		likeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogUtil.showAppStore(context, appPackage);
				// Stores the same day count as the improvement button, so liking and asking for
				// improvement both delay the next prompt alike.
				PreferenceUtil.saveNextLaunch(context, MAX_DAYS_AFTER_RATING);

				dialog.dismiss();
				Analytics.sendEvent(context, "AppRater", "Like");
			}
		});
		ll.addView(likeButton);

		Button improvementButton = new Button(context);
		improvementButton.setText("Needs Improvement!");
		improvementButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				DialogUtil.showMailIntent(context, appName
						+ " needs Improvement! (v" + appVersion + ")");
				PreferenceUtil.saveNextLaunch(context, MAX_DAYS_AFTER_RATING);

				dialog.dismiss();
				Analytics.sendEvent(context, "AppRater", "Needs Improvement");
			}
		});
		ll.addView(improvementButton);

		Button remindButton = new Button(context);
		remindButton.setText("Remind me later...");
		remindButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PreferenceUtil.saveNextLaunch(context, MAX_REMINDER_DAYS);

				dialog.dismiss();
				Analytics.sendEvent(context, "AppRater", "Remind me later");
			}
		});
		ll.addView(remindButton);

		dialog.setContentView(ll);
		dialog.show();
	}
}
