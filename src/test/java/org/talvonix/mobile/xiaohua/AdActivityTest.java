package org.talvonix.mobile.xiaohua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.talvonix.xiaohua.ad.AdActivity;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
	@Test
	public void loadsTheAdPageAndClosesOnButton01() throws Exception {
		AdActivity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
		WebView web = ad.findViewById(R.id.web_ad);
		MainActivityTest.await(() -> shadowOf(web).getLastLoadedUrl() != null);
		assertEquals("http://wap.jokes-app.example/software/adsense.php", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
		ad.findViewById(R.id.Button01).performClick();
		assertTrue(ad.isFinishing());
	}
}
