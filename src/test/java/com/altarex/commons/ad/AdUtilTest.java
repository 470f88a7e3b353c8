/*
 * Tests the banner helper under Robolectric. It adds one banner to a layout even when asked twice,
 * adopts a banner already in an inflated layout, follows pause, resume and destroy, and logs
 * failures to analytics instead of throwing. It also covers the static rule that appends an
 * interstitial entry only to lists of two or more, and where the static ad unit id comes from.
 * Results are read from the Logcat lines under the tags "Ads" and "Analytics".
 */
package com.altarex.commons.ad;

import static com.altarex.commons.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.altarex.commons.R;
import com.altarex.commons.TestSupport;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdUtilTest {

	/**
	 * A freshly set-up activity for each test, since JUnit makes a new instance for every test
	 * method.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void includesOneBannerAndFollowsItsLifecycle() {
		LinearLayout layout = new LinearLayout(activity);
		// includeAd is chained twice on the same layout; the child count below shows that the
		// second call adds nothing.
		AdUtil adUtil = new AdUtil(activity).includeAd(layout).includeAd(layout).loadAd();
		// Runs what is queued on the main looper, so the load has finished before the checks.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, layout.getChildCount());
		// After loading, the banner's first child is a TextView reading "Ad".
		assertEquals("Ad", ((TextView) ((AdView) layout.getChildAt(0)).getChildAt(0)).getText().toString());

		adUtil.pauseAdView();
		adUtil.resumeAdView();
		adUtil.destroyAdView();
		// endsWith checks that the three calls reached the banner in this order, as the last three
		// Ads log lines.
		assertTrue(logs("Ads").endsWith("AdView pause\nAdView resume\nAdView destroy\n"));
		// Destroying the banner also takes it out of its layout.
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void adoptsTheBannerOfALayout() {
		activity.setContentView(R.layout.broker_web_view);
		new AdUtil(activity).includeAd(R.id.adView).loadAd();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(1, ((AdView) activity.findViewById(R.id.adView)).getChildCount());
	}

	@Test
	public void reportsFailuresInsteadOfThrowing() {
		// loadAd is called with no includeAd first. The NullPointerException is sent as an
		// exception hit with this description, and the test goes on.
		new AdUtil(activity).loadAd();
		assertTrue(logs("Analytics").contains("description=Adutil error - loadAd | "));
		assertTrue(logs("Analytics").contains("java.lang.NullPointerException"));

		LinearLayout layout = new LinearLayout(activity);
		// With the application context instead of an activity, includeAd fails with a
		// ClassCastException, reports it, and leaves the layout empty.
		new AdUtil(RuntimeEnvironment.getApplication()).includeAd(layout);
		assertTrue(logs("Analytics").contains("description=Adutil error - includeAd | "));
		assertTrue(logs("Analytics").contains("java.lang.ClassCastException"));
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void appendsInterstitialsOnlyToListsOfTwoOrMore() {
		// A one-element list is left as it is.
		List<String> one = new ArrayList<String>(Arrays.asList("a"));
		AdUtil.addInterstitialActivity(one, "ad");
		assertEquals(Arrays.asList("a"), one);

		// With two elements, the entry is appended at the end: [a, b] becomes [a, b, ad].
		List<String> two = new ArrayList<String>(Arrays.asList("a", "b"));
		AdUtil.addInterstitialActivity(two, "ad");
		assertEquals(Arrays.asList("a", "b", "ad"), two);
	}

	@Test
	public void takesTheUnitIdFromMetaDataBeforeTheConstant() {
		// The unit id is a static field, so it is cleared first. With no meta-data, the constant
		// is taken.
		AdUtil.myAdUnitId = null;
		new AdUtil(activity);
		assertEquals(AdUtil.MY_AD_UNIT_ID, AdUtil.myAdUnitId);

		AdUtil.myAdUnitId = null;
		// Meta-data under the key myAdUnitId wins over the constant once the field is empty again.
		TestSupport.putMetaData(activity, "myAdUnitId", "unit-from-manifest");
		new AdUtil(activity);
		assertEquals("unit-from-manifest", AdUtil.myAdUnitId);
		// Cleared again so the static value does not carry over into other tests in the same
		// process.
		AdUtil.myAdUnitId = null;
	}
}
