/*
 * Builds and shows an alert dialog titled with the app's label, with the version and the value of
 * Config.getCustomerSupportEmail as its message and one OK button that only dismisses it.
 */
package com.altarex.commons.about;

import android.app.AlertDialog;
import android.content.Context;

import com.altarex.commons.util.AppUtil;
import com.altarex.commons.util.Config;

/**
 * Tells the app's name, version and support address.
 */
public class AboutDialog {

	private final Context context;

	public AboutDialog(Context context) {
		this.context = context;
	}

	public AlertDialog show() {
		// Returns the dialog already shown. If the version lookup fails, AppUtil gives null and
		// the message reads "Version null".
		return new AlertDialog.Builder(context)
				.setTitle(AppUtil.getAppName(context))
				.setMessage("Version " + AppUtil.getAppVersion(context) + "\nSupport: "
						+ Config.getCustomerSupportEmail(context))
				.setPositiveButton(android.R.string.ok, null)
				.show();
	}
}
