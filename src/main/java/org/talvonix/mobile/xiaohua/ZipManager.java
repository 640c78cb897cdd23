/*
 * Writes each entry of a zip stream to a same-named file in the app's database directory, creating
 * parent folders first.
 */
package org.talvonix.mobile.xiaohua;

import android.app.ActivityThread;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipManager {
	// 把压缩包里的每个文件解压到程序的数据库目录, XiaoHuaDB 从那里打开
	public static void extnativeZipFileList(InputStream in) throws IOException {
		ZipInputStream zip = new ZipInputStream(in);
		try {
			ZipEntry entry;
			byte[] buffer = new byte[8192];
			while ((entry = zip.getNextEntry()) != null) {
				File file = ActivityThread.currentApplication().getDatabasePath(entry.getName());
				file.getParentFile().mkdirs();
				// If a directory occupies this path the constructor throws, ending the whole
				// unpack with an IOException.
				OutputStream out = new FileOutputStream(file);
				try {
					int n;
					// read returns -1 at the end of each entry.
					while ((n = zip.read(buffer)) > 0) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			}
		} finally {
			zip.close();
		}
	}
}
