/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt here): no ad is
 * fetched or drawn. As with the real service the listener hears later, on the main looper, never
 * inside the call: loadAd is answered by onAdLoaded, or by onAdFailedToLoad with a network error
 * when the device has no connected network; show of a loaded ad by onAdOpened, after which the ad
 * is used up. Each load and show is written to Logcat under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ConnectivityManager connectivityManager;
	private String adUnitId;
	private AdListener adListener = new AdListener() {
	};
	private boolean isLoaded;

	public InterstitialAd(Context context) {
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	/**
	 * An unset ad unit id is only logged; the library throws here.
	 */
	public void loadAd(AdRequest adRequest) {
		Log.i(AdView.TAG, "load " + this + " " + adUnitId + " " + adRequest);
		final NetworkInfo network = connectivityManager.getActiveNetworkInfo();
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (network == null || !network.isConnected()) {
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
					return;
				}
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
