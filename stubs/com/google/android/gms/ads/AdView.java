/*
 * Stand-in for Google Mobile Ads' banner AdView (an ad service, not rebuilt here): no ad is
 * fetched; once loaded it shows a placeholder banner, a solid strip with the word "Ad". Each call
 * is written to Logcat under the tag "Ads".
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {

	static final String TAG = "Ads";

	/**
	 * Defaults to BANNER; the library throws if loadAd precedes setAdSize.
	 */
	private AdSize adSize = AdSize.BANNER;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		Log.i(TAG, "AdView unit " + adUnitId);
	}

	/**
	 * Like the real service, the banner arrives later, on the main looper.
	 */
	public void loadAd(AdRequest adRequest) {
		Log.i(TAG, "AdView load " + adRequest);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				TextView banner = new TextView(getContext());
				banner.setText("Ad");
				banner.setGravity(Gravity.CENTER);
				banner.setTextColor(Color.WHITE);
				banner.setBackgroundColor(Color.rgb(0x1a, 0x73, 0xe8));
				float density = getResources().getDisplayMetrics().density;
				removeAllViews();
				addView(banner, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density),
						Gravity.CENTER));
			}
		});
	}

	public void pause() {
		Log.i(TAG, "AdView pause");
	}

	public void resume() {
		Log.i(TAG, "AdView resume");
	}

	public void destroy() {
		Log.i(TAG, "AdView destroy");
	}
}
