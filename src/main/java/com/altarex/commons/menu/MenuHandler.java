/*
 * Publishes menu clicks to the shared observers using java.util.Observable: the constructor
 * registers the four common menu observers, onCreateMenu inflates the matching menu resource, and
 * onClickMenu broadcasts the clicked id so that each observer can decide whether the click is its
 * own.
 */
package com.altarex.commons.menu;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;

import com.altarex.commons.R;

import java.util.Observable;

public class MenuHandler extends Observable {

    private final Context context;

    public MenuHandler(Context context) {
        this.context = context;

        addObserver(new FeedbackMenuObserver(context));
        addObserver(new ShareAppMenuObserver(context));
        addObserver(new RateAppMenuObserver(context));
        addObserver(new AboutAppMenuObserver(context));
    }

    public void onCreateMenu(MenuInflater menuInflater, Menu menu) {
        menuInflater.inflate(R.menu.menu_commons, menu);
    }

    /**
     * Returns true even when no observer matches the id, so the caller always treats the click as
     * handled.
     */
    public boolean onClickMenu(long menuItemId) {
        // Observable.notifyObservers does nothing unless the changed flag is set first, and it
        // clears the flag again after notifying.
        setChanged();

        // The long is boxed to a Long, which is the type MenuObserver.isThisForMe compares
        // against.
        notifyObservers(menuItemId);

        return true;
    }

}
