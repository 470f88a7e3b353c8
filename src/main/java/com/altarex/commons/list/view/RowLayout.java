/*
 * Builds and fills one list row. getView inflates the layout and links a ViewHolder to it through
 * the view tag. fillView writes the item's trimmed text, parsed as HTML if asked and converted for
 * non-Unicode fonts, and decorateTextView then applies styling. For each style a value set on this
 * RowLayout wins over the ListViewContext one, and Const.NONE or null means unset. Setters return
 * this so calls can be chained.
 */
package com.altarex.commons.list.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altarex.commons.R;
import com.altarex.commons.convertor.TamilUnicodeConvertor;
import com.altarex.commons.list.ListViewContext;
import com.altarex.commons.list.ViewHolder;
import com.altarex.commons.util.Const;

/**
 * RowLayout provides flexibility to customize the look and fill of a row on ListView.
 * Example: Adding a radio button or CheckBox or Favourites..etc..
 *
 */
public class RowLayout<T> {

	/**
	 * simple_list_item_activated_1 exists only from Honeycomb on, so older devices get
	 * simple_list_item_1.
	 */
	public static final int DEFAULT_ROW_LAYOUT =
			(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) ?
					android.R.layout.simple_list_item_1 : android.R.layout.simple_list_item_activated_1;

	protected LayoutInflater mInflater;

	/**
	 * Returned as the view type when this layout is itself a list item, so it must stay below the
	 * adapter's view type count; defaults to 0.
	 */
	private int typeId;
	private int rowLayout = DEFAULT_ROW_LAYOUT;
	/**
	 * Const.NONE means the inflated row is itself the TextView; otherwise this is the id of the
	 * TextView inside the row.
	 */
	private int textViewLayout = Const.NONE;

	private int textViewGravity = Const.NONE;
	private int textViewBgColor = Const.NONE;
	private ColorStateList textViewTextColor;

	private boolean isEnabled = true;

	/**
	 * Optional item wrapped by this layout when the layout is itself a list entry.
	 */
	private T object;

	/**
	 * These fields, when set, take precedence over the values in ListViewContext; Const.NONE means
	 * not set.
	 */
	private int textViewFontSize = Const.NONE;

	private int backgroundGraphic = Const.NONE;

	private boolean isBulletList;

	public RowLayout(Context context) {
		mInflater = LayoutInflater.from(context);
	}

	public RowLayout(Context context, T object) {
		this(context);
		setObject(object);
	}

	public RowLayout(Context context, int rowLayout, int textViewLayout) {
		this(context);
		setRowLayout(rowLayout);
		setTextViewLayout(textViewLayout);
	}

	public int getRowLayout() {
		return rowLayout;
	}

	public RowLayout<T> setRowLayout(int rowLayout) {
		this.rowLayout = rowLayout;
		return this;
	}

	public int getTextViewLayout() {
		return textViewLayout;
	}

	public RowLayout<T> setTextViewLayout(int textViewLayout) {
		this.textViewLayout = textViewLayout;
		return this;
	}

	public int getTextViewGravity() {
		return textViewGravity;
	}

	public RowLayout<T> setTextViewGravity(int textViewGravity) {
		this.textViewGravity = textViewGravity;
		return this;
	}

	public int getTextViewBgColor() {
		return textViewBgColor;
	}

	public RowLayout<T> setTextViewBgColor(int textViewBgColor) {
		this.textViewBgColor = textViewBgColor;
		return this;
	}

	public ColorStateList getTextViewTextColor() {
		return textViewTextColor;
	}

	public RowLayout<T> setTextViewTextColor(ColorStateList textViewTextColor) {
		this.textViewTextColor = textViewTextColor;
		return this;
	}

	public T getObject() {
		return object;
	}

	public RowLayout<T> setObject(T object) {
		this.object = object;
		return this;
	}

	public int getTypeId() {
		return typeId;
	}

	public RowLayout<T> setTypeId(int typeId) {
		this.typeId = typeId;
		return this;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	public RowLayout<T> setEnabled(boolean enabled) {
		isEnabled = enabled;
		return this;
	}

	public int getBackgroundGraphic() {
		return backgroundGraphic;
	}

	public RowLayout<T> setBackgroundGraphic(int backgroundGraphic) {
		this.backgroundGraphic = backgroundGraphic;
		return this;
	}

	public int getTextViewFontSize() {
		return textViewFontSize;
	}

	public RowLayout<T> setTextViewFontSize(int textViewFontSize) {
		this.textViewFontSize = textViewFontSize;
		return this;
	}

	public boolean isBulletList() {
		return isBulletList;
	}

	public RowLayout<T> setBulletList(boolean bulletList) {
		isBulletList = bulletList;
		return this;
	}

	/**
	 * Inflates the row layout and attaches a new ViewHolder to it.
	 */
	public View getView(ListViewContext<T> lvContext, int position, View convertView, ViewGroup parent, T obj) {

		ViewHolder<T> holder = getViewHolder(obj);

		// attachToRoot is false, so the parent's layout params apply without adding the view;
		// convertView is not reused here.
		View view = mInflater.inflate(getRowLayout(), parent, false);
		// With no TextView id the inflated root must itself be a TextView that carries the holder;
		// otherwise the TextView is found by id and the root carries the holder.
		if(textViewLayout == Const.NONE) {
			holder.tv = (TextView) view;

			holder.tv.setTag(holder);
			view = holder.tv;
		} else {
			holder.tv =	(TextView) view.findViewById(getTextViewLayout());

			view.setTag(holder);
		}
		return view;
	}

	/**
	 * Fills the view with the text of the given object.
	 */
	public void fillView(ListViewContext<T> lvContext, ViewHolder<T> holder, int position, View convertView,
						 ViewGroup parent, T obj) {

		String text = obj.toString();

		if(lvContext.isHtml()) {
			// Appending an empty string keeps only the plain characters of the parsed HTML, e.g.
			// "<b>Hi</b>" becomes "Hi".
			text = Html.fromHtml(text.trim()) + "";
		} else {
			text = text.trim();
		}

		// Text is converted only when a font is set and reports that it is not Unicode.
		if(lvContext.getTextViewFont()!= null && !lvContext.getTextViewFont().isUnicode()) {
			holder.tv.setText(TamilUnicodeConvertor.convertToBamini(text));
		} else {
			holder.tv.setText(text);
		}

		decorateTextView(lvContext, holder);
	}

	protected void decorateTextView(ListViewContext<T> lvContext, ViewHolder<T> holder) {
		if(lvContext.getTextViewFont() != null) {
			holder.tv.setTypeface(lvContext.getTextViewFont().getTypeface());
		}

		// Each style below checks this RowLayout's value first, then the context's, and otherwise
		// makes no call; e.g. a row size of 18 beats a context size of 14.
		if(getTextViewFontSize() != Const.NONE) {
			holder.tv.setTextSize(getTextViewFontSize());
		} else if(lvContext.getTextViewFontSize() != Const.NONE) {
			holder.tv.setTextSize(lvContext.getTextViewFontSize());
		}

		if(getTextViewGravity() != Const.NONE) {
			holder.tv.setGravity(getTextViewGravity());
		} else if(lvContext.getTextViewGravity() != Const.NONE) {
			holder.tv.setGravity(lvContext.getTextViewGravity());
		}

		if(getTextViewBgColor() != Const.NONE) {
			holder.tv.setBackgroundColor(getTextViewBgColor());
		} else if(lvContext.getTextViewBgColor() != Const.NONE) {
			holder.tv.setBackgroundColor(lvContext.getTextViewBgColor());
		}

		if(getTextViewTextColor() != null) {
			holder.tv.setTextColor(getTextViewTextColor());
		} else if(lvContext.getTextViewTextColor() != null) {
			holder.tv.setTextColor(lvContext.getTextViewTextColor());
		}

		// A bullet is added if either side asks for it; nothing here removes it again.
		if(isBulletList() || lvContext.isBulletList()) {
			holder.tv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bullet, 0, 0, 0);
		}

		// This runs after the colour step, so when both are set the background resource replaces
		// the colour.
		if(getBackgroundGraphic() != Const.NONE) {
			holder.tv.setBackgroundResource(getBackgroundGraphic());
		} else if(lvContext.getBackgroundGraphic() != Const.NONE) {
			holder.tv.setBackgroundResource(lvContext.getBackgroundGraphic());
		}
	}

	public ViewHolder<T> getViewHolder(T obj) {
		return new ViewHolder<T>(obj);
	}

	@Override
	public String toString() {
		// Lets a RowLayout list item show its wrapped object's text through fillView.
		return (getObject() != null) ? getObject().toString() : super.toString();
	}
}
