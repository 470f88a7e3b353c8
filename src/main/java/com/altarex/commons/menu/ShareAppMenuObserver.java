/*
 * Opens the share chooser when the menu_share_this_app item is clicked and logs a "Menu" analytics
 * event.
 */
package com.altarex.commons.menu;

import android.content.Context;

import com.altarex.commons.R;
import com.altarex.commons.analytics.Analytics;
import com.altarex.commons.util.DialogUtil;

public class ShareAppMenuObserver extends MenuObserver {

    public ShareAppMenuObserver(Context context) {
        super(context, R.id.menu_share_this_app);
    }

    @Override
    protected void onClick(Object dataObject) {
        onShareApp();
    }

    protected void onShareApp() {
        DialogUtil.showShareThisApp(context);

        Analytics.sendEvent(context, "Menu", "menu_share_this_app");
    }

}
