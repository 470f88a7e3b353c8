/*
 * Validates an EditText as non-empty and matching Android's email address pattern.
 */
package com.zenvodor.ui.validator;

import android.util.Patterns;
import android.widget.EditText;

public class EmailEditTextValidator extends EmptyEditTextValidator {

	public EmailEditTextValidator(EditText editText) {
		super(editText);
	}
	
	@Override
	public boolean isValid () {
		// The empty check runs first, so a null field or empty text fails before the matcher is
		// reached.
		if(super.isValid()) {
			return Patterns.EMAIL_ADDRESS.matcher(editText.getText()).matches();
		} else {
			return false;
		}
	}


}
