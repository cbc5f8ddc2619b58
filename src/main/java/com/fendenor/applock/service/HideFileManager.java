package com.fendenor.applock.service;

import android.content.Context;

import com.fendenor.applock.StoragePaths;
import com.fendenor.applock.data.HideFile;
import com.fendenor.applock.data.HideFileDao.DaoMaster;
import com.fendenor.applock.data.HideFileDao.HideFileDao;
import com.fendenor.applock.files.util.FileListFilter;

import java.io.File;
import java.util.Date;
import java.util.List;

/**
 * The file vault: hides device files, lists, restores and deletes them.
 */
public class HideFileManager {
    private final HideFileDao fileDao;

    public HideFileManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, StoragePaths.resolvePath(context, "hidefile"), null);
        this.fileDao = new DaoMaster(helper.getWritableDatabase()).newSession().getHideFileDao();
    }

    /**
     * Renames the file in its folder to a hidden name with the lock suffix and records it. False
     * when the file is gone or the rename fails.
     */
    public boolean hideFile(String path, int groupId) {
        File file = new File(path);
        // The hidden file stays in the same folder. getParentDir's result is joined straight to
        // the name, so it must end with a separator.
        File hidden = new File(StoragePaths.getParentDir(path) + file.getName() + StoragePaths.getLockFileSuffix());
        if (!file.exists() || !file.renameTo(hidden)) {
            return false;
        }
        // Recorded only after the rename worked. Both paths are kept for restoring.
        fileDao.insert(new HideFile(null, groupId, file.getName(), path, hidden.getPath(), new Date().getTime()));
        return true;
    }

    /**
     * The group's hidden files; records whose file is gone are dropped.
     */
    public List<HideFile> getFilesByGroup(int groupId) {
        List<HideFile> files = fileDao.queryBuilder().where(HideFileDao.Properties.BeyondGroupId.eq(groupId)).list();
        // Stale records are deleted from the store and removed from the returned list.
        for (HideFile missing : FileListFilter.findMissing(files)) {
            fileDao.delete(missing);
            files.remove(missing);
        }
        return files;
    }

    public int count() {
        return (int) fileDao.count();
    }

    public boolean restoreFile(HideFile file) {
        // When the rename back fails, the record is kept and the file stays listed.
        if (!new File(file.getNewPathUrl()).renameTo(new File(file.getOldPathUrl()))) {
            return false;
        }
        fileDao.delete(file);
        return true;
    }

    public boolean deleteFile(HideFile file) {
        fileDao.delete(file);
        return new File(file.getNewPathUrl()).delete();
    }
}
