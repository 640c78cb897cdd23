/*
 * Checks that the ad screen loads its page on the main thread with JavaScript on, and that its
 * close button finishes it; a WebView shadow records the thread of each loadUrl call.
 */
package org.talvonix.mobile.xiaohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.talvonix.xiaohua.ad.AdActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdActivityTest.ShadowLoadingWebView.class)
public class AdActivityTest {
	// notes whether the page was loaded on the main thread, as WebView requires
	@Implements(WebView.class)
	public static class ShadowLoadingWebView extends ShadowWebView {
		/**
		 * Static so the test can read it after the activity's call; each loadUrl overwrites it.
		 */
		static boolean onMainThread;

		@Implementation
		protected void loadUrl(String url) {
			onMainThread = Looper.myLooper() == Looper.getMainLooper();
			// Calls through so the stock shadow still records the last loaded URL.
			super.loadUrl(url);
		}
	}

	@Test
	public void loadsTheAdPageAndClosesOnButton01() throws Exception {
		AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
		WebView web = ad.findViewById(R.id.web_ad);
		// Polls in case the URL is only set after setup returns.
		MainActivityTest.await(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertEquals("http://wap.jokes-app.example/software/adsense.php", shadowOf(web).getLastLoadedUrl());
		assertTrue(ShadowLoadingWebView.onMainThread);
		assertTrue(web.getSettings().getJavaScriptEnabled());
		ad.findViewById(R.id.Button01).performClick();
		assertTrue(ad.isFinishing());
	}
}
