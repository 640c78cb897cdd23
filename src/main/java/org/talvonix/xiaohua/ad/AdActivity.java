/*
 * Displays a remote page in an embedded WebView with JavaScript enabled, and closes the screen
 * when its button is pressed.
 */
package org.talvonix.xiaohua.ad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import org.talvonix.mobile.xiaohua.R;

public class AdActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ad);
		final WebView web = (WebView)findViewById(R.id.web_ad);
		web.getSettings().setJavaScriptEnabled(true);
		// Posting defers the load to the UI thread's queue, so it runs after onCreate has
		// returned.
		web.post(new Runnable(){
			public void run(){
				web.loadUrl("http://wap.jokes-app.example/software/adsense.php");
			}
		});
		Button button = (Button)findViewById(R.id.Button01);
		button.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view){
				// Ends only this activity.
				finish();
			}
		});
	}
}
