/*
 * Checks each record's hidden path on disk and collects those whose file is absent; a record with
 * no path counts as missing. The path is read by the record's type, trying video, audio and image
 * before treating anything else as a file record.
 */
package com.fendenor.applock.files.util;

import com.fendenor.applock.data.HideAudio;
import com.fendenor.applock.data.HideFile;
import com.fendenor.applock.data.HideImage;
import com.fendenor.applock.data.HideVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the vault records whose hidden file is gone from the device.
 */
public class FileListFilter {

    public static <T> List<T> findMissing(List<T> records) {
        List<T> missing = new ArrayList<>();
        for (T record : records) {
            String path = hiddenPath(record);
            if (path == null || !new File(path).exists()) {
                missing.add(record);
            }
        }
        return missing;
    }

    private static String hiddenPath(Object record) {
        if (record instanceof HideVideo) {
            return ((HideVideo) record).getNewPathUrl();
        } else if (record instanceof HideAudio) {
            return ((HideAudio) record).getNewPathUrl();
        } else if (record instanceof HideImage) {
            return ((HideImage) record).getNewPathUrl();
        }
        // Anything not matched above is cast to HideFile, so a record of another type throws
        // ClassCastException.
        return ((HideFile) record).getNewPathUrl();
    }
}
