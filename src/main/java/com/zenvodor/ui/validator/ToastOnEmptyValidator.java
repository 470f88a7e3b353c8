/*
 * Runs validators and, for each one that fails, sets its error text and shows a long toast with
 * the message of the given string resource.
 */
package com.zenvodor.ui.validator;

import android.content.Context;
import android.widget.Toast;

import com.altarex.commons.util.DialogUtil;

import java.util.Map;

public class ToastOnEmptyValidator {

	public static boolean toastOnEmpty(Context context, Map<ViewValidator, Integer>viewsMap) {
		boolean isEmpty = false;
		
		// Every entry is checked rather than stopping at the first failure, so each invalid field
		// gets its error and toast; the result is true if any failed.
		for(Map.Entry<ViewValidator, Integer> entry : viewsMap.entrySet()) {
	
			ViewValidator viewValidator = entry.getKey();
			int alertResId = entry.getValue();
			
			if(toastOnEmpty(context, viewValidator, alertResId)) {
				isEmpty = true;
			}
		}
		
		return isEmpty;
	}
	
	public static boolean toastOnEmpty(Context context, ViewValidator viewValidator, int alertId) {
		// A null validator counts as failing but shows no message.
		boolean isEmpty = true;
		
		if(viewValidator != null) {
			if( !viewValidator.isValid() ){
				viewValidator.setError(context.getResources().getString(alertId));
				DialogUtil.toastMakeText(context, alertId, Toast.LENGTH_LONG);
			} else {
				isEmpty = false;
			}

		}
		
		return isEmpty;
	}

}
