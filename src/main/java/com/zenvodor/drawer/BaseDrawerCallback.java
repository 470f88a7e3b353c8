/*
 * Drawer callback that passes a click on a settings entry to a MenuHandler built from the given
 * context.
 */
package com.zenvodor.drawer;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.altarex.commons.menu.MenuHandler;

public class BaseDrawerCallback implements NavigationDrawerFragment.NavigationDrawerCallbacks {
	
	private final Context context;
	private MenuHandler menuHandler;
	
	public BaseDrawerCallback(Context context) {
		this.context = context;
		menuHandler = new MenuHandler(context);
	}

	@Override
	public void onNavigationDrawerItemSelected(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		
		// Entries of any other type do nothing; for a settings entry its resourceId tells
		// MenuHandler which menu action to run.
		if(item instanceof NavigationDrawerFragment.SettingsItem) {
			menuHandler.onClickMenu( ((NavigationDrawerFragment.SettingsItem)item).resourceId);
		}
	}

	
}
