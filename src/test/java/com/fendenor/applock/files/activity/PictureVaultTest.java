/*
 * Drives the picture vault through its two screens. It seeds image files that have matching
 * media-store rows, then selects two of them on PicPreViewActivity and hides them. It then opens
 * HidePicActivity for the same group and restores one picture with a long-click. Hiding is
 * expected to replace each file with a dot-prefixed ".lock" name in the same folder and drop its
 * media-store row, and restoring reverses both. setUp resets app state and registers the
 * media-store provider before each test.
 */
package com.fendenor.applock.files.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.GridView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.MediaStoreProvider;
import com.fendenor.applock.TestSupport;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PictureVaultTest {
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
     * The file's content is its own name, so its length is known in advance: "a.jpg" writes 5
     * bytes, which also becomes the row's "_size".
     */
    private File picture(String name) throws Exception {
        File file = new File(dir, name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(name.getBytes());
        out.close();
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("title", name);
        values.put("_display_name", name);
        values.put("mime_type", "image/jpeg");
        values.put("_size", file.length());
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /**
     * Counts the images rows whose "_data" equals the file's path. The test expects 0 while the
     * picture is hidden and 1 once it is restored.
     */
    private int mediaRows(File file) {
        Cursor cursor = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{file.getPath()}, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Where a hidden picture is expected to be: media/a.jpg becomes media/.a.jpg.lock.
     */
    private File hidden(File file) {
        return new File(dir, "." + file.getName() + ".lock");
    }

    private GridView grid(Activity activity) {
        return (GridView) activity.findViewById(R.id.hide_view_list);
    }

    @Test
    public void hideTwoShowThemAndRestoreOne() throws Exception {
        File a = picture("a.jpg");
        File b = picture("b.jpg");
        // Group 5 links the two screens. The vault at the later step is opened with the same
        // beyondGroupId, so it lists what this screen hides.
        Intent intent = new Intent(app, PicPreViewActivity.class).putExtra("beyondGroupId", 5);
        PicPreViewActivity pick = Robolectric.buildActivity(PicPreViewActivity.class, intent).setup().get();
        // Clicking the first two grid cells selects both seeded pictures before the hide button is
        // pressed.
        grid(pick).getChildAt(0).performClick();
        grid(pick).getChildAt(1).performClick();
        pick.findViewById(R.id.preview_btn_hide).performClick();
        // Hiding finishes asynchronously, so the test idles until both lock files exist and b's
        // row is gone before it checks a.
        TestSupport.idleUntil(() -> hidden(a).exists() && hidden(b).exists() && mediaRows(b) == 0);
        assertFalse(a.exists());
        assertEquals(0, mediaRows(a));

        HidePicActivity vault = Robolectric.buildActivity(HidePicActivity.class, new Intent().putExtra("beyondGroupId", 5)).setup().get();
        assertEquals(2, grid(vault).getChildCount());
        // Which picture sits in the first cell depends on the vault's ordering. The checks below
        // therefore accept either one being restored.
        grid(vault).getChildAt(0).performLongClick();
        vault.findViewById(R.id.pic_btn_restore).performClick();
        // XOR: exactly one of the two originals must be back on disk, never both and never
        // neither.
        assertTrue(a.exists() ^ b.exists());
        File back = a.exists() ? a : b;
        assertEquals(1, mediaRows(back));
        assertFalse(hidden(back).exists());
        // The grid's adapter shrinking from 2 to 1 shows the restored picture has left the vault
        // list.
        assertEquals(1, grid(vault).getAdapter().getCount());
    }
}
