/*
 * Validator that passes only when the EditText exists and holds at least one character, and
 * reports errors through the field's own error indicator.
 */
package com.zenvodor.ui.validator;

import android.widget.EditText;

public class EmptyEditTextValidator implements ViewValidator {

	protected EditText editText;
	
	public EmptyEditTextValidator(EditText editText) {
		this.editText = editText;
	}
	
	@Override
	public boolean isValid () {
		// Whitespace counts as content, so a field holding only spaces passes.
		return ! (editText == null || editText.getText() == null || editText.getText().length() == 0);
	}

	@Override
	public void setError(String error) {
		if(editText != null) {
			editText.setError(error);
		}
	}

}
