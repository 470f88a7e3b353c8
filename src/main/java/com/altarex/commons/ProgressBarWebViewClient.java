/*
 * Shows a given progress bar while a WebView page loads and hides it again when loading ends. It
 * does this by switching the bar's visibility from the page-start and page-finish callbacks that
 * the WebView sends to this client.
 */
package com.altarex.commons;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class ProgressBarWebViewClient extends WebViewClient {
 
	private ProgressBar progressBar;
 
	public ProgressBarWebViewClient(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}
 
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		Log.d("AltaRex", "ProgressBarWebViewClient::onPageStarted()");
		super.onPageStarted(view, url, favicon);
		this.progressBar.setVisibility(View.VISIBLE);
	}
	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// GONE rather than INVISIBLE also frees the bar's layout space once the page is done.
		this.progressBar.setVisibility(View.GONE);
		Log.d("AltaRex", "ProgressBarWebViewClient::onPageFinished()");
	}
 
}
