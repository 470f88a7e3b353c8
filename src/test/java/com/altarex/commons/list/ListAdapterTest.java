/*
 * Tests the list adapters that draw rows with the settings of a shared list-view context: font,
 * size, gravity, text color, alternate row colors, bullets and HTML. A row object may be a
 * RowLayout that carries its own settings and view type; other rows show their text, converted to
 * Bamini when the font is not Unicode. It also checks the filterable adapter's case-insensitive
 * contains filter and its name sort. Last, it checks the favourite adapter, which stores ticked
 * stars in preferences and, in favourite mode, keeps only favourites and rows with no key.
 */
package com.altarex.commons.list;

import static com.altarex.commons.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.ListView;
import android.widget.TextView;

import com.altarex.commons.R;
import com.altarex.commons.config.Configuration;
import com.altarex.commons.config.Font;
import com.altarex.commons.list.view.FavouriteRowLayout;
import com.altarex.commons.list.view.RowLayout;
import com.altarex.commons.pref.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {

	/**
	 * These fields are built anew for each test, since JUnit makes a new instance for every test
	 * method.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ListView parent = new ListView(activity);
	private final ListViewContext<Object> lvContext = new ListViewContext<Object>(activity);

	/**
	 * A row object with a favourite key: the key is "fav-" plus the name, and toString gives the
	 * row text.
	 */
	private static class Fruit implements FavouriteKey {
		private final String name;

		Fruit(String name) {
			this.name = name;
		}

		@Override
		public String getFavouriteKey() {
			return "fav-" + name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	/**
	 * Copies into an ArrayList so the list can change, unlike the fixed-size list that
	 * Arrays.asList returns.
	 */
	private static List<Object> items(Object... items) {
		return new ArrayList<Object>(Arrays.asList(items));
	}

	private TextView row(CustomFontListAdapter<Object> adapter, int position) {
		// A null convertView makes the adapter build a fresh row.
		return (TextView) adapter.getView(position, null, parent);
	}

	private static int background(View view) {
		// Fails with a ClassCastException when the background is not a plain color.
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	@Test
	public void showsRowsWithTheContextSettingsUnlessTheRowHasItsOwn() {
		Font font = Configuration.getInstance(activity).getFonts().get(0);
		lvContext.setTextViewFont(font);
		lvContext.setTextViewFontSize(20);
		lvContext.setTextViewGravity((Gravity.BOTTOM | Gravity.END));
		lvContext.setTextViewTextColor(ColorStateList.valueOf(Color.RED));
		// With alternate colors, row 0 gets light grey e9e9e9 and row 1 white, as the checks below
		// show.
		lvContext.setAlternateColorTextView(true);
		lvContext.setBulletList(true);
		lvContext.setHtml(true);
		// This RowLayout item carries its own text, size 30, a blue background, view type 1 and a
		// disabled state. Values it leaves unset, such as gravity, come from the context.
		RowLayout<Object> own = new RowLayout<Object>(activity, "own").setTextViewFontSize(30)
				.setTextViewBgColor(Color.BLUE).setTypeId(1).setEnabled(false);
		// Two view types, since the RowLayout takes type 1.
		lvContext.setTypeCount(2);
		CustomFontListAdapter<Object> adapter = new CustomFontListAdapter<Object>(lvContext,
				items(" <b>one</b> ", "two", own));

		TextView first = row(adapter, 0);
		// The HTML tags and the surrounding spaces are gone from the shown text.
		assertEquals("one", first.getText().toString());
		assertSame(font.getTypeface(), first.getTypeface());
		assertEquals(20f, first.getTextSize(), 0.01f);
		assertEquals((Gravity.BOTTOM | Gravity.END), first.getGravity());
		assertEquals(Color.RED, first.getCurrentTextColor());
		// Bullet lists put a drawable to the left of the text.
		assertNotNull(first.getCompoundDrawables()[0]);
		assertEquals(Color.rgb(0xe9, 0xe9, 0xe9), background(first));
		assertEquals(Color.WHITE, background(row(adapter, 1)));

		TextView third = row(adapter, 2);
		assertEquals("own", third.getText().toString());
		// The row's own size of 30 wins over the context's 20.
		assertEquals(30f, third.getTextSize(), 0.01f);
		assertEquals((Gravity.BOTTOM | Gravity.END), third.getGravity());
		assertEquals(Color.BLUE, background(third));
		assertEquals(1, adapter.getItemViewType(2));
		assertEquals(2, adapter.getViewTypeCount());
		// isEnabled follows the row's own flag, while a plain string row is enabled.
		assertFalse(adapter.isEnabled(2));
		assertTrue(adapter.isEnabled(0));
	}

	@Test
	public void showsBaminiTextForNonUnicodeFontsAndRecyclesRowsOnlyForTheSameClass() {
		// A non-Unicode font makes the adapter show Bamini text. This fresh context sets no
		// alternate colors and no bullets.
		lvContext.setTextViewFont(new Font("Bamini", Typeface.DEFAULT, false));
		CustomFontListAdapter<Object> adapter = new CustomFontListAdapter<Object>(lvContext, items("கோ", "கெ", 7));

		TextView first = row(adapter, 0);
		assertEquals("Nfh", first.getText().toString());
		// Without alternate colors the background is not a ColorDrawable.
		assertFalse(first.getBackground() instanceof ColorDrawable);
		assertNull(first.getCompoundDrawables()[0]);

		// Row 1 is also a String, so the given view is reused and filled again.
		assertSame(first, adapter.getView(1, first, parent));
		assertEquals("nf", first.getText().toString());
		// Row 2 is an Integer, a different class, so a new view is made.
		assertNotSame(first, adapter.getView(2, first, parent));
	}

	/** Runs the filter and waits until its result is published on the main looper. */
	private static void filter(Filter filter, String term) throws InterruptedException {
		// An array, so the anonymous listener can set a flag that the enclosing method reads.
		final boolean[] done = new boolean[1];
		filter.filter(term, new Filter.FilterListener() {
			@Override
			public void onFilterComplete(int count) {
				done[0] = true;
			}
		});
		// The filter works on a background thread and posts its result. The loop waits up to 500
		// times 10 ms, five seconds in all, and idles the main looper each time so the result is
		// delivered.
		for (int i = 0; i < 500 && !done[0]; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if no result arrived in that time.
		assertTrue(done[0]);
	}

	/**
	 * Reads back the rows in display order.
	 */
	private static List<Object> shown(CustomFontListAdapter<Object> adapter) {
		List<Object> shown = new ArrayList<Object>();
		for (int i = 0; i < adapter.getCount(); i++)
			shown.add(adapter.getItem(i));
		return shown;
	}

	@Test
	public void filtersByContainsInAnyCaseAndSortsByName() throws InterruptedException {
		CustomFontFilterableListAdapter<Object> adapter = new CustomFontFilterableListAdapter<Object>(lvContext,
				items("pineapple", "banana", "Snapper", "Apple"));
		// Switches to contains matching, so "APP" matches pineapple and Snapper as well as Apple.
		adapter.enableContainsFilter();
		// Attached to the list view, so parent.getCount shows that the view sees the filtered
		// count.
		parent.setAdapter(adapter);
		// one filter, so that a new term cancels the last one's pending result
		assertSame(adapter.getFilter(), adapter.getFilter());

		filter(adapter.getFilter(), "APP");
		// Case is ignored and banana is dropped; the original order is kept.
		assertEquals(Arrays.asList("pineapple", "Snapper", "Apple"), shown(adapter));
		assertEquals(3, parent.getCount());
		adapter.setSortByName(true);
		// The name sort puts uppercase before lowercase, so pineapple comes last.
		assertEquals(Arrays.asList("Apple", "Snapper", "pineapple"), shown(adapter));
		adapter.setSortByName(false);
		// Turning the sort off brings back the filtered order.
		assertEquals(Arrays.asList("pineapple", "Snapper", "Apple"), shown(adapter));

		// An empty term brings back every item in the original order.
		filter(adapter.getFilter(), "");
		assertEquals(Arrays.asList("pineapple", "banana", "Snapper", "Apple"), shown(adapter));
	}

	@Test
	public void savesTickedStarsAndShowsFavouritesInFavouriteMode() {
		// A row layout with a star checkbox and a text view for the name.
		lvContext.setRowLayout(new FavouriteRowLayout<Object>(activity, R.layout.favourite_row, android.R.id.text1));
		FavouriteListAdapter<Object> adapter = new FavouriteListAdapter<Object>(lvContext,
				items(new Fruit("fig"), new Fruit("kiwi"), "keyless"));

		View figRow = adapter.getView(0, null, parent);
		assertEquals("fig", ((TextView) figRow.findViewById(android.R.id.text1)).getText().toString());
		CheckBox star = (CheckBox) figRow.findViewById(R.id.favouriteButton);
		// Ticking stores the item's key as a favourite and sends an event with the name as action
		// and the key as label.
		star.performClick();
		assertTrue(PreferenceUtil.isFavourite(activity, "fav-fig"));
		assertTrue(logs("Analytics").contains("category=Favourite-Checked, action=fig, label=fav-fig}"));

		// the recycled row shows kiwi's star without saving anything
		assertSame(figRow, adapter.getView(1, figRow, parent));
		// Binding the recycled row to kiwi set the star to kiwi's state without saving anything or
		// sending an Unchecked event.
		assertFalse(star.isChecked());
		assertTrue(PreferenceUtil.isFavourite(activity, "fav-fig"));
		assertFalse(logs("Analytics").contains("Unchecked"));

		adapter.setFavouriteMode(true);
		// Favourite mode takes effect when the data is reset. Kiwi is dropped, while fig, a
		// favourite, and the keyless string stay.
		adapter.resetData();
		assertEquals(Arrays.asList("fig", "keyless"), Arrays.asList(adapter.getItem(0).toString(), adapter.getItem(1)));
		assertEquals(2, adapter.getCount());
		// A favourite row is drawn with its star ticked.
		assertTrue(((CheckBox) adapter.getView(0, null, parent).findViewById(R.id.favouriteButton)).isChecked());
	}
}
