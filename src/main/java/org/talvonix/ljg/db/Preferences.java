/*
 * Stores one integer flag in the app's private settings file, recording whether first-run setup
 * has finished; every instance reads and writes the same named file.
 */
package org.talvonix.ljg.db;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
	private static final String FIRST_START = "firstStart";
	SharedPreferences sp;

	private Preferences(Context context) {
		sp = context.getSharedPreferences("xiaohua", Context.MODE_PRIVATE);
	}

	// 每次取用当前Context的设置, 系统自己缓存SharedPreferences
	public static Preferences getInstance(Context context) {
		return new Preferences(context);
	}

	// 首次运行标志: 0 未初始化, 1 已解压数据库
	public int getFirstStart() {
		return sp.getInt(FIRST_START, 0);
	}

	public void setFirstStart(int firstStart) {
		// commit writes the change synchronously before returning.
		sp.edit().putInt(FIRST_START, firstStart).commit();
	}
}
