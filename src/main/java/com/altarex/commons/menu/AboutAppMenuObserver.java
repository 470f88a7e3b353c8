/*
 * Shows the About dialog when the menu item with id menu_about_app is clicked, then logs a "Menu"
 * analytics event; MenuHandler registers it, and the MenuObserver base class filters each click by
 * that id.
 */
package com.altarex.commons.menu;

import android.content.Context;

import com.altarex.commons.R;
import com.altarex.commons.about.AboutDialog;
import com.altarex.commons.analytics.Analytics;

public class AboutAppMenuObserver extends MenuObserver {

    public AboutAppMenuObserver(Context context) {
        super(context, R.id.menu_about_app);
    }

    @Override
    protected void onClick(Object dataObject) {
        onAbout();
    }

    protected void onAbout() {
        new AboutDialog(context).show();

        Analytics.sendEvent(context, "Menu", "menu_about_app");
    }

}
