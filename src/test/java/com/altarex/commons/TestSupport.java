package com.altarex.commons;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;

/**
 * What several tests read or set: the Logcat lines of a tag, and the app's manifest meta-data.
 */
public class TestSupport {

	/**
	 * Puts a newline after each message, so no logs give "" and a non-empty result always ends
	 * with '\n'.
	 */
	public static String logs(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	public static void putMetaData(Context context, String key, String value) {
		Bundle metaData = new Bundle();
		metaData.putString(key, value);
		// Replaces the whole meta-data bundle, so a key put by an earlier call is lost.
		Shadows.shadowOf(context.getPackageManager())
				.getInternalMutablePackageInfo(context.getPackageName()).applicationInfo.metaData = metaData;
	}
}
