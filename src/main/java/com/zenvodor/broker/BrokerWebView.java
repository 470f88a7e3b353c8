/*
 * Activity that shows a web page in a WebView with JavaScript and zoom enabled, plus an ad view.
 * onCreate builds and loads the WebView, and onStart creates the ad helper that the resume, pause
 * and destroy callbacks then forward to. On destroy the ad is torn down before the WebView is
 * detached and destroyed.
 */
package com.zenvodor.broker;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.altarex.commons.ad.AdUtil;
import com.altarex.commons.analytics.Analytics;

public class BrokerWebView extends Activity {
	
	private WebView webView;
	protected AdUtil adUtil;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broker_web_view);
        
        webView = (WebView) findViewById(R.id.webbox);
        
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webView.loadUrl("http://www.webhome.example");
        Analytics.sendEvent(this, "Home", "WebView");
    }
    
	@Override
    protected void onStart() {
      super.onStart();
      // The null check stops a second ad from being created when onStart runs again after the
      // activity is restarted.
      if(adUtil == null) {
    	  adUtil = new AdUtil(this).includeAd(R.id.adView).loadAd();
      }
    
    }

	@Override
    public void onResume() {
        super.onResume();
        adUtil.resumeAdView();
    }

	@Override
    public void onPause() {
        adUtil.pauseAdView();
        super.onPause();
    }
	
	@Override
    public void onDestroy() {
		adUtil.destroyAdView();
		
		// Detach the web view from its layout before destroying it
		((ViewGroup) findViewById(R.id.broker_web_layout)).removeView(webView);
		webView.removeAllViews();
		webView.destroy();
		
		super.onDestroy();
	}

	
}
