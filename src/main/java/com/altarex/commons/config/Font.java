package com.altarex.commons.config;

import android.graphics.Typeface;

/**
 * A font the app offers; a font that is not Unicode shows Tamil text in Bamini encoding.
 */
public class Font {

	private String name;
	private Typeface typeface;
	private boolean isUnicode;

	/**
	 * Nothing changes the fields after construction, although they are not final.
	 */
	public Font(String name, Typeface typeface, boolean isUnicode) {
		this.name = name;
		this.typeface = typeface;
		this.isUnicode = isUnicode;
	}

	public String getName() {
		return name;
	}

	public Typeface getTypeface() {
		return typeface;
	}

	public boolean isUnicode() {
		return isUnicode;
	}
}
