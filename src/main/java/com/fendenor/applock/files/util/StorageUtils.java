/*
 * Static device helpers: a check for the Android 4.4 API levels, and a lookup of an external SD
 * card mount point parsed from the output of the mount command.
 */
package com.fendenor.applock.files.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class StorageUtils {
	public static boolean isKitKatDevice() { /** 是否为4.4版本 */
		int sdkVersion = Build.VERSION.SDK_INT;
		return sdkVersion == Build.VERSION_CODES.KITKAT || sdkVersion == Build.VERSION_CODES.KITKAT_WATCH;
	}

	/**
	 * Returns the second space-separated field of the first line that contains "extSdCard" and
	 * names an existing directory, or null when no line matches. Any exception, including one from
	 * a line with no space, ends parsing and is swallowed.
	 */
	public static String getExtSdCardPath() {/** 通过执行mount命令来获取常见信息，它包括了外置SDCARD的路径 */
		List<String> paths = new ArrayList<String>();
		Process process = null;
		try {
			process = Runtime.getRuntime().exec("mount");
			InputStream is = process.getInputStream();
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String line;
			while ((line = br.readLine()) != null) {
				if (line.contains("extSdCard")) {
					String[] arr = line.split(" ");
					String path = arr[1];
					File file = new File(path);
					if (file.isDirectory()) {
						paths.add(path);
					}
				}
			}
			isr.close();
		} catch (Exception e) {

		} finally {
			if (process != null) {
				process.destroy();
			}
		}
		if (paths.size() == 0) {
			return null;
		}
		return paths.get(0);
	}
}
