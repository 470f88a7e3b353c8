/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): no ad is
 * fetched or drawn. As with the real service the listener hears later, on the main looper, never
 * inside the call: loadAd is answered by onAdLoaded, show of a loaded ad by onAdOpened, after which
 * the ad is used up. Each load and show is written to Logcat under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener adListener = new AdListener() {
	};
	private boolean isLoaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		Log.i(AdView.TAG, "load " + this + " " + adUnitId + " " + adRequest);
		handler.post(new Runnable() {
			@Override
			public void run() {
				isLoaded = true;
				adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	public void show() {
		if (!isLoaded)
			return;
		isLoaded = false;
		Log.i(AdView.TAG, "show " + this);
		handler.post(new Runnable() {
			@Override
			public void run() {
				adListener.onAdOpened();
			}
		});
	}
}
