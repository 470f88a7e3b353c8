/*
 * Replaces the fragment in the commons container view with another fragment and logs an analytics
 * event named after the new fragment's class. The two-argument form records the swap on the back
 * stack.
 */
package com.zenvodor.util.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.altarex.commons.R;
import com.altarex.commons.analytics.Analytics;

public class FragmentUtil {
	
	public static void replaceFragment(Fragment thisFragment, Fragment fragmentToReplace) {
        replaceFragment(thisFragment, fragmentToReplace, true);
	}
	
	public static void replaceFragment(Fragment thisFragment, Fragment fragmentToReplace, boolean saveInBackStack) {
		FragmentManager fragmentManager = thisFragment.getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragmentToReplace);
        
        if(saveInBackStack) {
        	// The back stack entry, named after the calling fragment's class, lets Back restore
        	// the calling fragment; passing false replaces it with no way back.
        	transaction.addToBackStack(thisFragment.getClass().getName());
        }
        transaction.commit();
        Analytics.sendEvent(thisFragment.getActivity(), fragmentToReplace.getClass().getName(), "CREATE");
	}

}
