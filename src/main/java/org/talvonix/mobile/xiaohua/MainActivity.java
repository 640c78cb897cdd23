/*
 * Lists the categories read from the local database and opens TypeActivity for the tapped one,
 * passing that row's content as the extra TypeActivity uses as its table name. On the first start
 * a worker thread unpacks the bundled zip asset, sets the first-start flag and then reads the
 * list. On later starts the list is read at once and AdActivity is launched. All view changes go
 * through the handler.
 */
package org.talvonix.mobile.xiaohua;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.talvonix.ljg.db.Preferences;
import org.talvonix.ljg.db.XiaoHuaDB;
import org.talvonix.xiaohua.ad.AdActivity;

public class MainActivity extends ListActivity {
	ProgressDialog pdialog;
	String table="chengren";
	List<XiaoHua> list = new ArrayList<XiaoHua>();
	/**
	 * This is created on the main thread, so handleMessage runs there. The value of arg1 picks the
	 * action: 1 attaches the adapter, 2 shows the progress dialog, 3 dismisses it.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			 switch (msg.arg1) {
			case 1:
				getListView().setAdapter(new TypeAdapter());
				break;
			case 2:
				pdialog = new ProgressDialog(MainActivity.this);
				pdialog.setMessage("程序首次运行,初始化中...");
				pdialog.show();
				break;
			case 3:
				pdialog.cancel();
				break;

			default:
				break;
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// A flag of 0 means the archive is not yet unpacked; CopyWenjian sets it to 1 only after
		// extraction returns without an exception.
		if(Preferences.getInstance(this).getFirstStart()==0){
			System.out.println("-------------");
			CopyWenjian();
		}else{
			readDB();
			Intent i = new Intent();
			i.setClass(this,AdActivity.class);
			startActivity(i);
		}
		
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(this,TypeActivity.class);
		intent.putExtra("name", list.get(position).content);
		startActivity(intent);
	}
	
	/**
	 * Message 2 is sent before extraction and message 3 after it, so the dialog covers the
	 * unpacking. If opening or extracting throws, the flag stays 0, the list is not read, and the
	 * next onCreate runs this again.
	 */
	public void  CopyWenjian(){
		new Thread(){
			public void run() {
				Message msg1 = new Message();
				msg1.arg1 = 2;
				handler.sendMessage(msg1);
				try {
					ZipManager.extnativeZipFileList(getAssets()
					        .open("XiaoHua.zip"));
					Preferences.getInstance(MainActivity.this).setFirstStart(1);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Message msg2 = new Message();
				msg2.arg1 = 3;
				handler.sendMessage(msg2);
				if (Preferences.getInstance(MainActivity.this).getFirstStart() == 1) {
					readDB();
				}
			
			};
		}.start();
	}
	
	/**
	 * Reads from start 0 of the fenlei table, taking column 1 as title and column 2 as content. It
	 * attaches the adapter through message 1 because it may run on the extraction thread.
	 */
	public void readDB(){
		XiaoHuaDB db = new XiaoHuaDB(this);
		db.open();
		Cursor c = db.getPage("fenlei",0);
		if (c.moveToFirst()) {
			do {
				XiaoHua xh = new XiaoHua();
				xh.title = c.getString(1);
				xh.content = c.getString(2);
				list.add(xh);
				System.out.println(xh.content);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		Message msg = new Message();
		msg.arg1 = 1;
		handler.sendMessage(msg);
	}

	class TypeAdapter extends BaseAdapter {
		private LayoutInflater inflater;
		Holder holder;

		public int getCount() {
			return list.size();
		}

		/**
		 * Returns the position itself; rows read their text straight from list.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			inflater = LayoutInflater.from(MainActivity.this);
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
