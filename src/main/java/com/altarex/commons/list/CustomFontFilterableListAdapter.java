package com.altarex.commons.list;

import android.annotation.SuppressLint;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * CustomFontListAdapter could be used to build a simple List-View with provided Typeface and font-size.
 * This is also extended with filter capabilities with a simple contains filter.
 *
 * <p/>
 * CustomFontFilterableListAdapter is a derived class of {@link CustomFontListAdapter} so that it inherits
 * all core capabilities of {@link CustomFontListAdapter}
 *
 */
@SuppressLint("ViewConstructor")
public class CustomFontFilterableListAdapter<T> extends CustomFontListAdapter<T> {

	// These are used for Filters.
	protected List<T> allItems;
	/**
	 * Filtered items in their original order, restored when sorting by name is switched off.
	 */
	protected List<T> currentItemsDefault; //unsorted default
	/**
	 * The list the adapter is actually filled from, sorted in place when sorting by name is on.
	 */
	protected List<T> currentItems;

	// perform sort by Name
	protected boolean isSortByName;

	// contains Filter
	protected boolean isContainsFilterEnabled;
	// One filter for all searches, so that each new search term cancels the pending one.
	private Filter containsFilter;

	public CustomFontFilterableListAdapter(ListViewContext<T> lvContext, List<T> items) {
		super(lvContext, items);

		// Copy of the items the filter always starts from, so that narrowing a search never loses
		// items.
		allItems = new ArrayList<T>(items);

		currentItemsDefault = new ArrayList<T>(items);
		currentItems = new ArrayList<T>(items);
	}

	public void setSortByName(boolean isSortByName) {
		this.isSortByName = isSortByName;
		if(!isSortByName) {
			// Turning sorting off restores the unsorted order; turning it on sorts in resetData.
			currentItems = new ArrayList<T>(currentItemsDefault);
		}
		resetData();
	}

	@Override
	public Filter getFilter() {
		if(isContainsFilterEnabled) {
			if(containsFilter == null) {
				containsFilter = new ContainsFilter();
			}
			return containsFilter;
		}

		// Without enableContainsFilter, the ArrayAdapter's own filter is used.
		return super.getFilter();
	}

	public void enableContainsFilter() {
		isContainsFilterEnabled = true;
	}

	public void resetData() {
		// Sorting changes currentItems itself, so the sorted order lasts until sorting is turned
		// off.
		if(isSortByName) {
			// items are expected to be Comparable when sorting is enabled
			Collections.sort((List) currentItems);
		}

		notifyDataSetChanged();
		// Rebuilds the adapter from currentItems, leaving out items goodToAdd rejects.
		clear();
		for (T obj : currentItems) {
			if (goodToAdd(obj)) {
				add(obj);
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Hook for subclasses that hide items, for example non-favourites.
	 */
	protected boolean goodToAdd(T obj) {
		return true;
	}

	@SuppressLint("DefaultLocale")
	protected class ContainsFilter extends Filter {
		@Override
		protected FilterResults performFiltering(CharSequence searchTerm) {
			// Here we define the filtered result to return. 	
			FilterResults results = new FilterResults();
			// A null or empty search term brings back every item.
			if (searchTerm == null || searchTerm.length() == 0) {
				synchronized (this) {
					results.values = new ArrayList<T>(allItems);
					results.count = allItems.size();
				}
			} else {
				final ArrayList<T> newItems = new ArrayList<T>(allItems.size());

				for (final T value : allItems) {
					if (matchFilter(value, searchTerm)) {
						newItems.add(value);
					}
				}
				results.values = newItems;
				results.count = newItems.size();
			}

			return results;
		}

		protected boolean matchFilter(T value, CharSequence searchTerm) {
			// Case-insensitive substring match on toString of each item.
			return value.toString()
					.toLowerCase()
					.contains(searchTerm.toString().toLowerCase());
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			currentItems = (ArrayList<T>) results.values;

			// The new result becomes the unsorted base, so a later sort-off goes back to the
			// filter order.
			currentItemsDefault = new ArrayList<T>(currentItems);
			resetData();
		}
	}
}
