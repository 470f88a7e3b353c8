/*
 * Exercises DialogUtil on a real Robolectric activity: it checks the alert, toast and progress
 * dialogs it shows and the intents it starts for sharing, mailing and opening the app store.
 * Started intents are read back from the activity's shadow in the order they were started. Share
 * and mail go through a chooser, whose EXTRA_INTENT carries the actual intent; nextChosen unwraps
 * that intent.
 */
package com.altarex.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.altarex.commons.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogUtilTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Takes the next started intent, which is expected to be a chooser, and returns the intent it
	 * wraps. Each call uses up one started intent, so calls must follow the calls that start
	 * activities one for one.
	 */
	private Intent nextChosen() {
		return shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
	}

	@Test
	public void showsDialogsAndASingleToast() {
		// Title, message and icon are passed as resource ids; the test then checks that the dialog
		// is shown, that its message is the resolved text, and that the positive button carries
		// the platform's OK label.
		AlertDialog alert = DialogUtil.alert(activity, android.R.string.dialog_alert_title,
				android.R.string.unknownName, android.R.drawable.ic_dialog_alert);
		assertTrue(alert.isShowing());
		assertEquals(activity.getString(android.R.string.unknownName), shadowOf(alert).getMessage());
		assertEquals(activity.getString(android.R.string.ok),
				alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

		// Toasts can be made from text or from a resource id.
		DialogUtil.toastMakeText(activity, "first", Toast.LENGTH_SHORT);
		Toast first = ShadowToast.getLatestToast();
		DialogUtil.toastMakeText(activity, android.R.string.ok, Toast.LENGTH_SHORT);
		// Showing a second toast cancels the one still held, so only the newest toast stays
		// active.
		assertTrue(shadowOf(first).isCancelled());
		assertFalse(shadowOf(ShadowToast.getLatestToast()).isCancelled());
		assertEquals(activity.getString(android.R.string.ok), ShadowToast.getTextOfLatestToast());

		ProgressDialog progress = DialogUtil.showProgress(activity);
		assertTrue(progress.isShowing());
		// The progress dialog is shown at once and is the most recently created dialog.
		assertEquals(progress, ShadowDialog.getLatestDialog());
	}

	@Test
	public void startsShareMailAndStoreIntents() {
		DialogUtil.showShareDialog(activity, "Share", "Subject", "Body");
		// The chooser carries the title; the wrapped intent is plain text with the body as
		// EXTRA_TEXT.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertEquals("Body", share.getStringExtra(Intent.EXTRA_TEXT));

		DialogUtil.showShareThisApp(activity);
		// The share-this-app text ends with a newline followed by the store page link for the
		// broker app's package.
		assertTrue(nextChosen().getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("\nhttp://play.google.com/store/apps/details?id=com.zenvodor.broker"));

		// The store intent is started directly rather than through a chooser, with a market-scheme
		// URI built from the package name.
		DialogUtil.showAppStore(activity, "org.example.app");
		assertEquals(Uri.parse("market://details?id=org.example.app"),
				shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void mailsTheSupportAddressOfTheManifestBeforeTheConstant() {
		// With no support address in the manifest meta-data, the mail goes to the built-in
		// constant address.
		DialogUtil.showMailIntent(activity, "Hello");
		Intent mail = nextChosen();
		assertEquals("support@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Hello", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// Once the customerSupportEmailId meta-data is set, it takes precedence over the constant.
		TestSupport.putMetaData(activity, "customerSupportEmailId", "help@app.example");
		DialogUtil.showMailIntent(activity, "Hello");
		assertEquals("help@app.example", nextChosen().getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}
}
