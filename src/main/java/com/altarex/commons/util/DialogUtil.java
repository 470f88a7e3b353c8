/*
 * Helpers for user-facing UI: alert dialogs, toasts, a progress dialog, and intents for sharing,
 * mailing and opening the app store. The toast methods share one static Toast and report failures
 * to Analytics instead of throwing. Share-this-app and mail both go through system choosers built
 * from ACTION_SEND intents. Opening the app store first tries the market scheme and, when that
 * cannot be started, retries the same intent with the web store address.
 */
package com.altarex.commons.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.altarex.commons.analytics.Analytics;

public class DialogUtil {

    /**
     * Holds the last toast shown, shared by both toastMakeText overloads so that a new toast
     * replaces the previous one instead of queuing behind it.
     */
    private static Toast toast;

    public static AlertDialog alert(Context context, int titleResId, int messageResId, int iconResId) {
        // A null listener on the OK button simply dismisses the dialog; show() both displays the
        // dialog and returns it.
        return new AlertDialog.Builder(context).setTitle(titleResId).setMessage(messageResId)
                .setIcon(iconResId).setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void toastMakeText(Context context, int resId, int duration) {
        try {
            // Cancelling first hides a toast that is still showing, so that rapid calls display
            // only the latest message.
            if (toast != null)
                toast.cancel();
            toast = Toast.makeText(context, resId, duration);
            toast.show();
        } catch (Throwable throwable) {
            // Any failure, including one thrown by makeText, is reported and swallowed, so a
            // caller never sees an exception from here.
            Analytics.sendException(context, "toastMakeText", throwable, false);
        }
    }

    public static void toastMakeText(Context context, String msg, int duration) {
        try {
            if (toast != null)
                toast.cancel();
            toast = Toast.makeText(context, msg, duration);
            toast.show();
        } catch (Throwable throwable) {
            Analytics.sendException(context, "toastMakeText", throwable, false);
        }
    }

    public static ProgressDialog showProgress(Context context) {
        // Shows an indeterminate spinner with an empty title; the caller must dismiss the returned
        // dialog.
        return ProgressDialog.show(context, "", "Please wait...", true);
    }

    public static void showShareDialog(Context context, String dialogTitle, String subject, String bodyText) {
        showShareDialog(context, dialogTitle, subject, bodyText, "text/plain");
    }

    public static void showShareDialog(Context context, String dialogTitle, String subject, String bodyText, String contentType) {

        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType(contentType);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
        // The chooser makes the user pick the target app each time, titled with dialogTitle.
        context.startActivity(Intent.createChooser(sharingIntent, dialogTitle));

    }

    public static void showMailIntent(Context context, String subject) {
        String customerSupportEmailId = Config.getCustomerSupportEmail(context);
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // EXTRA_EMAIL takes an array of addresses; here it holds only the support address.
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{customerSupportEmailId});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
        emailIntent.setType("text/plain");
        context.startActivity(Intent.createChooser(emailIntent, "Email"));
    }

    public static void showShareThisApp(Context context) {
        // The store web address is built from this app's own package name, so each app that uses
        // this code shares its own listing.
        String appUrl = "http://play.google.com/store/apps/details?id=" + context.getPackageName();
        String appName = AppUtil.getAppName(context);
        String title = "Share This App";
        String subject = "I like " + appName;
        String body = "I found the Android App '" + appName + "' very useful. You may try this app by downloading from here. \n" + appUrl;
        showShareDialog(context, title, subject, body);
    }

    public static void showAppStore(Context context, String appPackage) {
        String marketUrl = "market://details?id=" + appPackage;
        String webUrl = "https://play.google.com/store/apps/details?id=" + appPackage;
        showAppStore(context, marketUrl, webUrl);
    }

    public static void showAppStore(Context context, String marketUrl, String webUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl));
        // startMyActivity returns false when startActivity throws, for example when no app handles
        // the market scheme.
        boolean isGooglePlayStarted = startMyActivity(context, intent);
        if (!isGooglePlayStarted) {
            // Only the intent's data changes; the action stays ACTION_VIEW, so a browser can open
            // the web address.
            intent.setData(Uri.parse(webUrl));
            startMyActivity(context, intent);
        }
    }

    /**
     * Reports the exception to Analytics and returns false instead of propagating it.
     */
    private static boolean startMyActivity(Context ctx, Intent intent) {
        boolean result = false;
        try {
            ctx.startActivity(intent);
            result = true;
        } catch (Exception e) {
            Analytics.sendException(ctx, "Unable open activity", e, false);
        }
        return result;
    }

}
