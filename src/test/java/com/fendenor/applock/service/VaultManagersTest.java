/*
 * Tests the four vault managers without their screens: HiddenVideoManager, AudioHideManager,
 * HideImageSaver and HideFileManager. Each test seeds a file in files/media and hides it into a
 * group, then lists the group and restores. It then hides again and deletes. At each step it
 * checks the dot-prefixed ".lock" file and, for media kinds, the media-store rows. One test moves
 * the lock file away to check that a failed restore keeps the record and adds no row.
 */
package com.fendenor.applock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.MediaStoreProvider;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.data.HideAudio;
import com.fendenor.applock.data.HideFile;
import com.fendenor.applock.data.HideImage;
import com.fendenor.applock.data.HideVideo;
import com.fendenor.applock.model.DocumentInfo;
import com.fendenor.applock.model.FileInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VaultManagersTest {
    private AppLockApplication app;
    private File dir;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
        MediaStoreProvider.register();
        dir = new File(app.getFilesDir(), "media");
        dir.mkdirs();
    }

    /**
     * A file on the device, and its media-store row where a collection is given.
     */
    private File deviceFile(String name, String mimeType, Uri collection) throws Exception {
        // The content is the name's bytes, so sizes are known: "clip" and "tune" are 4 bytes each,
        // which the mediaSize checks rely on.
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(name.getBytes());
        out.close();
        if (collection != null) {
            ContentValues values = new ContentValues();
            values.put("_data", file.getPath());
            // The title is the part before the first dot: "song.mp3" gives "song", and "clip",
            // having no dot, stays "clip".
            values.put("title", name.split("\\.")[0]);
            values.put("_display_name", name);
            // A null collection skips the media-store row, as for plain files, which also pass a
            // null mime type.
            values.put("mime_type", mimeType);
            values.put("_size", file.length());
            values.put("duration", 1000);
            app.getContentResolver().insert(collection, values);
        }
        return file;
    }

    private int mediaRows(Uri collection, File file) {
        Cursor cursor = app.getContentResolver().query(collection, null, "_data=?", new String[]{file.getPath()}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Reads "_size" from the first row matching the path, so a matching row must exist.
     */
    private long mediaSize(Uri collection, File file) {
        Cursor cursor = app.getContentResolver().query(collection, new String[]{"_size"}, "_data=?", new String[]{file.getPath()}, null);
        cursor.moveToFirst();
        long size = cursor.getLong(0);
        cursor.close();
        return size;
    }

    /**
     * The expected lock file next to the original: media/movie.mp4 becomes media/.movie.mp4.lock.
     */
    private File hidden(File file) {
        return new File(dir, "." + file.getName() + ".lock");
    }

    @Test
    public void videosHideListRestoreAndDelete() throws Exception {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        File movie = deviceFile("movie.mp4", "video/mp4", videos);
        HiddenVideoManager manager = new HiddenVideoManager(app);

        List<DocumentInfo> found = manager.scanVideos();
        assertEquals(1, found.size());
        assertTrue(manager.hideVideo(found.get(0), 1));
        assertFalse(movie.exists());
        assertTrue(hidden(movie).exists());
        assertEquals(0, mediaRows(videos, movie));
        File keep = deviceFile("keep.mp4", "video/mp4", videos); // an unhidden video under the hidden record's id

        List<HideVideo> list = manager.getVideosByGroup(1);
        assertEquals(1, list.size());
        // The restore must move the file back and re-add its media row, leaving the manager with
        // no hidden videos.
        assertTrue(manager.restoreVideo(list.get(0)));
        assertTrue(movie.exists());
        assertEquals(1, mediaRows(videos, movie));
        assertEquals(0, manager.count());

        manager.hideVideo((DocumentInfo) manager.scanVideos().get(1), 1); // the movie: keep.mp4 stands first
        // The delete must remove only the lock file and the record; keep.mp4's media row is
        // checked afterwards to still be there.
        assertTrue(manager.deleteVideo((HideVideo) manager.getVideosByGroup(1).get(0)));
        assertFalse(hidden(movie).exists());
        assertEquals(0, manager.getVideosByGroup(1).size());
        assertEquals(1, mediaRows(videos, keep));
    }

    @Test
    public void audioHidesListsRestoresAndDeletes() throws Exception {
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        File song = deviceFile("song.mp3", "audio/mpeg", audio);
        AudioHideManager manager = new AudioHideManager(app);

        // The title comes from the media row, which deviceFile set to "song".
        List<FileInfo> found = manager.queryDeviceAudio();
        assertEquals("song", found.get(0).getTitle());
        assertTrue(manager.hideAudio(found.get(0), 2));
        assertTrue(hidden(song).exists());
        assertEquals(0, mediaRows(audio, song));

        List<HideAudio> list = manager.getHiddenAudios(2);
        assertEquals(1, list.size());
        assertTrue(manager.restoreAudio(list.get(0)));
        assertTrue(song.exists());
        assertEquals(1, mediaRows(audio, song));

        // The restored song is hidden again, then deleted: its lock file goes and the hidden count
        // drops to 0.
        manager.hideAudio(manager.queryDeviceAudio().get(0), 2);
        assertTrue(manager.deleteHiddenAudio(manager.getHiddenAudios(2).get(0)));
        assertFalse(hidden(song).exists());
        assertEquals(0, manager.getHiddenCount());
    }

    /**
     * While the hidden file is away (a card taken out) a restore fails and changes nothing; once it
     * is back, a name without a dot restores, with the file's size in the media store.
     */
    @Test
    public void aFailedRestoreKeepsTheRecordAndANameWithoutADotRestores() throws Exception {
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        // Both names lack a dot, and these are the names the restores below must handle.
        File clip = deviceFile("clip", "video/mp4", videos);
        File tune = deviceFile("tune", "audio/mpeg", audio);
        File away = new File(app.getFilesDir(), "away");
        HiddenVideoManager videoManager = new HiddenVideoManager(app);
        AudioHideManager audioManager = new AudioHideManager(app);
        assertTrue(videoManager.hideVideo((DocumentInfo) videoManager.scanVideos().get(0), 1));
        assertTrue(audioManager.hideAudio(audioManager.queryDeviceAudio().get(0), 2));

        HideVideo hiddenClip = (HideVideo) videoManager.getVideosByGroup(1).get(0);
        // Moving the lock file to "away" stands for removed storage. The restore must fail, keep
        // the single record and add no media row.
        assertTrue(hidden(clip).renameTo(away));
        assertFalse(videoManager.restoreVideo(hiddenClip));
        assertEquals(1, videoManager.count());
        assertEquals(0, mediaRows(videos, clip));
        // With the file back, the same record restores, and the new row's "_size" must equal the
        // 4-byte file.
        assertTrue(away.renameTo(hidden(clip)));
        assertTrue(videoManager.restoreVideo(hiddenClip));
        assertEquals(clip.length(), mediaSize(videos, clip));

        HideAudio hiddenTune = audioManager.getHiddenAudios(2).get(0);
        // Audio repeats the video steps: away, failed restore, count still 1, then back and a
        // restore with the right size.
        assertTrue(hidden(tune).renameTo(away));
        assertFalse(audioManager.restoreAudio(hiddenTune));
        assertEquals(1, audioManager.getHiddenCount());
        assertEquals(0, mediaRows(audio, tune));
        assertTrue(away.renameTo(hidden(tune)));
        assertTrue(audioManager.restoreAudio(hiddenTune));
        assertEquals(tune.length(), mediaSize(audio, tune));
    }

    @Test
    public void picturesHideListRestoreAndDelete() throws Exception {
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        File photo = deviceFile("photo.jpg", "image/jpeg", images);
        HideImageSaver saver = new HideImageSaver(app);

        List<HideImage> found = saver.queryDeviceImages();
        // The group is set on the queried image before hiding, and join waits for the hide to
        // finish before the checks.
        found.get(0).setBeyondGroupId(3);
        saver.hideImages(found).join();
        assertTrue(hidden(photo).exists());
        assertEquals(0, mediaRows(images, photo));

        List<HideImage> list = saver.getImagesByGroup(3);
        assertEquals(1, list.size());
        assertTrue(saver.restoreImage(list.get(0)));
        assertTrue(photo.exists());
        assertEquals(1, mediaRows(images, photo));

        HideImage again = saver.queryDeviceImages().get(0);
        again.setBeyondGroupId(3);
        // The second hide goes through save on a single image, which must report success before
        // the delete.
        assertTrue(saver.save(again));
        assertTrue(saver.deleteImage(saver.getImagesByGroup(3).get(0)));
        assertFalse(hidden(photo).exists());
        assertEquals(0, saver.count());
    }

    @Test
    public void filesHideListRestoreAndDelete() throws Exception {
        File notes = deviceFile("notes.txt", null, null);
        HideFileManager manager = new HideFileManager(app);

        // Plain files are hidden by path into group 4, and only the lock file is checked since
        // they have no media row.
        assertTrue(manager.hideFile(notes.getPath(), 4));
        assertTrue(hidden(notes).exists());
        List<HideFile> list = manager.getFilesByGroup(4);
        assertEquals("notes.txt", list.get(0).getName());
        assertTrue(manager.restoreFile(list.get(0)));
        assertTrue(notes.exists());

        manager.hideFile(notes.getPath(), 4);
        // Deleting the re-hidden file removes its lock file and leaves the manager with no
        // records.
        assertTrue(manager.deleteFile(manager.getFilesByGroup(4).get(0)));
        assertFalse(hidden(notes).exists());
        assertEquals(0, manager.count());
    }
}
