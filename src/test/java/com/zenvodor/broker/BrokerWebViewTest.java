/*
 * Runs the BrokerWebView activity through its lifecycle under Robolectric. It checks that the web
 * view loads the home page with JavaScript and zoom enabled, that the stub banner is shown, and
 * that a Home/WebView analytics event is sent. It then checks that the ad view's resume, pause and
 * destroy calls appear in the "Ads" log. TestSupport.logs returns the text logged under a tag.
 */
package com.zenvodor.broker;

import static com.altarex.commons.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BrokerWebViewTest {

	@Test
	public void showsHomePageWithBannerAndFollowsTheScreen() {
		// setup() drives the activity through create, start and resume, so the page load and the
		// ad resume have already happened.
		ActivityController<BrokerWebView> controller = Robolectric.buildActivity(BrokerWebView.class).setup();
		BrokerWebView activity = controller.get();

		WebView webView = (WebView) activity.findViewById(R.id.webbox);
		assertEquals("http://www.webhome.example", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(webView.getSettings().getBuiltInZoomControls());
		assertTrue(webView.getSettings().supportZoom());

		AdView adView = (AdView) activity.findViewById(R.id.adView);
		// The stub AdView's only child is its placeholder banner, whose text is "Ad".
		assertEquals("Ad", ((TextView) adView.getChildAt(0)).getText().toString());
		assertTrue(logs("Analytics").contains("category=Home, action=WebView}"));
		assertTrue(logs("Ads").contains("AdView resume"));

		controller.pause().stop().destroy();
		assertTrue(logs("Ads").contains("AdView pause\n"));
		// Destroy must be the last ad call logged, after pause; the web view is also removed from
		// its parent by then.
		assertTrue(logs("Ads").endsWith("AdView destroy\n"));
		assertNull(webView.getParent());
	}
}
