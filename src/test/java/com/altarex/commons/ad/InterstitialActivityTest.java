/*
 * Drives the interstitial activity through Robolectric and reads its ad traffic from the "Ads"
 * log, where each load and show line starts with that word and then a token naming the ad. It
 * checks that the first ad shows by itself and later ones on a button press. It checks that the
 * button is disabled and reads "Loading…" while the next ad loads, and that no load starts after
 * onStop. It also checks that a failed load is retried a second later, or on onStart when the
 * activity was stopped. The main looper is stepped by hand so that the states between tasks can be
 * seen.
 */
package com.altarex.commons.ad;

import static com.altarex.commons.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.altarex.commons.R;
import com.altarex.commons.config.Configuration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterstitialActivityTest {

	private ActivityController<InterstitialActivity> controller;
	private Button button;

	@Before
	public void start() {
		// setup runs create, start, resume and visible, so the first ad has already loaded and
		// shown when each test begins.
		controller = Robolectric.buildActivity(InterstitialActivity.class,
				AdUtil.getInterstitialActivity(RuntimeEnvironment.getApplication())).setup();
		button = (Button) controller.get().findViewById(R.id.showNextInterstitial);
	}

	/** Lines of the "Ads" log that start with the given word, e.g. "load" or "show". */
	private static String[] adLog(String word) {
		// Splitting "\n" plus the log on "\nword " gives one more piece than there are such lines.
		// The leading newline lets the first log line match too, and -1 keeps trailing empty
		// pieces. For two load lines the array has length 3, and piece 1 starts with the first
		// load's ad.
		return ("\n" + logs("Ads")).split("\n" + word + " ", -1);
	}

	private static String adOf(String line) {
		// The ad token is the text up to the first space or newline.
		return line.split("[ \n]")[0];
	}

	@Test
	public void showsTheFirstAdByItselfAndTheNewestOnPress() {
		// The title and the button use the first configured font, the same Typeface object that
		// the Configuration singleton holds.
		assertSame(Configuration.getInstance(controller.get()).getFonts().get(0).getTypeface(),
				((TextView) controller.get().findViewById(R.id.interstitialTitle)).getTypeface());
		assertSame(Configuration.getInstance(controller.get()).getFonts().get(0).getTypeface(), button.getTypeface());
		// Opening the screen sends a screen-view hit.
		assertTrue(logs("Analytics").contains("screen=InterstitialActivity {type=screenview}"));

		// the first ad showed and, once opened, the next one loaded without showing
		String[] loads = adLog("load");
		// Length 3 means two load lines: the ad that was shown and the next one, preloaded.
		assertEquals(3, loads.length);
		assertEquals(2, adLog("show").length);
		// The one ad shown so far is the first one loaded.
		assertEquals(adOf(loads[1]), adOf(adLog("show")[1]));
		assertTrue(button.isEnabled());
		assertEquals("Next", button.getText().toString());

		// A press shows the preloaded ad, the second load, at once.
		button.performClick();
		assertEquals(adOf(loads[2]), adOf(adLog("show")[2]));

		// One task later the next load has begun, so the button is off and reads "Loading…".
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertFalse(button.isEnabled());
		assertEquals("Loading…", button.getText().toString());
		// Once the queue is empty the load has finished and the button is back. The new ad is not
		// shown by itself: there are still two show lines.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(button.isEnabled());
		assertEquals(3, adLog("show").length);
	}

	@Test
	public void startsNoLoadAfterOnStop() {
		// After onStop a press still shows the preloaded ad, but no further load starts and the
		// button stays enabled.
		controller.pause().stop();
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(3, adLog("show").length);
		assertEquals(3, adLog("load").length);
		assertTrue(button.isEnabled());
	}

	@Test
	public void retriesAFailedLoadASecondLaterAndOnReturnWhenStopped() {
		ConnectivityManager manager = (ConnectivityManager) controller.get()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = manager.getActiveNetworkInfo();
		// With no active network the next load fails; the saved NetworkInfo is put back later.
		shadowOf(manager).setActiveNetworkInfo(null);
		button.performClick();
		// runs what is due now: the ad opens, and the next load starts and fails
		while (!shadowOf(Looper.getMainLooper()).isIdle() && adLog("load").length < 5)
			shadowOf(Looper.getMainLooper()).runOneTask();
		// The loop stops when nothing is due or a fifth load appears, so only loads due at once
		// are counted: three in all, the last one failing.
		assertEquals(4, adLog("load").length);
		// One second later the retry is the fourth load. It fails too, so the button stays off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(5, adLog("load").length);
		assertFalse(button.isEnabled());

		controller.pause().stop();
		// While the activity is stopped, a further second passes with no load.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(5, adLog("load").length);
		shadowOf(manager).setActiveNetworkInfo(network);
		// onStart with the network back starts the owed load at once; it succeeds and the button
		// comes back.
		controller.start();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(6, adLog("load").length);
		assertTrue(button.isEnabled());
	}
}
