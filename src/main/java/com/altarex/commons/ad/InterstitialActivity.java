/*
 * Shows interstitial ads one after another on a screen with a "next" button. onCreate styles the
 * views with the first configured font and starts a load. Each loaded ad enables the button and
 * becomes the current ad, which showNextInterstitial shows; the first one is shown automatically.
 * Opening any ad starts loading the following one, and failed loads retry after a second. isActive
 * follows onStart and onStop, so loads requested while stopped are deferred until the activity
 * starts again.
 */
package com.altarex.commons.ad;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.altarex.commons.R;
import com.altarex.commons.analytics.Analytics;
import com.altarex.commons.config.Configuration;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialActivity extends Activity {

	private InterstitialAd interstitialAdCurrent;

	private Button showNextButton;
	/**
	 * Cleared once the first ad is shown, so only the first loaded ad appears without a button
	 * press.
	 */
	private boolean isAutoLoadAd = true;
	/**
	 * Starts true because the load in onCreate runs before onStart has been called.
	 */
	private boolean isActive = true;
	/**
	 * Set when a load was skipped while stopped, so that onStart starts it.
	 */
	private boolean isLoadSkipped;

	private static final String INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.interstitial);

			// Needs at least one configured font; otherwise the exception is reported and the rest
			// of onCreate, including the first load, is skipped.
			Typeface font = Configuration.getInstance(this).getFonts().get(0).getTypeface();
			TextView textView = (TextView) findViewById(R.id.interstitialTitle);
			textView.setTypeface(font);
			showNextButton = (Button) findViewById(R.id.showNextInterstitial);
			showNextButton.setTypeface(font);
			showNextButton.setEnabled(false);

			loadInterstitial();
		} catch (Throwable e) {
			Analytics.sendException(this, "InterstitialActivity::onCreate", e,
					false);
		}
	}

	private void loadInterstitial() {
		try {
			// Loads are postponed while stopped rather than dropped; onStart replays one through
			// isLoadSkipped.
			if (!isActive) {
				isLoadSkipped = true;
				return;
			}

			showNextButton.setText(getString(R.string.adLoading));
			showNextButton.setEnabled(false);
			// A new ad object is made for each load and replaces interstitialAdCurrent only once
			// it has loaded, so the previous ad stays showable in the meantime.
			InterstitialAd interstitialAdNext = new InterstitialAd(this);
			interstitialAdNext.setAdUnitId(INTERSTITIAL_ID);
			interstitialAdNext.setAdListener(new NextAdListener(
					interstitialAdNext));
			interstitialAdNext.loadAd(AdUtil.getAdRequest());
		} catch (Throwable e) {
			Analytics.sendException(this,
					"InterstitialActivity::loadInterstitial", e, false);
		}
	}

	public void showNextInterstitial(View view) {
		try {
			// Does nothing until some ad has loaded, for example when the button is pressed during
			// the first load.
			if (interstitialAdCurrent != null && interstitialAdCurrent.isLoaded()) {
				interstitialAdCurrent.show();
			}
		} catch (Throwable e) {
			Analytics.sendException(this,
					"InterstitialActivity::showNextInterstitial", e, false);
		}

	}

	private final class NextAdListener extends AdListener {
		private InterstitialAd interstitialAdThis;

		public NextAdListener(InterstitialAd interstitialAd) {
			super();
			interstitialAdThis = interstitialAd;
		}

		@Override
		public void onAdLoaded() {

			try {
				super.onAdLoaded();
				showNextButton.setText(getString(R.string.adNext));
				showNextButton.setEnabled(true);

				if (isAutoLoadAd) {
					// Only the first loaded ad is shown here; later ones wait for the button.
					interstitialAdThis.show();
					isAutoLoadAd = false;
				}

				interstitialAdCurrent = interstitialAdThis;

			} catch (Throwable e) {
				Analytics.sendException(InterstitialActivity.this,
						"InterstitialActivity::onAdLoaded", e, false);
			}
		}

		@Override
		public void onAdOpened() {
			try {
				super.onAdOpened();
				// Starts the next load as soon as an ad is on screen, so a new one can be ready
				// when the user comes back and presses next.
				loadInterstitial();
			} catch (Throwable e) {
				Analytics.sendException(InterstitialActivity.this,
						"InterstitialActivity::onAdOpened", e, false);
			}
		}

		@Override
		public void onAdFailedToLoad(int errorType) {
			try {
				super.onAdFailedToLoad(errorType);
				// Retries one second later, without blocking the UI thread, while the activity is
				// started.
				showNextButton.postDelayed(new Runnable() {
					@Override
					public void run() {
						loadInterstitial();
					}
				}, 1000);
			} catch (Throwable e) {
				Analytics.sendException(InterstitialActivity.this,
						"InterstitialActivity::onAdFailedToLoad", e, false);
			}

		}

		@SuppressWarnings("unused")
		private String getErrorReason(int errorCode) {
			String errorReason = "";
			switch (errorCode) {
			case AdRequest.ERROR_CODE_INTERNAL_ERROR:
				errorReason = "Internal error";
				break;
			case AdRequest.ERROR_CODE_INVALID_REQUEST:
				errorReason = "Invalid request";
				break;
			case AdRequest.ERROR_CODE_NETWORK_ERROR:
				errorReason = "Network Error";
				break;
			case AdRequest.ERROR_CODE_NO_FILL:
				errorReason = "No fill";
				break;
			}
			return errorReason;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		isActive = true;
		// Replays a load that was skipped while stopped; the flag is cleared first so the load
		// runs once.
		if (isLoadSkipped) {
			isLoadSkipped = false;
			loadInterstitial();
		}
		Analytics.sendScreenView(this, this.getClass().getSimpleName());
	}

	@Override
	protected void onStop() {
		super.onStop();
		isActive = false;
	}

}
