/*
 * Opens a mail chooser addressed to customer support with a subject that names the app and its
 * version, then logs a "Menu" analytics event.
 */
package com.altarex.commons.menu;

import android.content.Context;

import com.altarex.commons.R;
import com.altarex.commons.analytics.Analytics;
import com.altarex.commons.util.AppUtil;
import com.altarex.commons.util.DialogUtil;

public class FeedbackMenuObserver extends MenuObserver {

    public FeedbackMenuObserver(Context context) {
        super(context, R.id.menu_feedback);
    }

    @Override
    protected void onClick(Object dataObject) {
        onFeedback();
    }

    protected void onFeedback() {
        // The subject is the app name plus version, for example "Foo - Feedback/Suggestion!
        // (v1.2)" for app Foo at version 1.2; showMailIntent looks up the recipient address
        // through Config.
        DialogUtil.showMailIntent(context, AppUtil.getAppName(context) + " - Feedback/Suggestion! (v" + AppUtil.getAppVersion(context) + ")");

        Analytics.sendEvent(context, "Menu", "menu_feedback");
    }

}
