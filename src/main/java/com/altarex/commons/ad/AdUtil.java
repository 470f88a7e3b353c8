/*
 * Places and drives one banner ad view for an activity context. includeAd either builds a banner
 * inside a given layout or binds an existing one by view id, loadAd then requests an ad, and
 * resume, pause and destroy pass lifecycle calls on to it. The ad unit id is resolved once per
 * process and shared by every instance. The ad methods report their errors to Analytics instead of
 * throwing them to the caller.
 */
package com.altarex.commons.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.altarex.commons.analytics.Analytics;
import com.altarex.commons.util.AppUtil;
import com.altarex.commons.util.Const;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class AdUtil {
	protected static final String MY_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	protected Context context;
	protected AdView adView;
	protected ViewGroup layout;

	/**
	 * Static, so the lookup in the constructor runs only while it is still null; the app's
	 * metadata value wins and the built-in constant is used only when metadata has none.
	 */
	protected static String myAdUnitId = null;

	public AdUtil(Context context) {
		this.context = context;

		if (myAdUnitId == null) {
			myAdUnitId = AppUtil.getMetaData(context,
					Const.META_DATA.myAdUnitId.name());

			if (myAdUnitId == null)
				myAdUnitId = MY_AD_UNIT_ID;
		}
	}

	public static AdRequest getAdRequest() {
		return new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
	}

	public static <T> void addInterstitialActivity(List<T> listActivities,
			T config) {
		// Appends the config only when the list already holds two or more entries; empty and
		// single-entry lists stay unchanged.
		if (listActivities.size() > 1)
			listActivities.add(config);
	}

	public static Intent getInterstitialActivity(Context context) {
		return new Intent(context, InterstitialActivity.class);
	}

	public AdUtil includeAd(ViewGroup layout) {

		try {
			// Removes and destroys any banner from an earlier call first, so repeated calls do not
			// leave extra banners in old layouts.
			destroyAdView();

			this.layout = layout;
			// The cast requires the context to be an Activity; otherwise the exception is reported
			// and no banner is added to the layout.
			adView = new AdView((Activity) context);
			adView.setAdSize(AdSize.BANNER);

			adView.setAdUnitId(myAdUnitId);
			layout.addView(adView);
		} catch (Throwable e) {
			Analytics.sendException(context, "Adutil error - includeAd", e,
					false);
		}

		return this;
	}

	public AdUtil includeAd(int adViewId) {
		try {
			// Unlike the layout overload, this destroys no earlier banner and sets no layout, so
			// destroyAdView will not remove this view from its parent.
			adView = (AdView) ((Activity) context).findViewById(adViewId);
		} catch (Throwable e) {
			Analytics.sendException(context, "AdUtil error - includeAd", e,
					false);
		}
		return this;
	}

	public AdUtil loadAd() {

		try {
			// Must follow one of the includeAd calls; without an adView the resulting
			// NullPointerException is caught and reported.
			adView.loadAd(getAdRequest());
		} catch (Throwable e) {
			Analytics.sendException(context, "Adutil error - loadAd", e, false);
		}

		return this;
	}

	public void resumeAdView() {
		if (adView != null)
			try {
				adView.resume();
			} catch (Throwable e) {
				Analytics.sendException(context,
						"Adutil error - resumeAdView", e, false);
			}
	}

	public void pauseAdView() {
		if (adView != null)
			try {
				adView.pause();
			} catch (Throwable e) {
				Analytics.sendException(context, "Adutil error - pauseAdView",
						e, false);
			}
	}

	public void destroyAdView() {
		if (adView != null) {
			try {
				// layout is set only by the layout overload of includeAd.
				if (layout != null)
					layout.removeView(adView);

				adView.removeAllViews();
				adView.destroy();
			} catch (Throwable e) {
				Analytics.sendException(context,
						"Adutil error - destroyAdView", e, false);
			}
		}
	}
}
