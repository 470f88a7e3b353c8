package com.altarex.commons.list;

/**
 * Interface which provide the unique Key for Favourites implementation.
 *
 */
public interface FavouriteKey {

	/**
	 * Key under which the favourite state of the item is stored.
	 */
	public String getFavouriteKey();
}
