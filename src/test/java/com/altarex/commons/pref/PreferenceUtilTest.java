/*
 * Checks that PreferenceUtil saves string and long values and reads them back through the
 * application context, and that font name and size are stored per screen key with defaults until
 * saved. The opening assertions of each test rely on nothing having been saved under those keys
 * before.
 */
package com.altarex.commons.pref;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceUtilTest {

	private final Application context = RuntimeEnvironment.getApplication();

	@Test
	public void savesAndReadsValuesBack() {
		assertFalse(PreferenceUtil.containsPrefKey(context, "name"));
		// A key that was never saved reads as an empty string, not null.
		assertEquals("", PreferenceUtil.get(context, "name"));
		PreferenceUtil.save(context, "name", "value");
		PreferenceUtil.save(context, "count", 42L);
		assertTrue(PreferenceUtil.containsPrefKey(context, "name"));
		assertEquals("value", PreferenceUtil.get(context, "name"));
		// The long overload takes a default, which is returned only when the key is missing; here
		// 42 was saved, so the default 0 is not used.
		assertEquals(42L, PreferenceUtil.get(context, "count", 0L));
	}

	@Test
	public void keepsEachScreensFontWithDefaults() {
		// Before anything is saved, the font is "sans-serif" and the size is 0.
		assertEquals("sans-serif", PreferenceUtil.getFont(context, "reader"));
		assertEquals(0, PreferenceUtil.getFontSize(context, "reader"));

		PreferenceUtil.saveFont(context, "reader", "serif");
		PreferenceUtil.saveFontSize(context, "reader", 18);
		assertEquals("serif", PreferenceUtil.getFont(context, "reader"));
		assertEquals(18, PreferenceUtil.getFontSize(context, "reader"));
		// Saving for "reader" leaves "other" untouched, so it still gets the default font.
		assertEquals("sans-serif", PreferenceUtil.getFont(context, "other"));
	}
}
