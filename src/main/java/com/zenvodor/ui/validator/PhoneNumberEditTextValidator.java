/*
 * Validates an EditText as non-empty and matching Android's phone number pattern.
 */
package com.zenvodor.ui.validator;

import android.util.Patterns;
import android.widget.EditText;

public class PhoneNumberEditTextValidator extends EmptyEditTextValidator {

	public PhoneNumberEditTextValidator(EditText editText) {
		super(editText);
	}

	@Override
	public boolean isValid () {
		if(super.isValid()) {
			// Only reached when the text is non-empty, so the matcher never sees a null field.
			return Patterns.PHONE.matcher(editText.getText()).matches();
		} else {
			return false;
		}
	}

}
