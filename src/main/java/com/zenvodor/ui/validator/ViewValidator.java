package com.zenvodor.ui.validator;

/**
 * A check on one view plus a way to flag it as failing.
 */
public interface ViewValidator {
	/**
	 * @return true if valid
	 */
	public boolean isValid();
	
	/**
	 * Sets alert
	 * @param alert
	 */
	public void setError(String alert);
	
}
