/*
 * Tests the form validators together with ToastOnEmptyValidator.toastOnEmpty. That call takes a
 * map from validator to string resource and checks each entry. A failing edit text gets the
 * resolved string as its error, a failing radio group's string appears as a toast, and the call
 * returns true when any entry failed. A LinkedHashMap keeps the entries in insertion order, so the
 * radio group is checked last.
 */
package com.zenvodor.ui.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ValidatorTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	private EditText text(String value) {
		EditText editText = new EditText(activity);
		editText.setText(value);
		return editText;
	}

	/**
	 * Resolves a resource id to the text the validators are expected to set.
	 */
	private String alert(int resId) {
		return activity.getString(resId);
	}

	@Test
	public void flagsEveryInvalidViewAndTellsWhetherAnyFailed() {
		EditText empty = text("");
		// Whitespace-only text gets no error from EmptyEditTextValidator, so it does not count as
		// empty.
		EditText blank = text("  ");
		// "name@" has no domain and fails the email check.
		EditText badEmail = text("name@");
		EditText goodEmail = text("name@mail.example");
		EditText badPhone = text("call me");
		// A leading plus and spaces are accepted as a phone number; plain words such as "call me"
		// are not.
		EditText goodPhone = text("+44 20 7946 0000");
		RadioGroup radioGroup = new RadioGroup(activity);
		// A group whose single button is unchecked fails validation.
		radioGroup.addView(new RadioButton(activity));

		Map<ViewValidator, Integer> form = new LinkedHashMap<ViewValidator, Integer>();
		form.put(new EmptyEditTextValidator(empty), android.R.string.unknownName);
		form.put(new EmptyEditTextValidator(blank), android.R.string.unknownName);
		form.put(new EmailEditTextValidator(badEmail), android.R.string.unknownName);
		form.put(new EmailEditTextValidator(goodEmail), android.R.string.unknownName);
		form.put(new PhoneNumberEditTextValidator(goodPhone), android.R.string.emptyPhoneNumber);
		form.put(new PhoneNumberEditTextValidator(badPhone), android.R.string.emptyPhoneNumber);
		form.put(new RadioGroupValidator(radioGroup), android.R.string.no);

		// Returns true because several entries failed; passing views keep a null error.
		assertTrue(ToastOnEmptyValidator.toastOnEmpty(activity, form));
		assertEquals(alert(android.R.string.unknownName), empty.getError().toString());
		assertNull(blank.getError());
		assertEquals(alert(android.R.string.unknownName), badEmail.getError().toString());
		assertNull(goodEmail.getError());
		assertNull(goodPhone.getError());
		assertEquals(alert(android.R.string.emptyPhoneNumber), badPhone.getError().toString());
		// The latest toast carries the radio group's message, the last entry in the map.
		assertEquals(alert(android.R.string.no), ShadowToast.getTextOfLatestToast());

		// Checking the one button makes the group valid.
		radioGroup.check(radioGroup.getChildAt(0).getId());
		assertTrue(new RadioGroupValidator(radioGroup).isValid());
		form.clear();
		form.put(new EmailEditTextValidator(goodEmail), android.R.string.unknownName);
		// With only a valid entry left, the call returns false.
		assertFalse(ToastOnEmptyValidator.toastOnEmpty(activity, form));
	}

	@Test
	public void countsANullValidatorAsEmptyWithoutAToast() {
		// A null validator counts as empty, so the call returns true, but it shows no toast.
		assertTrue(ToastOnEmptyValidator.toastOnEmpty(activity, null, android.R.string.unknownName));
		assertEquals(0, ShadowToast.shownToastCount());
		// A validator built on a null edit text reports invalid rather than throwing.
		assertFalse(new EmptyEditTextValidator(null).isValid());
	}
}
