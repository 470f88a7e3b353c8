/*
 * Limits the filtered list to saved favourites: while favourite mode is on, resetData adds only
 * items whose FavouriteKey is marked favourite in PreferenceUtil.
 */
package com.altarex.commons.list;

import com.altarex.commons.pref.PreferenceUtil;

import java.util.List;

/**
 * Simple ListAdapter which supports to display List with Favourites options.
 *
 */
public class FavouriteListAdapter<T> extends CustomFontFilterableListAdapter<T> {

	protected boolean isFavouriteMode;

	public FavouriteListAdapter(ListViewContext<T> lvContext, List<T> items) {
		super(lvContext, items);
	}

	/**
	 * Does not rebuild the list itself, so the change shows after the next resetData.
	 */
	public void setFavouriteMode(boolean isFavouriteMode) {
		this.isFavouriteMode = isFavouriteMode;
	}

	@Override
	protected boolean goodToAdd(T obj) {
		boolean isFav = true;
		// Items without a FavouriteKey are kept even in favourite mode.
		if(isFavouriteMode && obj instanceof FavouriteKey) {
			String favouriteKey = ((FavouriteKey) obj).getFavouriteKey();
			isFav = PreferenceUtil.isFavourite(lvContext.getContext(), favouriteKey);
		}
		return isFav;
	}
}
