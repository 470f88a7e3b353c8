/*
 * Checks that the progress bar client makes its bar visible when a page starts and sets it back to
 * GONE when the page finishes, on Robolectric views.
 */
package com.altarex.commons;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressBarWebViewClientTest {

	@Test
	public void showsTheBarWhileAPageLoads() {
		ProgressBar progressBar = new ProgressBar(RuntimeEnvironment.getApplication());
		// Starting from GONE means the first check proves that onPageStarted made the bar visible,
		// since a new ProgressBar is visible by default.
		progressBar.setVisibility(View.GONE);
		WebView webView = new WebView(RuntimeEnvironment.getApplication());
		ProgressBarWebViewClient client = new ProgressBarWebViewClient(progressBar);

		// The page is never fetched; the client's callbacks are called directly.
		client.onPageStarted(webView, "http://www.webhome.example", null);
		assertEquals(View.VISIBLE, progressBar.getVisibility());
		client.onPageFinished(webView, "http://www.webhome.example");
		assertEquals(View.GONE, progressBar.getVisibility());
	}
}
