package com.altarex.commons.apprater;

import static com.altarex.commons.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarex.commons.pref.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

	/**
	 * One day in milliseconds: 86,400,000.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private static void assertPostponedBy(Activity activity, long days) {
		// The stored time must be now plus the given days, within one minute. For example, seven
		// days is now plus 604,800,000 ms.
		assertEquals(System.currentTimeMillis() + days * DAY, PreferenceUtil.getNextLaunch(activity), 60000);
	}

	/** Presses the dialog's button that reads the given text. */
	private static Dialog press(String text) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's content holds one view group whose children are the buttons, each one a
		// TextView.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			if (((TextView) buttons.getChildAt(i)).getText().toString().startsWith(text))
				buttons.getChildAt(i).performClick();
		}
		return dialog;
	}

	@Test
	public void promptsFromTheFifthLaunchOnceTheTimeHasPassed() {
		// The first launch only stores a next-prompt time seven days ahead.
		AppRater.show(activity);
		assertPostponedBy(activity, 7);
		// -1 puts that time before now, so only the launch count still holds the prompt back.
		PreferenceUtil.saveNextLaunch(activity, -1);
		for (int launch = 2; launch <= 4; launch++)
			AppRater.show(activity);
		// Launches two to four show nothing.
		assertNull(ShadowDialog.getLatestDialog());

		AppRater.show(activity);
		// The fifth launch shows the dialog.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Rate Broker", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
		// Every call to show counts as a launch: five here.
		assertEquals(5, PreferenceUtil.getLaunchCount(activity));
	}

	@Test
	public void waitsWhileTheNextPromptTimeLiesAhead() {
		PreferenceUtil.saveLaunchCount(activity, 5);
		PreferenceUtil.saveNextLaunch(activity, 1);
		AppRater.show(activity);
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void likeOpensTheStoreAndPostponesFiftyDays() {
		AppRater.showRateDialog(activity);
		// Pressing a button dismisses the dialog.
		assertFalse(press("I like Broker!").isShowing());

		// The store link uses the market scheme and the app's package id.
		assertEquals(Uri.parse("market://details?id=com.zenvodor.broker"),
				shadowOf(activity).getNextStartedActivity().getData());
		assertPostponedBy(activity, 50);
		// The choice is sent as an AppRater event with the action Like.
		assertTrue(logs("Analytics").contains("category=AppRater, action=Like}"));
	}

	@Test
	public void likeOpensTheWebPageWhenNoAppTakesTheMarketLink() {
		String webUrl = "https://play.google.com/store/apps/details?id=com.zenvodor.broker";
		// Only the web URL gets a handler, and checkActivities makes starting an intent that has
		// none fail. So the market link fails and the web page opens instead.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)), new ResolveInfo());
		shadowOf(activity.getApplication()).checkActivities(true);

		AppRater.showRateDialog(activity);
		press("I like");
		assertEquals(Uri.parse(webUrl), shadowOf(activity).getNextStartedActivity().getData());
		// The failed market start is reported as an exception hit.
		assertTrue(logs("Analytics").contains("description=Unable open activity | "));
	}

	@Test
	public void needsImprovementMailsSupportAndPostponesFiftyDays() {
		AppRater.showRateDialog(activity);
		press("Needs Improvement");

		// The started intent is a chooser, and the mail intent is its EXTRA_INTENT.
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		// The subject joins the app name and the version in brackets.
		assertEquals("Broker needs Improvement! (v1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertPostponedBy(activity, 50);
	}

	@Test
	public void remindMeLaterPostponesTenDays() {
		AppRater.showRateDialog(activity);
		assertFalse(press("Remind me later").isShowing());

		// Remind me later starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertPostponedBy(activity, 10);
	}
}
