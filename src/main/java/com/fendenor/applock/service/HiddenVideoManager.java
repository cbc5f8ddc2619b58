/*
 * Hides videos by renaming each file beside itself with a lock suffix, saving a database record of
 * its old and new paths, and deleting its media store entry. Restoring reverses this: it renames
 * the file back, deletes the record and registers the file with the media store again. scanVideos
 * supplies the candidates as DocumentInfo rows read from the media store. getVideosByGroup reads
 * records for a group and starts a VideoRestoreThread that calls deleteVideo on records whose
 * files are missing. The constructor opens the database, so the DAO is ready before any other
 * method runs.
 */
package com.fendenor.applock.service;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.fendenor.applock.StoragePaths;
import com.fendenor.applock.data.HideVideo;
import com.fendenor.applock.data.HideVideoDao.DaoMaster;
import com.fendenor.applock.data.HideVideoDao.DaoSession;
import com.fendenor.applock.data.HideVideoDao.HideVideoDao;
import com.fendenor.applock.files.util.FileListFilter;
import com.fendenor.applock.files.util.StorageUtils;
import com.fendenor.applock.image.StorageUtil;
import com.fendenor.applock.model.DocumentInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HiddenVideoManager {
    private Context context = null;
    private HideVideoDao videoDao = null;
    private DaoSession daoSession = null;
    private String pathFilter = "";

    public HiddenVideoManager(Context context) {
        this.context = context;
        initDatabase();
    }

    /**
     * Takes a frame of the requested kind from the video, then scales and center-crops it to width
     * by height; returns null when no frame can be read.
     */
    public static Bitmap createThumbnail(String path, int width, int height, int kind) {
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, kind);
        if (bitmap == null) {
            return null;
        }

        // OPTIONS_RECYCLE_INPUT recycles the full-size frame, so only the scaled copy stays in use.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }

    /**
     * The null check makes repeated calls do nothing, so the database is opened once per manager;
     * it lives at the path StoragePaths resolves for "hidevideo".
     */
    public void initDatabase() {
        if(videoDao == null){
            /** Initialize database */
            String dbPath = StoragePaths.resolvePath(context, "hidevideo");
            DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(context, dbPath, null);
            SQLiteDatabase db = mHelper.getWritableDatabase();
            daoSession = new DaoMaster(db).newSession();
            videoDao = daoSession.getHideVideoDao();
        }
    }

    /**
     * Returns every video row from the media store as a DocumentInfo except names
     * StorageUtil.isHiddenName accepts and, when skipSecondary is set, paths containing the
     * secondary card path; returns null when there is no context or the query gives no cursor.
     */
    public List scanVideos(){
        boolean isKitKat = StorageUtils.isKitKatDevice();
        String secondaryStoragePath = StorageUtils.getExtSdCardPath();
        // True only when a secondary card path is known and the device is KitKat; with no card
        // path there is nothing to match, so nothing is skipped.
        boolean skipSecondary = secondaryStoragePath == null ? false : isKitKat;

        if(context != null){
            // Query the video provider
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                    null, null, null);
            if(cursor != null) {

                List videoList = new ArrayList();
                while (cursor.moveToNext()) {
                    // Get MediaStore Video ID
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID));
                    // Get video title
                    String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE));
                    // Get video artist
                    String artist = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ARTIST));
                    // Obtain the video file name, which includes the suffix, unlike the title field which does not contain the suffix
                    String displayName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME));
                    // Get video mimetype
                    String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE));
                    // obtain video path
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA));
                    // Get the total video playing time
                    long duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                    // Get file size
                    long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE));
                    // Get the album name
                    String album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ALBUM));

                    if(!StorageUtil.isHiddenName(displayName)){

                        if(skipSecondary && path.contains(secondaryStoragePath)){
                            // Skip videos stored on the secondary storage card
                        } else {
                            DocumentInfo documentInfo = DocumentInfo.forVideo(id, title, album, artist, displayName, mimeType, path, size, duration);
                            videoList.add(documentInfo);
                        }

                    }
                }
                cursor.close();
                return videoList;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns true only after the rename, the record insert and the media store removal have all
     * run; a missing file, an empty parent directory or a failed rename returns false with nothing
     * changed.
     */
    public boolean hideVideo(DocumentInfo documentInfo, int groupId){
        if(documentInfo != null){
            File file = new File(documentInfo.getPath());
            if(!file.exists()){
                return false;
            }

            String originPath = documentInfo.getPath();
            String parentPath = StoragePaths.getParentDir(originPath);
            // An empty parent leaves no directory to place the renamed file in, so no target path
            // is built.
            if(parentPath.isEmpty()){
                return false;
            }

            // The file keeps its directory and full display name with the lock suffix appended; if
            // getParentDir gives "/sdcard/Movies/" and the name is "clip.mp4", the target is
            // "/sdcard/Movies/clip.mp4" followed by the suffix.
            String newPath = parentPath + documentInfo.getDisplayName()
                    + StoragePaths.getLockFileSuffix();

            File newFile = new File(newPath);
            if(file.renameTo(newFile)){
                if(videoDao != null){
                    // A null key lets the DAO assign one; the old path and the renamed path are
                    // both stored so restoreVideo can rename the file back, and the time is in
                    // epoch milliseconds.
                    HideVideo hideVideo = new HideVideo(null, groupId, documentInfo.getTitle(),
                            documentInfo.getAlbum(), documentInfo.getArtist(), documentInfo.getPath(),
                            documentInfo.getDisplayName(), documentInfo.getMimeType(), documentInfo.getDuration(),
                            newFile.getPath(), documentInfo.getSize(), new Date().getTime());

                    long id = videoDao.insertOrReplace(hideVideo);
                    if(id >= 0){    // Record saved, now remove the video from the media store
                        removeFromMediaStore(documentInfo); // Delete video from media repository
                        return true;
                    }
                }
            }
        }

        return false;
    }


    /**
     * Renames the file back, then deletes the record and re-registers the original path. A failed
     * rename changes nothing and returns false.
     */
    public boolean restoreVideo(HideVideo hideVideo) {   // Restore from hidden page to normal page
        if(hideVideo != null){
            File lockVideo = new File(hideVideo.getNewPathUrl());
            File oldVideo = new File(hideVideo.getOldPathUrl());


            if(lockVideo.renameTo(oldVideo)){
                if(videoDao != null){
                    // The record is deleted before the media store insert, so the id that
                    // insertIntoMediaStore sets changes only this in-memory object.
                    videoDao.delete(hideVideo);
                    insertIntoMediaStore(hideVideo);
                }

                return true;
            }
        }

        return false;
    }
    /**
     * Both deletes use the same media store id: the video row by _id and its thumbnails by
     * video_id.
     */
    private void removeFromMediaStore(DocumentInfo documentInfo){
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                "_id=?",
                new String[]{String.valueOf(documentInfo.getId())});

        contentResolver.delete(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                "video_id=?",
                new String[]{String.valueOf(documentInfo.getId())});
    }

    /**
     * Registers the restored file under its old path, taking size and modification time from the
     * file as it is now and the title and MIME type from the record.
     */
    private void insertIntoMediaStore(HideVideo hideVideo){

        ContentResolver contentResolver = context.getContentResolver();
        File file = new File(hideVideo.getOldPathUrl());
        ContentValues values = new ContentValues();
        // "clip.mp4" gives the title "clip"; a name without a dot stays whole.
        int dot = hideVideo.getDisplayName().lastIndexOf(".");
        String name = dot < 0 ? hideVideo.getDisplayName() : hideVideo.getDisplayName().substring(0, dot);

        values.put(MediaStore.Video.VideoColumns.TITLE, name);
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME,hideVideo.getDisplayName());
        values.put(MediaStore.Video.VideoColumns.DATA, hideVideo.getOldPathUrl());
        values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED,file.lastModified());
        values.put(MediaStore.Video.VideoColumns.SIZE, file.length());
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE,hideVideo.getMimeType());

        // insert returns null when the provider adds no row, and then the object's id stays as it
        // was.
        Uri uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,values);

        if(uri != null){

            // parseId reads the number at the end of the returned uri, for example 42 from a uri
            // ending in "/42".
            hideVideo.setId(ContentUris.parseId(uri));

        }
    }


    /**
     * Returns the group's records at once, including records whose files are missing; those are
     * deleted later on the background thread, so the list can hold entries that disappear soon
     * after. With no DAO the list is empty.
     */
    public List getVideosByGroup(int groupId){

        List videoList = new ArrayList();
        if(videoDao != null){
            videoList = videoDao.queryBuilder()
                    .where(HideVideoDao.Properties.BeyondGroupId.eq(groupId))
                    .list();

            // Records returned by FileListFilter.findMissing are passed to a VideoRestoreThread,
            // which calls deleteVideo on each so their rows are removed.
            List missingVideos = FileListFilter.findMissing(videoList);
            if(missingVideos.size() > 0){
                new VideoRestoreThread(this, missingVideos).start();
            }


        }

        return videoList;
    }
    /**
     * Loads every record of all groups just to count them, and returns 0 when there is no DAO.
     */
    public int count(){
        if(videoDao != null){
            return videoDao.loadAll().size();
        }
        return 0;
    }

    /**
     * The record is deleted once the file is gone, also when it was gone before (the restore
     * thread's case, which returns false). A file that stays keeps its record.
     */
    public boolean deleteVideo(HideVideo hideVideo){
        boolean flag = false;
        // With no stored path, no file is deleted and the record stays.
        if(hideVideo.getNewPathUrl() == null || hideVideo.getNewPathUrl().isEmpty()){
            return false;
        }

        File file = new File(hideVideo.getNewPathUrl());
        if(file != null){
            boolean deleted = file.delete(); // delete the video
            // Checking existence after the delete also removes the record when the file was
            // already gone, even though delete then returned false.
            if(videoDao != null && !file.exists()){
                videoDao.delete(hideVideo);
            }

            if(deleted){
                flag = true;
            }
        }
        return flag;
    }
}
