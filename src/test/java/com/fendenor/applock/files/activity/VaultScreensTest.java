/*
 * Checks the hidden-list screen for videos, audio and plain files along one shared path. The path
 * is: open HideListActivity for a kind, press add, and launch whichever pick screen it starts.
 * Then click through the named folders to the file, hide it, return to the list and restore it by
 * long-click. Between steps it compares the list's row count with the count SafeBoxAdapter shows
 * for that kind: 1 after hiding, 0 after restoring. A last test hides a video through
 * HiddenVideoManager and deletes its lock file. It then expects the list to show no row and the
 * record to be dropped.
 */
package com.fendenor.applock.files.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.MediaStoreProvider;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.model.DocumentInfo;
import com.fendenor.applock.service.HiddenVideoManager;
import com.fendenor.applock.ui.adapter.SafeBoxAdapter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VaultScreensTest {
    private AppLockApplication app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
        MediaStoreProvider.register();
    }

    /**
     * A file in the folder, with a media-store row when a collection is given.
     */
    private File deviceFile(File dir, String name, Uri collection) throws Exception {
        // The folder is created here because each test uses its own subfolder, under the files dir
        // or under external storage.
        dir.mkdirs();
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(name.getBytes());
        out.close();
        if (collection != null) {
            ContentValues values = new ContentValues();
            values.put("_data", file.getPath());
            // The title is the name up to the first dot, so "movie.mp4" gives "movie". Names
            // passed here must contain a dot whenever a collection is given.
            values.put("title", name.substring(0, name.indexOf('.')));
            values.put("_display_name", name);
            values.put("_size", file.length());
            // "duration" is written for both the video and the audio collections.
            values.put("duration", 1000);
            app.getContentResolver().insert(collection, values);
        }
        return file;
    }

    /**
     * The list's shown row that has the title.
     */
    private static View row(Activity screen, int listId, String title) {
        // The main looper is idled first so pending adapter updates and layout are applied. Only
        // rows currently laid out as children are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) screen.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i);
            if (title.equals(((TextView) view.findViewById(R.id.pre_preView_txt)).getText().toString())) {
                return view;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static int rows(Activity screen) {
        return ((ListView) screen.findViewById(R.id.hide_list)).getAdapter().getCount();
    }

    /**
     * A new SafeBoxAdapter is rendered at position kind, so each KIND_ constant doubles as that
     * kind's position. The count label's text is returned.
     */
    private static String safeBoxCount(int kind) {
        View view = new SafeBoxAdapter(AppLockApplication.getInstance()).getView(kind, null, null);
        return ((TextView) view.findViewById(R.id.safebox_count)).getText().toString();
    }

    /**
     * Opens the kind's hidden list, adds through its pick screen (opening the folders named on the
     * way), then restores the file through the list.
     */
    private void hideAndRestore(int kind, File file, String... folders) throws Exception {
        ActivityController<HideListActivity> list = Robolectric.buildActivity(HideListActivity.class,
                new Intent(app, HideListActivity.class).putExtra("kind", kind)).setup();
        list.get().findViewById(R.id.btn_add).performClick();
        // The pick screen's class is read from the intent the add button started, so the test does
        // not name which picker each kind uses.
        Intent pick = shadowOf(list.get()).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(Class.forName(pick.getComponent().getClassName()).asSubclass(Activity.class), pick).setup().get();
        // Plain files sit in folders, so each named folder (for example "docs") is opened in order
        // before the file row can be found.
        for (String folder : folders) {
            row(picker, R.id.preview_list, folder).performClick();
        }
        row(picker, R.id.preview_list, file.getName()).performClick();
        picker.findViewById(R.id.preview_btn_hide).performClick();
        assertFalse(file.exists());

        // Pausing and resuming the list, as when coming back from the picker, happens before the
        // asserts that expect the newly hidden row.
        list.pause().resume();
        assertEquals(1, rows(list.get()));
        assertEquals("1", safeBoxCount(kind));
        // The long-click selects the row, and the restore button then acts on that selection.
        row(list.get(), R.id.hide_list, file.getName()).performLongClick();
        list.get().findViewById(R.id.btn_restore).performClick();
        assertTrue(file.exists());
        assertEquals(0, rows(list.get()));
        assertEquals("0", safeBoxCount(kind));
    }

    @Test
    public void videoHiddenAndRestored() throws Exception {
        hideAndRestore(HideListActivity.KIND_VIDEO, deviceFile(new File(app.getFilesDir(), "movies"), "movie.mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void audioHiddenAndRestored() throws Exception {
        hideAndRestore(HideListActivity.KIND_AUDIO, deviceFile(new File(app.getFilesDir(), "music"), "song.mp3", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI));
    }

    @Test
    public void fileHiddenAndRestored() throws Exception {
        // Plain files get no media-store row and live under external storage; "docs" is passed so
        // the picker opens that folder first.
        hideAndRestore(HideListActivity.KIND_FILE, deviceFile(new File(Environment.getExternalStorageDirectory(), "docs"), "notes.txt", null), "docs");
    }

    @Test
    public void videoWithoutHiddenFileIsDropped() throws Exception {
        File movie = deviceFile(new File(app.getFilesDir(), "movies"), "movie.mp4", MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        HiddenVideoManager videos = new HiddenVideoManager(app);
        // The video is hidden into group 0, and its lock file is then deleted by hand so the
        // record points at a missing file.
        assertTrue(videos.hideVideo((DocumentInfo) videos.scanVideos().get(0), 0));
        assertTrue(new File(movie.getParent(), ".movie.mp4.lock").delete());

        Activity list = Robolectric.buildActivity(HideListActivity.class,
                new Intent(app, HideListActivity.class).putExtra("kind", HideListActivity.KIND_VIDEO)).setup().get();
        // The list must show no row straight away, while removal of the stale record is awaited
        // and may finish later.
        assertEquals(0, rows(list));
        TestSupport.idleUntil(() -> videos.count() == 0);
    }
}
