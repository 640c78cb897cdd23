/*
 * Shows one category's entries, read from the table named by the "name" extra, as pages of 15
 * titles plus a detail panel for one entry. Tapping a row swaps the list for the detail panel, and
 * the buttons step between entries on the loaded page, change page, or go back. Paging and
 * stepping share list, nowPage and nowPosition, and each page change reloads list and attaches a
 * new adapter. A WebView runs with JavaScript on, and Button01 hides its panel.
 */
package org.talvonix.mobile.xiaohua;

import android.app.ListActivity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.talvonix.ljg.db.XiaoHuaDB;

public class TypeActivity extends ListActivity {
	// 返回按钮
	Button backButton;
	// 下一个按钮
	Button nextXiaoHua;
	// 前一个按钮
	Button previousXiaoHua;
	// 下一页按钮
	Button nextPage;
	// 前一页按钮
	Button previousPage;
	// 列表页面布局
	FrameLayout layout_list;
	// 显示小话内容的地方
	FrameLayout layout_view;
	// 标题
	TextView title_view;
	// 内容
	TextView content_view;
	// 页数页面
	TextView page;

	String table;

	List<XiaoHua> list = new ArrayList<XiaoHua>();

	// 当前显示小话
	int nowPosition = 0;
	// 当前页面
	int nowPage = 1;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.type);
		table = getIntent().getStringExtra("name");
		layout_list = (FrameLayout) findViewById(R.id.type_list_LinearLayout);
		layout_view = (FrameLayout) findViewById(R.id.type_textView_FrameLayout01);
		title_view = (TextView) findViewById(R.id.type_title_TextView);
		content_view = (TextView) findViewById(R.id.type_content_TextView02);
		page = (TextView) findViewById(R.id.type_page_TextView);
		backButton = (Button) findViewById(R.id.type_back_Button);
		nextXiaoHua = (Button) findViewById(R.id.type_nextXiaoHua_Button03);
		previousXiaoHua = (Button) findViewById(R.id.type_forceXiaoHua_Button02);
		nextPage = (Button) findViewById(R.id.type_next_page_Button);
		previousPage = (Button) findViewById(R.id.type_force_page_Button);

		// Each button gets its own listener instance, but every one switches on the clicked view's
		// id, so one switch handles all five.
		backButton.setOnClickListener(buildOnClickListener());
		nextXiaoHua.setOnClickListener(buildOnClickListener());
		previousXiaoHua.setOnClickListener(buildOnClickListener());
		nextPage.setOnClickListener(buildOnClickListener());
		previousPage.setOnClickListener(buildOnClickListener());
	
		// Page n is read from start (n - 1) * 15 + 1, so page 1 starts at 1.
		readDB(1);
		final WebView web = (WebView) findViewById(R.id.web_ad1);

		web.getSettings().setJavaScriptEnabled(true);
		web.post(new Runnable() {
			public void run() {
				web.loadUrl("http://wap.example/software/adsense.php");
			};
		});
		
		Button b = (Button)findViewById(R.id.Button01);
		
		final LinearLayout lv =(LinearLayout)findViewById(R.id.LinearLayout06);
		b.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				lv.setVisibility(View.GONE);
			}
		});

	}

	public View.OnClickListener buildOnClickListener() {
		return new View.OnClickListener() {
			public void onClick(View v) {
				switch (v.getId()) {
				// 返回列表页面
				case R.id.type_back_Button:
					layout_list.setVisibility(View.VISIBLE);
					layout_view.setVisibility(View.GONE);
					break;
				// 前一页
				case R.id.type_force_page_Button:
					// Going back from page 3 sets nowPage to 2 and reads from (2 - 1) * 15 + 1 =
					// 16.
					if (nowPage > 1) {
						nowPage--;
						readDB((nowPage - 1) * 15 + 1);
						page.setText(String.valueOf(nowPage));
					}else{
						Toast.makeText(TypeActivity.this, "已经是第一页了!",
								Toast.LENGTH_SHORT).show();
					}
					break;
				// 下一页
				case R.id.type_next_page_Button:
					// A page with fewer than 15 entries counts as the last one. From page 2 this
					// reads from 2 * 15 + 1 = 31 and then sets nowPage to 3, reading before the
					// increment, unlike the previous-page case.
					if (list.size() >= 15) {
						readDB(nowPage * 15 + 1);
						nowPage++;
						page.setText(String.valueOf(nowPage));
					}else{
						Toast.makeText(TypeActivity.this, "已经是最后一页了!",
								Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.type_nextXiaoHua_Button03:
					// The position moves first and is rolled back if it passes both 15 and the
					// number of entries actually loaded, so a refused step leaves nowPosition
					// unchanged.
					nowPosition++;
					if(nowPosition<15 && nowPosition<list.size()){
						title_view.setText(list.get(nowPosition).title);
						// Each "&&" in the stored content is shown as a line break.
						content_view.setText(list.get(nowPosition).content.replace("&&", "\n"));
					}else{
						nowPosition--;
						Toast.makeText(TypeActivity.this,
								"已经是本页最后一则了!", Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.type_forceXiaoHua_Button02:
					nowPosition--;
					if(nowPosition>=0){
						title_view.setText(list.get(nowPosition).title);
						content_view.setText(list.get(nowPosition).content.replace("&&", "\n"));
					}else{
						nowPosition++;
						Toast.makeText(TypeActivity.this,
								"已经是本页第一则了!", Toast.LENGTH_SHORT).show();
					}
					break;
				}
			}
		};
	}

	protected void onListItemClick(ListView l, View v, int position, long id) {
		// Swaps the visible panel and makes the tapped row the current entry for the step buttons.
		layout_list.setVisibility(View.GONE);
		layout_view.setVisibility(View.VISIBLE);
		nowPosition = position;
		title_view.setText(list.get(nowPosition).title);
		content_view.setText(list.get(nowPosition).content.replace("&&", "\n"));
	}

	public void readDB(int start) {
		// A fresh list replaces the old one, and the new adapter at the end makes the ListView
		// show it. getPage gets the table name and the start worked out by the paging buttons.
		list = new ArrayList<XiaoHua>();
		XiaoHuaDB db = new XiaoHuaDB(this);
		db.open();
		Cursor c = db.getPage(table, start);
		if (c.moveToFirst()) {
			do {
				XiaoHua xh = new XiaoHua();
				// Column 1 is the title and column 2 the content; column 0 is not read.
				xh.title = c.getString(1);
				xh.content = c.getString(2);
				list.add(xh);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		this.setListAdapter(new TypeAdapter());
	}

	class TypeAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		Holder holder;

		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A recycled row keeps its Holder in the view tag, so findViewById runs only when a row is
		 * first inflated.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(TypeActivity.this);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.row, null);
				holder = new Holder();
				holder.titleTextView = (TextView) convertView
						.findViewById(R.id.row_TextView);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			holder.titleTextView.setText(list.get(position).title);
			return convertView;
		}

	}

	class Holder {
		public TextView titleTextView;
	}
}
