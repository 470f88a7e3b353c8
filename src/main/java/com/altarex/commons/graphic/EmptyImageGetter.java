package com.altarex.commons.graphic;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * A Implementation of Html.ImageGetter which returns a transparent Drawable
 * for every image of an HTML String, so that no image gets rendered.
 *
 */
public class EmptyImageGetter implements Html.ImageGetter {

	// 0 is just transparent
	private static final Drawable TRANSPARENT_DRAWABLE = new ColorDrawable(0);

	@Override
	public Drawable getDrawable(String source) {
		// One shared transparent Drawable is handed out for every image source, so no image shows
		// and none is created per call.
		return TRANSPARENT_DRAWABLE;
	}
}
