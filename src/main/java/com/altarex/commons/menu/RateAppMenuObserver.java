/*
 * Shows the rate-this-app dialog when the menu_rate_this_app item is clicked and logs a "Menu"
 * analytics event.
 */
package com.altarex.commons.menu;

import android.content.Context;

import com.altarex.commons.R;
import com.altarex.commons.analytics.Analytics;
import com.altarex.commons.apprater.AppRater;

public class RateAppMenuObserver extends MenuObserver {

    public RateAppMenuObserver(Context context) {
        super(context, R.id.menu_rate_this_app);
    }

    @Override
    protected void onClick(Object dataObject) {
        onRateApp();
    }

    protected void onRateApp() {
        AppRater.showRateDialog(context);

        Analytics.sendEvent(context, "Menu", "menu_rate_this_app");
    }

}
