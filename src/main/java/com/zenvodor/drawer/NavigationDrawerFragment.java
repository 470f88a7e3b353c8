/*
 * Shows a plain list of four settings entries in a fragment: feedback, share, rate and about. Each
 * click is forwarded to a callback built from the host activity. Each entry keeps the menu item id
 * it stands for, and the ArrayAdapter draws its title through toString. The click listener reads
 * the callback field that onAttach sets, so attaching has to come before any click.
 */
package com.zenvodor.drawer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.altarex.commons.R;

/**
 * Lists the settings entries of the app menu; a click runs the same action as the menu item.
 */
public class NavigationDrawerFragment extends Fragment {

	public interface NavigationDrawerCallbacks {
		void onNavigationDrawerItemSelected(AdapterView<?> parent, View view, int position, long id);
	}

	/**
	 * A drawer entry standing for the menu item resourceId.
	 */
	static class SettingsItem {
		/**
		 * The menu item id given at construction; the list itself shows only the title.
		 */
		final int resourceId;
		private final String title;

		SettingsItem(int resourceId, String title) {
			this.resourceId = resourceId;
			this.title = title;
		}

		/**
		 * ArrayAdapter with simple_list_item_1 uses each item's toString for the row text, so this
		 * decides what the row reads.
		 */
		@Override
		public String toString() {
			return title;
		}
	}

	private NavigationDrawerCallbacks callbacks;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// A new callback is made on every attach, so after the fragment is re-attached, clicks go
		// to the current activity.
		callbacks = new BaseDrawerCallback(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A new ListView is made on every call. No layout is inflated and container is not used.
		ListView listView = new ListView(getActivity());
		// The array order fixes the positions that clicks report: 0 feedback, 1 share, 2 rate, 3
		// about.
		listView.setAdapter(new ArrayAdapter<SettingsItem>(getActivity(), android.R.layout.simple_list_item_1,
				new SettingsItem[] {
						new SettingsItem(R.id.menu_feedback, getString(R.string.menu_feedback)),
						new SettingsItem(R.id.menu_share_this_app, getString(R.string.menu_share_this_app)),
						new SettingsItem(R.id.menu_rate_this_app, getString(R.string.menu_rate_this_app)),
						new SettingsItem(R.id.menu_about_app, getString(R.string.menu_about_app)) }));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Passes the click on unchanged; parent.getItemAtPosition(position) gives the
				// SettingsItem with its resourceId.
				callbacks.onNavigationDrawerItemSelected(parent, view, position, id);
			}
		});
		return listView;
	}
}
