package com.fendenor.applock.service;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.fendenor.applock.StoragePaths;
import com.fendenor.applock.data.HideImage;
import com.fendenor.applock.data.HideImageDao.DaoMaster;
import com.fendenor.applock.data.HideImageDao.HideImageDao;
import com.fendenor.applock.files.util.FileListFilter;
import com.fendenor.applock.image.StorageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The picture vault: hides device pictures, lists, restores and deletes them.
 */
public class HideImageSaver {
    private final Context context;
    private final HideImageDao imageDao;

    public HideImageSaver(Context context) {
        this.context = context;
        // The database name goes through StoragePaths.resolvePath, so its place is decided there.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, StoragePaths.resolvePath(context, "hideimage"), null);
        this.imageDao = new DaoMaster(helper.getWritableDatabase()).newSession().getHideImageDao();
    }

    /**
     * The device's pictures from the media store, as records not yet saved; hidden names are
     * left out.
     */
    public List<HideImage> queryDeviceImages() {
        List<HideImage> images = new ArrayList<>();
        // A null projection reads every column. A null cursor gives an empty list.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null);
        if (cursor == null) {
            return images;
        }
        while (cursor.moveToNext()) {
            String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
            // Pictures already renamed to a hidden name are not offered again.
            if (!StorageUtil.isHiddenName(displayName)) {
                // Not stored yet: id is null and group 0. save fills in the hidden path and the
                // move date.
                images.add(new HideImage(null, 0,
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.TITLE)), displayName,
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)), null,
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)), null));
            }
        }
        cursor.close();
        return images;
    }

    /**
     * Hides the pictures, each into its beyondGroupId, on a thread of their own.
     */
    public Thread hideImages(List<HideImage> images) {
        // The thread is returned already started, so a caller can join it to wait for the end.
        Thread thread = new ImageSaveThread(this, images);
        thread.start();
        return thread;
    }

    /**
     * Renames the picture in its folder to a hidden name with the lock suffix, records it, and
     * drops it from the media store. False when the file is gone or the rename fails.
     */
    public boolean save(HideImage image) {
        File file = new File(image.getOldPathUrl());
        if (!file.exists()) {
            return false;
        }
        // The hidden name is built from the display name, not the file's own name, and stays in
        // the file's folder.
        File hidden = new File(StoragePaths.getParentDir(image.getOldPathUrl()) + image.getDisplayName() + StoragePaths.getLockFileSuffix());
        if (!file.renameTo(hidden)) {
            return false;
        }
        image.setNewPathUrl(hidden.getPath());
        image.setMoveDate(new Date().getTime());
        // insertOrReplace overwrites a record whose id is already set instead of adding a second
        // one.
        imageDao.insertOrReplace(image);
        // The media store row for the old path is deleted, so the picture drops out of media store
        // queries while hidden.
        context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Images.Media.DATA + "=?", new String[]{image.getOldPathUrl()});
        return true;
    }

    /**
     * The group's hidden pictures; records whose file is gone are dropped.
     */
    public List<HideImage> getImagesByGroup(int groupId) {
        List<HideImage> images = imageDao.queryBuilder().where(HideImageDao.Properties.BeyondGroupId.eq(groupId)).list();
        for (HideImage missing : FileListFilter.findMissing(images)) {
            imageDao.delete(missing);
            images.remove(missing);
        }
        return images;
    }

    public int count() {
        return (int) imageDao.count();
    }

    /**
     * Renames the picture back and puts it into the media store again.
     */
    public boolean restoreImage(HideImage image) {
        // When the rename back fails, the record is kept and nothing goes into the media store.
        if (!new File(image.getNewPathUrl()).renameTo(new File(image.getOldPathUrl()))) {
            return false;
        }
        imageDao.delete(image);
        // A new media store row is built from the saved fields, and the store gives it a new id.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, image.getOldPathUrl());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, image.getDisplayName());
        values.put(MediaStore.Images.Media.TITLE, image.getTitle());
        values.put(MediaStore.Images.Media.MIME_TYPE, image.getMimeType());
        values.put(MediaStore.Images.Media.SIZE, image.getSize());
        ContentResolver resolver = context.getContentResolver();
        resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return true;
    }

    public boolean deleteImage(HideImage image) {
        imageDao.delete(image);
        return new File(image.getNewPathUrl()).delete();
    }
}
