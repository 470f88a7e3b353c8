/*
 * Adapts a list of items to rows whose views are built by RowLayout objects. An item that is
 * itself a RowLayout renders its own row, and every other item uses the shared RowLayout from
 * ListViewContext. The constructor registers the adapter with its ListViewContext. getView
 * inflates a row only when the recycled view has no reusable ViewHolder, then always fills the row
 * and applies alternating colours.
 */
package com.altarex.commons.list;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.altarex.commons.list.view.RowLayout;
import com.altarex.commons.util.Const;

import java.util.List;

/**
 * CustomFontListAdapter could be used to build a simple List-View with provided Typeface and font-size.
 *
 */
public class CustomFontListAdapter<T> extends ArrayAdapter<T> {
	protected ListViewContext<T> lvContext;

	public CustomFontListAdapter(ListViewContext<T> lvContext, List<T> items) {
		super(lvContext.getContext(), RowLayout.DEFAULT_ROW_LAYOUT, items);
		this.lvContext = lvContext;
		lvContext.setAdapter(this);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T obj = getItem(position);

		ViewHolder<T> holder = null;
		if(convertView != null) {
			holder = (ViewHolder<T>) convertView.getTag();
		}

		RowLayout<T> layout;
		// Items that are RowLayouts carry their own layout, type id and enabled state, so special
		// rows can sit among plain items.
		if(obj instanceof RowLayout) {
			layout = (RowLayout<T>) obj;
		} else {
			layout = lvContext.getRowLayout();
		}

		// A recycled view is reused only when its holder was built for the same item class;
		// otherwise a new view is inflated and its holder read back from the tag.
		if(holder == null || !ViewHolder.isReusable(holder, obj)) {
			convertView = layout.getView(lvContext, position, convertView, parent, obj);
			holder = (ViewHolder<T>) convertView.getTag();
		}

		layout.fillView(lvContext, holder, position, convertView, parent, obj);

		setAlternateColor(holder, position, convertView, parent, obj);
		return convertView;
	}

	protected void setAlternateColor(ViewHolder<T> holder, int position, View convertView, ViewGroup parent, T obj) {
		if(!(obj instanceof RowLayout) && lvContext.isAlternateColorTextView()) {
			// Even positions get a light grey background and odd ones white, e.g. position 4 is
			// grey and position 5 white; RowLayout items keep their own background.
			holder.tv.setBackgroundColor((position%2 == 0) ? Color.rgb(0xe9, 0xe9, 0xe9) : Color.WHITE);
		}
	}

	@Override
	public int getItemViewType(int position) {
		T obj = getItem(position);
		if(obj instanceof RowLayout) {
			return ((RowLayout<T>) obj).getTypeId();
		} else {
			return super.getItemViewType(position);
		}
	}

	@Override
	public int getViewTypeCount() {
		int count = super.getViewTypeCount();
		// Const.NONE means no type count was set, so the ArrayAdapter's count is kept.
		if(lvContext.getTypeCount() != Const.NONE) {
			count = lvContext.getTypeCount() ;
		}
		return count;
	}

	@Override
	public boolean isEnabled(int position) {
		T obj = getItem(position);
		if(obj instanceof RowLayout) {
			return ((RowLayout<T>) obj).isEnabled();
		} else {
			return super.isEnabled(position);
		}
	}
}
