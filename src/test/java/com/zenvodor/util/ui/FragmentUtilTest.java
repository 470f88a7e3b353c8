/*
 * Tests FragmentUtil.replaceFragment, which puts a new fragment in the container of the fragment
 * being replaced. The two-argument form adds a back stack entry named after the replaced
 * fragment's class and logs an analytics CREATE event under the new fragment's class name. Passing
 * false as the third argument skips the back stack entry.
 */
package com.zenvodor.util.ui;

import static com.altarex.commons.TestSupport.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.altarex.commons.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentUtilTest {

	/**
	 * A subclass of its own, so its class name differs from Fragment's in the back stack name and
	 * the analytics category.
	 */
	public static class Next extends Fragment {
	}

	@Test
	public void replacesTheFragmentInTheContainer() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.setContentView(R.layout.container_and_drawer);
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		Fragment first = new Fragment();
		fragmentManager.beginTransaction().add(R.id.container, first).commit();
		fragmentManager.executePendingTransactions();

		Fragment next = new Next();
		FragmentUtil.replaceFragment(first, next);
		// A commit runs later, so pending transactions are executed before the container is
		// queried.
		fragmentManager.executePendingTransactions();
		assertSame(next, fragmentManager.findFragmentById(R.id.container));
		assertEquals(1, fragmentManager.getBackStackEntryCount());
		// The entry takes its name from the replaced fragment, a plain Fragment, not from Next.
		assertEquals(Fragment.class.getName(), fragmentManager.getBackStackEntryAt(0).getName());
		assertTrue(logs("Analytics").contains("category=" + Next.class.getName() + ", action=CREATE}"));

		Fragment last = new Fragment();
		FragmentUtil.replaceFragment(next, last, false);
		fragmentManager.executePendingTransactions();
		assertSame(last, fragmentManager.findFragmentById(R.id.container));
		// The count stays at 1 because the replacement with false adds no entry.
		assertEquals(1, fragmentManager.getBackStackEntryCount());
	}
}
