/*
 * Supplies the drawer fragment and drawer layout resource ids, defaulting to commons ids that
 * subclasses may overwrite.
 */
package com.zenvodor.drawer;

import com.altarex.commons.R;

public class DrawerContext {

	protected int drawerFragmentId = R.id.navigationDrawer;
	protected int drawerLayoutId = R.id.containterAndDrawerLayout;

	public int getDrawerFragmentId() {
		return drawerFragmentId;
	}

	public int getDrawerLayoutId() {
		return drawerLayoutId;
	}
	
}
