package com.altarex.commons.config;

import android.content.Context;
import android.graphics.Typeface;

import com.altarex.commons.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's configuration, one per process; the fonts come from the string-array "fonts", the
 * first one being the default.
 */
public class Configuration {

	/**
	 * Built once by the first getInstance call and kept for the life of the process.
	 */
	private static Configuration instance;

	private List<Font> fonts = new ArrayList<Font>();

	private Configuration(Context context) {
		// Every font from the array is marked Unicode; the array order is kept, so index 0 stays
		// the default.
		for (String name : context.getResources().getStringArray(R.array.fonts)) {
			fonts.add(new Font(name, Typeface.create(name, Typeface.NORMAL), true));
		}
	}

	/**
	 * Only the first caller's context builds the instance; later contexts are ignored.
	 * Synchronized so two threads cannot both build one.
	 */
	public static synchronized Configuration getInstance(Context context) {
		if (instance == null) {
			instance = new Configuration(context);
		}
		return instance;
	}

	/**
	 * Returns the shared list itself, so a change by one caller is seen by every other.
	 */
	public List<Font> getFonts() {
		return fonts;
	}
}
