/*
 * Stand-in for appcompat's android.support.v7.app.AlertDialog (not served from Maven Central): the
 * framework's AlertDialog, built and shown by the members the app calls.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {

	protected AlertDialog(Context context) {
		super(context);
	}

	public static class Builder {
		private final AlertDialog dialog;

		public Builder(Context context) {
			dialog = new AlertDialog(context);
		}

		public Builder setTitle(int titleId) {
			dialog.setTitle(titleId);
			return this;
		}

		public Builder setMessage(int messageId) {
			dialog.setMessage(dialog.getContext().getText(messageId));
			return this;
		}

		public Builder setIcon(int iconId) {
			dialog.setIcon(iconId);
			return this;
		}

		public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
			dialog.setButton(BUTTON_POSITIVE, dialog.getContext().getText(textId), listener);
			return this;
		}

		/**
		 * Shows one shared dialog; appcompat's show creates one per call.
		 */
		public AlertDialog show() {
			dialog.show();
			return dialog;
		}
	}
}
