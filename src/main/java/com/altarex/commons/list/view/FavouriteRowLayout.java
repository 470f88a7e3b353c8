/*
 * Adds a star CheckBox to each row and uses it to save favourites. getView builds a
 * FavouriteViewHolder through getViewHolder and finds the star. fillView tags the star with the
 * row's item and sets its checked state from PreferenceUtil. A shared listener then saves each
 * change and sends an analytics event. The inflated row must contain a CheckBox with id
 * favouriteButton.
 */
package com.altarex.commons.list.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.altarex.commons.R;
import com.altarex.commons.analytics.Analytics;
import com.altarex.commons.list.FavouriteKey;
import com.altarex.commons.list.ListViewContext;
import com.altarex.commons.list.ViewHolder;
import com.altarex.commons.pref.PreferenceUtil;

/**
 * FavouriteRowLayout which provides an option to easily implement row layout with favourites capability
 * on ListView.
 *
 */
public class FavouriteRowLayout<T> extends RowLayout<T> {

	public FavouriteRowLayout(Context context, int rowLayout, int textViewLayout) {
		super(context, rowLayout, textViewLayout);
	}

	@Override
	public View getView(ListViewContext<T> lvContext, int position, View convertView, ViewGroup parent, T obj) {
		convertView = super.getView(lvContext, position, convertView, parent, obj);
		// The cast holds because super.getView builds the holder through the getViewHolder
		// override below.
		FavouriteViewHolder<T> holder = (FavouriteViewHolder<T>) convertView.getTag();
		holder.star = (CheckBox) convertView.findViewById(R.id.favouriteButton);
		holder.star.setOnCheckedChangeListener(starCheckedChangeListener);

		return convertView;
	}

	/**
	 * One listener serves all rows and finds the item through the CheckBox tag, so on a recycled
	 * row it acts on the item the row shows now.
	 */
	private CompoundButton.OnCheckedChangeListener starCheckedChangeListener =
			new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					Object obj = buttonView.getTag();
					if(obj instanceof FavouriteKey) {
						String favouriteKey =  ((FavouriteKey) obj).getFavouriteKey();
						PreferenceUtil.saveFavourite(buttonView.getContext(), favouriteKey, isChecked);

						Analytics.sendEvent(buttonView.getContext(), "Favourite-" + (isChecked ? "Checked" : "Unchecked"),
								obj.toString(), favouriteKey);
					}
				}
			};

	@Override
	public void fillView(ListViewContext<T> lvContext, ViewHolder<T> holder, int position, View convertView,
						 ViewGroup parent, T obj) {

		super.fillView(lvContext, holder, position, convertView, parent, obj);

		if (obj instanceof FavouriteKey) {
			FavouriteViewHolder<T> favHolder = (FavouriteViewHolder<T>) holder;
			// The shared listener reads this tag to know which item was toggled.
			favHolder.star.setTag(obj);

			String favouriteKey = ((FavouriteKey) obj).getFavouriteKey();
			// detach the listener so that restoring the checked state doesn't save the favourite again
			favHolder.star.setOnCheckedChangeListener(null);
			favHolder.star.setChecked(PreferenceUtil.isFavourite(lvContext.getContext(), favouriteKey));
			favHolder.star.setOnCheckedChangeListener(starCheckedChangeListener);
		}
	}

	@Override
	public ViewHolder<T> getViewHolder(T obj) {
		return new FavouriteViewHolder<T>(obj);
	}

	static class FavouriteViewHolder<T> extends ViewHolder<T> {
		CheckBox star;

		public FavouriteViewHolder(T obj) {
			super(obj);
		}
	}
}
