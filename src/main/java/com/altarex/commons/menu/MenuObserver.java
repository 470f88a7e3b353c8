/*
 * Base class for observers of MenuHandler: each subclass is bound either to one menu item id or to
 * a list of ids, every broadcast click reaches every observer, and update calls onClick only when
 * the click's id matches the binding.
 */
package com.altarex.commons.menu;

import android.content.Context;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class MenuObserver implements Observer {

    /**
     * Selects which of menuItemId or menuItemIdList isThisForMe reads; each constructor sets it
     * together with the matching field.
     */
    protected enum SourceType {
        ID, ID_LIST
    }

    protected Context context;
    protected long menuItemId;
    protected List<Long> menuItemIdList;
    protected SourceType sourceType;

    public MenuObserver(Context context, long menuItemId) {
        this.context = context;
        this.menuItemId = menuItemId;
        this.sourceType = SourceType.ID;
    }

    public MenuObserver(Context context, List<Long> menuItemIdList) {
        this.context = context;
        this.menuItemIdList = menuItemIdList;
        this.sourceType = SourceType.ID_LIST;
    }

    @Override
    public void update(Observable observable, Object dataObject) {
        // The Observable argument is not used for matching, only the id passed as dataObject.
        if (isThisForMe(observable, dataObject)) {
            onClick(dataObject);
        }
    }

    protected boolean isThisForMe(Observable observable, Object dataObject) {
        if (sourceType == SourceType.ID) {
            // Long.equals only matches another Long, so the id must arrive boxed as a Long; an
            // Integer with the same value would not match. R.id int values passed to the
            // constructor are widened to long.
            return new Long(menuItemId).equals(dataObject);
        }

        // List.contains uses equals, so the same Long boxing rule applies to the list case.
        return menuItemIdList.contains(dataObject);
    }

    protected abstract void onClick(Object dataObject);
}
