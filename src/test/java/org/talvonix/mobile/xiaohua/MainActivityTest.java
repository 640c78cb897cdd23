/*
 * Drives the launch screen: a first start unpacks the database behind a progress dialog and sets
 * the first-start flag, a later start lists categories at once and opens the ad screen, and a
 * tapped row opens its table.
 */
package org.talvonix.mobile.xiaohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.talvonix.ljg.db.Preferences;
import org.talvonix.xiaohua.ad.AdActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	// runs the main looper until a worker thread of the app has done its part
	static void await(BooleanSupplier done) throws InterruptedException {
		// At most 1000 rounds of 10 ms, about ten seconds; it returns without failing when time
		// runs out, so the caller's assertions report the timeout.
		for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Runs tasks posted to the main looper so results handed back by a worker thread get
			// applied.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static MainActivity launch() throws InterruptedException {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// On a first start the adapter appears only after unpacking succeeds, as the failure test
		// shows.
		await(() -> main.getListView().getAdapter() != null);
		return main;
	}

	static String title(ListView list, int position) {
		return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.row_TextView))
				.getText().toString();
	}

	@Test
	public void firstLaunchUnpacksTheDatabaseAndListsTheCategories() throws Exception {
		MainActivity main = launch();
		ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("程序首次运行,初始化中...", shadowOf(dialog).getMessage());
		assertFalse(dialog.isShowing());
		assertEquals(2, main.getListView().getAdapter().getCount());
		assertEquals("冷笑话", title(main.getListView(), 0));
		assertEquals(1, Preferences.getInstance(main).getFirstStart());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void firstLaunchKeepsTheFlagWhenUnpackingFailsAndRetriesNextTime() throws Exception {
		// a folder where the database goes makes unpacking fail
		File db = RuntimeEnvironment.getApplication().getDatabasePath("XiaoHua.db");
		db.mkdirs();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Unlike launch it waits for the dialog to close, since the adapter never appears here.
		await(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(0, Preferences.getInstance(main).getFirstStart());
		assertNull(main.getListView().getAdapter());
		db.delete();
		// Deleting the empty folder lets the flag of 0 trigger unpacking again.
		assertEquals(2, launch().getListView().getAdapter().getCount());
	}

	@Test
	public void laterLaunchListsAtOnceAndOpensTheAd() throws Exception {
		launch();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("校园笑话", title(main.getListView(), 1));
		// The one dialog is from the first launch; the second start shows none.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(AdActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tappingACategoryOpensItsTable() throws Exception {
		MainActivity main = launch();
		// Position 1 is the second category; its table name travels in the name extra.
		main.getListView().performItemClick(null, 1, 1);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(TypeActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("xiaoyuan", intent.getStringExtra("name"));
	}
}
