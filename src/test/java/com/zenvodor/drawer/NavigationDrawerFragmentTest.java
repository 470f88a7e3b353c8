/*
 * Hosts NavigationDrawerFragment in a plain FragmentActivity that uses the container_and_drawer
 * layout, and checks its list of settings. Clicking "About" must show a dialog titled with the app
 * name. Clicking "Feedback" must start a mail chooser whose subject holds the app name and version
 * from the manifest.
 */
package com.zenvodor.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.altarex.commons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerFragmentTest {

	@Test
	public void listsTheSettingsAndRunsTheirMenuActions() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.setContentView(R.layout.container_and_drawer);
		DrawerContext drawerContext = new DrawerContext();
		// DrawerContext names the ids the fragment relies on, so the layout must contain its
		// drawer layout id.
		assertNotNull(activity.findViewById(drawerContext.getDrawerLayoutId()));
		NavigationDrawerFragment drawer = new NavigationDrawerFragment();
		activity.getSupportFragmentManager().beginTransaction().add(drawerContext.getDrawerFragmentId(), drawer).commit();
		// The transaction is executed at once, so the fragment's view exists before it is read.
		activity.getSupportFragmentManager().executePendingTransactions();

		// support-v4 wraps the fragment's own view in a frame
		ListView list = (ListView) ((ViewGroup) drawer.getView()).getChildAt(0);
		// Four items are listed, with "Feedback" first and "About" last.
		assertEquals(4, list.getCount());
		assertEquals("Feedback", list.getItemAtPosition(0).toString());
		assertEquals("About", list.getItemAtPosition(3).toString());

		// A null view is passed; position and id are both the item's index, 3 being "About".
		list.performItemClick(null, 3, 3);
		assertEquals("Broker", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

		list.performItemClick(null, 0, 0);
		// The mail goes through a chooser, so the actual intent is the chooser's EXTRA_INTENT.
		Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("Broker - Feedback/Suggestion! (v1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
