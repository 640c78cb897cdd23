/*
 * Opens the unpacked joke database read-only and reads a table fifteen rows at a time; open must
 * come first, as db is null until it runs.
 */
package org.talvonix.ljg.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class XiaoHuaDB {
	// ZipManager 从 assets/XiaoHua.zip 解压出的数据库
	static final String DB_NAME = "XiaoHua.db";
	Context context;
	SQLiteDatabase db;

	public XiaoHuaDB(Context context) {
		this.context = context;
	}

	public void open() {
		db = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		db.close();
	}

	// 表 table 中 id 从 start 起的 15 条 (id, title, content)
	public Cursor getPage(String table, int start) {
		// Capped at 15 and sorted by id: start 16 over ids 1 to 20 gives 16 to 20.
		return db.query(table, new String[] { "id", "title", "content" }, "id>=?",
				new String[] { String.valueOf(start) }, null, null, "id", "15");
	}
}
