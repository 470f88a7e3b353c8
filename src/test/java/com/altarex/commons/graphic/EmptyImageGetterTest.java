/*
 * Checks that the image getter, used with Html.fromHtml, gives every img tag a span whose drawable
 * is one shared transparent ColorDrawable.
 */
package com.altarex.commons.graphic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmptyImageGetterTest {

	@Test
	public void givesEveryImageTheOneTransparentDrawable() {
		Spanned text = Html.fromHtml("a<img src=\"x.png\"/>b<img src=\"y.png\"/>", new EmptyImageGetter(), null);
		ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);

		assertEquals(2, images.length);
		// Both spans hold the same instance, not two equal ones.
		assertSame(images[0].getDrawable(), images[1].getDrawable());
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) images[0].getDrawable()).getColor());
	}
}
