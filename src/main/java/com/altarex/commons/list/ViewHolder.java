package com.altarex.commons.list;

import android.widget.TextView;

/**
 * ViewHolder to hold the internal view properties of a
 * {@link com.altarex.commons.list.view.RowLayout}
 *
 */
public class ViewHolder<T> {

	/**
	 * Class name of the item the row was made for, used to decide whether the row can be recycled.
	 */
	public String classType;
	public TextView tv;

	public ViewHolder(T obj) {
		// obj must not be null.
		classType = obj.getClass().getName();
	}

	@Override
	public String toString() {
		return "ViewHolder::classType: " + classType;
	}

	public static <T> boolean isReusable(ViewHolder<T> holder, T obj) {
		// A row is recycled only for an item of exactly the same class.
		return holder.classType.equals(obj.getClass().getName());
	}
}
