/*
 * Tests Util's wrap-around list stepping and its reflective creation of a class named in manifest
 * meta-data. It also covers AppUtil's reads of manifest meta-data, app name and version, and
 * BuildVersion's checks against a forced SDK level.
 */
package com.altarex.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.altarex.commons.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void wrapsAroundTheList() {
		List<String> list = Arrays.asList("a", "b", "c");
		// Stepping wraps at both ends: previous of the first item "a" is the last item "c", and
		// next of "c" is "a".
		assertEquals("c", Util.previous(list, "a"));
		assertEquals("a", Util.previous(list, "b"));
		assertEquals("a", Util.next(list, "c"));
		assertEquals("c", Util.next(list, "b"));
	}

	@Test
	public void createsTheClassNamedInMetaData() throws Exception {
		// The meta-data holds a fully qualified class name; getCustomClass creates an instance of
		// it, here an ArrayList, typed as List.
		TestSupport.putMetaData(context, "listClass", ArrayList.class.getName());
		assertEquals(ArrayList.class, Util.getCustomClass(context, "listClass", List.class).getClass());
		// A meta-data key that is not present reads as null.
		assertNull(AppUtil.getMetaData(context, "absent"));
	}

	@Test
	public void readsTheManifest() {
		// Name and version come from the test build's manifest.
		assertEquals("Broker", AppUtil.getAppName(context));
		assertEquals("1.0", AppUtil.getAppVersion(context));
	}

	@Test
	public void checksTheSdkVersion() {
		// SDK_INT is a static field, so it is saved here and restored in finally; otherwise the
		// forced value would leak into later tests.
		int sdk = Build.VERSION.SDK_INT;
		try {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.JELLY_BEAN);
			assertTrue(BuildVersion.isJellyBeanOrAbove());
			assertTrue(BuildVersion.isGreaterThanFroyo());
			// At FROYO both checks fail, so isGreaterThanFroyo is a strict comparison: FROYO
			// itself does not count.
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.FROYO);
			assertFalse(BuildVersion.isJellyBeanOrAbove());
			assertFalse(BuildVersion.isGreaterThanFroyo());
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}
}
