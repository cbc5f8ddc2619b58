package com.fendenor.applock.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapCache {

    /**
     * Writes the bitmap as a PNG into the app's cache folder and returns its path, or null when
     * it can't be written.
     */
    public static String saveToCache(Bitmap bitmap, Context context) {
        // Uses the external cache when there is one, otherwise the internal one. Every call
        // overwrites the same share.png.
        File file = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "share.png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the 100 quality has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return file.getPath();
        } catch (Exception e) {
            Logger.warn("BitmapCache", "can't write " + file + ": " + e);
            return null;
        }
    }
}
