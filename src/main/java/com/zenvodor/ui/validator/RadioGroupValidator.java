/*
 * Passes when the group exists and one of its buttons is checked; errors are not shown on the
 * group itself.
 */
package com.zenvodor.ui.validator;

import android.widget.RadioGroup;

public class RadioGroupValidator implements ViewValidator {
	
	private RadioGroup radioGroup;
	
	public RadioGroupValidator(RadioGroup radioGroup) {
		this.radioGroup = radioGroup;
	}

	@Override
	public boolean isValid() {
		// getCheckedRadioButtonId returns -1 when no button is checked.
		return radioGroup != null && radioGroup.getCheckedRadioButtonId() != -1;
	}

	@Override
	public void setError(String error) {
		// do nothing here
	}

}
