/*
 * Tests the app menu handler. It inflates four items in a fixed order. A click on an item id
 * reaches the matching observer, which opens a feedback mail, a share chooser, the rate dialog or
 * the about dialog. An unknown id does nothing but is still reported as handled. Observers match a
 * clicked id only when it comes as a Long equal to one of their ids.
 */
package com.altarex.commons.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.altarex.commons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MenuHandlerTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final MenuHandler menuHandler = new MenuHandler(activity);

	@Test
	public void inflatesTheFourItems() {
		// A PopupMenu supplies a Menu and a MenuInflater without an action bar.
		PopupMenu popupMenu = new PopupMenu(activity, new View(activity));
		Menu menu = popupMenu.getMenu();
		menuHandler.onCreateMenu(popupMenu.getMenuInflater(), menu);

		assertEquals(4, menu.size());
		assertEquals(R.id.menu_feedback, menu.getItem(0).getItemId());
		assertEquals(R.id.menu_share_this_app, menu.getItem(1).getItemId());
		assertEquals(R.id.menu_rate_this_app, menu.getItem(2).getItemId());
		assertEquals(R.id.menu_about_app, menu.getItem(3).getItemId());
	}

	@Test
	public void eachItemRunsItsObserver() {
		// Feedback starts a chooser whose inner mail has the app name and version in its subject.
		assertTrue(menuHandler.onClickMenu(R.id.menu_feedback));
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Broker - Feedback/Suggestion! (v1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		menuHandler.onClickMenu(R.id.menu_share_this_app);
		// Share starts a chooser titled "Share This App" around an intent whose subject names the
		// app.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals("Share This App", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals("I like Broker", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
				.getStringExtra(Intent.EXTRA_SUBJECT));

		menuHandler.onClickMenu(R.id.menu_rate_this_app);
		// Rate opens the same dialog that AppRater shows, titled with the app name.
		assertEquals("Rate Broker", shadowOf(ShadowDialog.getLatestDialog()).getTitle());

		menuHandler.onClickMenu(R.id.menu_about_app);
		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Broker", shadowOf(about).getTitle());
		// About shows the version and the support address on two lines.
		assertEquals("Version 1.0\nSupport: support@mail.example", shadowOf(about).getMessage());
	}

	@Test
	public void otherIdsDoNothing() {
		// An id past the known items is still answered true, and nothing is started or shown.
		assertTrue(menuHandler.onClickMenu(R.id.menu_about_app + 1000));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void observersMatchTheirIdsAsLongs() {
		MenuObserver single = new AboutAppMenuObserver(activity);
		assertTrue(single.isThisForMe(menuHandler, Long.valueOf(R.id.menu_about_app)));
		// An Integer of the same value is refused, so the id has to be boxed as a Long.
		assertFalse(single.isThisForMe(menuHandler, Integer.valueOf(R.id.menu_about_app)));
		assertFalse(single.isThisForMe(menuHandler, Long.valueOf(R.id.menu_feedback)));

		// An anonymous observer can cover a list of ids. onClick is left empty because only the
		// matching is tested.
		MenuObserver list = new MenuObserver(activity, Arrays.asList(1L, 2L)) {
			@Override
			protected void onClick(Object dataObject) {
			}
		};
		// 2L is in the list and 3L is not.
		assertTrue(list.isThisForMe(menuHandler, 2L));
		assertFalse(list.isThisForMe(menuHandler, 3L));
	}
}
