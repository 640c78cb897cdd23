/*
 * Exercises the joke list screen for the first category, whose twenty jokes split into a page of
 * 15 and a page of 5: paging with toasts at either end, showing one joke in place of the list,
 * stepping through jokes within a page, and the ad bar. Each test starts with open, which sets
 * type for the helpers.
 */
package org.talvonix.mobile.xiaohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TypeActivityTest {
	TypeActivity type;

	// opens the first category (20 jokes) as the app does: launch, then tap it
	void open() throws Exception {
		MainActivity main = MainActivityTest.launch();
		main.getListView().performItemClick(null, 0, 0);
		// Builds the screen from the intent the main screen started, so it gets the same name
		// extra.
		type = Robolectric.buildActivity(TypeActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	void click(int id) {
		type.findViewById(id).performClick();
	}

	String text(int id) {
		return ((TextView) type.findViewById(id)).getText().toString();
	}

	String title(int position) {
		return MainActivityTest.title(type.getListView(), position);
	}

	void read(int position) {
		// Position doubles as the row id here.
		type.getListView().performItemClick(null, position, position);
	}

	@Test
	public void listsTheFirstPage() throws Exception {
		open();
		assertEquals(15, type.getListView().getAdapter().getCount());
		assertEquals("早起的鸟", title(0));
		assertEquals("西瓜", title(14));
		// Page numbers shown start at 1.
		assertEquals("1", text(R.id.type_page_TextView));
	}

	@Test
	public void pagesForwardAndBackWithinTheTable() throws Exception {
		open();
		// force_page steps back a page, so on page 1 it only shows a toast.
		click(R.id.type_force_page_Button);
		assertEquals("已经是第一页了!", ShadowToast.getTextOfLatestToast());
		assertEquals("1", text(R.id.type_page_TextView));
		click(R.id.type_next_page_Button);
		// The second page holds the remaining 5 of 20 rows.
		assertEquals(5, type.getListView().getAdapter().getCount());
		assertEquals("周末", title(0));
		assertEquals("2", text(R.id.type_page_TextView));
		click(R.id.type_next_page_Button);
		assertEquals("已经是最后一页了!", ShadowToast.getTextOfLatestToast());
		assertEquals("2", text(R.id.type_page_TextView));
		assertEquals("周末", title(0));
		click(R.id.type_force_page_Button);
		assertEquals("早起的鸟", title(0));
		assertEquals("1", text(R.id.type_page_TextView));
		// An empty list of active databases shows every database opened while paging was closed.
		assertTrue(ReflectionHelpers.<List<?>>callStaticMethod(SQLiteDatabase.class, "getActiveDatabases").isEmpty());
	}

	@Test
	public void tappingATitleShowsTheJoke() throws Exception {
		open();
		read(1);
		assertEquals(View.GONE, type.findViewById(R.id.type_list_LinearLayout).getVisibility());
		assertEquals(View.VISIBLE, type.findViewById(R.id.type_textView_FrameLayout01).getVisibility());
		assertEquals("减肥", text(R.id.type_title_TextView));
		// The content keeps its stored line break.
		assertEquals("我决定明天开始减肥。\n这句话我已经说了三年。", text(R.id.type_content_TextView02));
	}

	@Test
	public void nextAndPreviousJokeStayWithinThePage() throws Exception {
		open();
		read(0);
		click(R.id.type_forceXiaoHua_Button02);
		assertEquals("已经是本页第一则了!", ShadowToast.getTextOfLatestToast());
		assertEquals("早起的鸟", text(R.id.type_title_TextView));
		click(R.id.type_nextXiaoHua_Button03);
		assertEquals("减肥", text(R.id.type_title_TextView));
		read(14);
		click(R.id.type_nextXiaoHua_Button03);
		// Stepping never crosses into the next page; it toasts and keeps the last joke.
		assertEquals("已经是本页最后一则了!", ShadowToast.getTextOfLatestToast());
		assertEquals("西瓜", text(R.id.type_title_TextView));
		click(R.id.type_next_page_Button);
		read(4);
		click(R.id.type_nextXiaoHua_Button03);
		// Three toasts in all: the first-joke one, the page-1 end, and this page-2 end, so moving
		// pages raised none.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("最后一则", text(R.id.type_title_TextView));
	}

	@Test
	public void backShowsTheListAgain() throws Exception {
		open();
		read(0);
		click(R.id.type_back_Button);
		assertEquals(View.VISIBLE, type.findViewById(R.id.type_list_LinearLayout).getVisibility());
		assertEquals(View.GONE, type.findViewById(R.id.type_textView_FrameLayout01).getVisibility());
	}

	@Test
	@Config(shadows = AdActivityTest.ShadowLoadingWebView.class)
	public void adBarLoadsAndHides() throws Exception {
		open();
		WebView web = type.findViewById(R.id.web_ad1);
		MainActivityTest.await(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertEquals("http://wap.example/software/adsense.php", shadowOf(web).getLastLoadedUrl());
		assertTrue(AdActivityTest.ShadowLoadingWebView.onMainThread);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		click(R.id.Button01);
		// Button01 here hides the ad bar container rather than finishing the screen.
		assertEquals(View.GONE, type.findViewById(R.id.LinearLayout06).getVisibility());
	}
}
