package com.fendenor.applock.image;

import android.os.Environment;

import java.io.File;

public class StorageUtil {

    /**
     * Where the update download is saved; set by prepareApkFile.
     */
    public static File apkFile;

    /**
     * A dot name is hidden, as the vault's own files are.
     */
    public static boolean isHiddenName(String name) {
        // A null name counts as not hidden.
        return name != null && name.startsWith(".");
    }

    public static void prepareApkFile(String name) {
        File dir = new File(Environment.getExternalStorageDirectory(), "applock");
        dir.mkdirs();
        // With name "update", this is applock/update.apk on external storage. It is set even if
        // mkdirs made no folder.
        apkFile = new File(dir, name + ".apk");
    }
}
