/*
 * Builds paths on external storage and supplies the lock-file suffix.
 */
package com.fendenor.applock;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class StoragePaths {

    public static final String externalPath = Environment.getExternalStorageDirectory().getPath();

    public static String resolvePath(Context context, String appendPath) {
        // On emulated storage the path gets the storage root plus "/applock/" in front. Otherwise
        // it is returned unchanged.
        if (Environment.isExternalStorageEmulated()) {
            appendPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/applock/" + appendPath;
        }
        return appendPath;
    }

    public static String getParentDir(String childPath) {
        String parentPath = "";
        File childFile = new File(childPath);
        if (childFile != null) {
            parentPath = childFile.getPath();
            // For "/sdcard/a/b.jpg" this gives "/sdcard/a/." A path with no '/' makes lastIndexOf
            // return -1, and substring then throws StringIndexOutOfBoundsException.
            parentPath = parentPath.substring(0, parentPath.lastIndexOf('/')) + "/" + ".";
        }
        return parentPath;
    }

    public static String getLockFileSuffix() {
        return ".lock";
    }
}
