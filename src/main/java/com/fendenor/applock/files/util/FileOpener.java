/*
 * Works out a file's MIME type from its extension and starts a view intent for it, logging instead
 * of failing when no app handles it; one shared instance serves all callers.
 */
package com.fendenor.applock.files.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.fendenor.applock.StoragePaths;
import com.fendenor.applock.image.Logger;

import java.io.File;

/**
 * Opens a file in the app that views its type.
 */
public class FileOpener {

    private static final FileOpener instance = new FileOpener();

    public static FileOpener getInstance() {
        return instance;
    }

    /**
     * A hidden file keeps its real extension before the lock suffix, which gives its type.
     */
    public void open(Context context, String path) {
        String name = path;
        // Example: "clip.mp4" followed by the lock suffix is cut back to "clip.mp4", so the type
        // lookup sees mp4, while the intent still points at the full path.
        if (name.endsWith(StoragePaths.getLockFileSuffix())) {
            name = name.substring(0, name.length() - StoragePaths.getLockFileSuffix().length());
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(name)).toString());
        // Lower-casing lets "JPG" match like "jpg"; an unknown extension gives null, which falls
        // back to any type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type != null ? type : "*/*");
        // Needed because the context passed in may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.warn("FileOpener", "no app opens " + path);
        }
    }
}
