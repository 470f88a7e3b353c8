/*
 * Holds the display settings shared by every row of one list, such as font, size, gravity, colours
 * and bullets, plus the adapter and the default RowLayout. CustomFontListAdapter registers itself
 * here when it is built and reads the row layout, the alternate-colour flag and the type count.
 * RowLayout falls back to these text settings when its own per-row values are unset. Setters only
 * store values, so a change shows on rows filled afterwards.
 */
package com.altarex.commons.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ArrayAdapter;

import com.altarex.commons.config.Font;
import com.altarex.commons.list.view.RowLayout;
import com.altarex.commons.util.Const;

import java.util.HashMap;
import java.util.Map;

/**
 * Class which provide all common info across list-view
 *
 */
public class ListViewContext<T> {

	private Context context;

	// render helper
	private float textViewFontSize = Const.NONE;
	/**
	 * When null, no typeface is applied and RowLayout sets the text without converting it.
	 */
	private Font textViewFont;
	/**
	 * Const.NONE means not set for gravity, background colour and background graphic.
	 */
	private int textViewGravity = Const.NONE;
	private int textViewBgColor = Const.NONE;
	private int backgroundGraphic = Const.NONE;
	/**
	 * Null leaves the TextView's text colour alone unless the RowLayout sets one.
	 */
	private ColorStateList textViewTextColor;
	private boolean isHtml;
	private boolean isBulletList;

	/**
	 * Set by the CustomFontListAdapter constructor, so it holds the most recently built adapter
	 * that uses this context.
	 */
	private ArrayAdapter<T> adapter;
	private RowLayout<T> rowLayout;

	private boolean isAlternateColorTextView;

	/**
	 * Const.NONE means the adapter keeps its default view type count.
	 */
	private int typeCount = Const.NONE;

	/**
	 * Starts empty; setCustomArgMap replaces the whole map rather than merging into it.
	 */
	private Map<Object, Object> customArgMap = new HashMap<Object, Object>();

	public ListViewContext(Context context) {
		this.context = context;
	}

	public ArrayAdapter<T> getAdapter() {
		return adapter;
	}

	public void setAdapter(ArrayAdapter<T> adapter) {
		this.adapter = adapter;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Font getTextViewFont() {
		return textViewFont;
	}

	public void setTextViewFont(Font textViewFont) {
		this.textViewFont = textViewFont;
	}

	public float getTextViewFontSize() {
		return textViewFontSize;
	}

	public void setTextViewFontSize(float textViewFontSize) {
		this.textViewFontSize = textViewFontSize;
	}

	public int getTextViewGravity() {
		return textViewGravity;
	}

	public void setTextViewGravity(int textViewGravity) {
		this.textViewGravity = textViewGravity;
	}

	public ColorStateList getTextViewTextColor() {
		return textViewTextColor;
	}

	public void setTextViewTextColor(ColorStateList textViewTextColor) {
		this.textViewTextColor = textViewTextColor;
	}

	public int getTextViewBgColor() {
		return textViewBgColor;
	}

	public void setTextViewBgColor(int textViewBgColor) {
		this.textViewBgColor = textViewBgColor;
	}

	public int getBackgroundGraphic() {
		return backgroundGraphic;
	}

	public void setBackgroundGraphic(int backgroundGraphic) {
		this.backgroundGraphic = backgroundGraphic;
	}

	public boolean isHtml() {
		return isHtml;
	}

	public void setHtml(boolean html) {
		isHtml = html;
	}

	public boolean isBulletList() {
		return isBulletList;
	}

	public void setBulletList(boolean bulletList) {
		isBulletList = bulletList;
	}

	public boolean isAlternateColorTextView() {
		return isAlternateColorTextView;
	}

	public void setAlternateColorTextView(boolean alternateColorTextView) {
		isAlternateColorTextView = alternateColorTextView;
	}

	public int getTypeCount() {
		return typeCount;
	}

	public void setTypeCount(int typeCount) {
		this.typeCount = typeCount;
	}

	/**
	 * Creates a plain RowLayout from the current context on first use and keeps it, so all
	 * non-RowLayout items share one layout; a later setContext does not rebuild it.
	 */
	public RowLayout<T> getRowLayout() {
		if(rowLayout == null) {
			rowLayout = new RowLayout<T>(context);
		}
		return rowLayout;
	}

	public void setRowLayout(RowLayout<T> rowLayout) {
		this.rowLayout = rowLayout;
	}

	public Map<Object, Object> getCustomArgMap() {
		return customArgMap;
	}

	public void setCustomArgMap(Map<Object, Object> customArgMap) {
		this.customArgMap = customArgMap;
	}
}
