/*
 * Prints every category title of a launched main screen without asserting anything, as a quick way
 * to see the app run.
 */
package org.talvonix.mobile.xiaohua;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Starts the app (MainActivity) under Robolectric, which stands in for Android: mvn -B test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void mainActivity() throws Exception {
		ListView list = MainActivityTest.launch().getListView();
		for (int i = 0; i < list.getCount(); i++) {
			System.out.println("分类: " + MainActivityTest.title(list, i));
		}
	}
}
