/*
 * Checks the sort order of SelectableFileEntry and a Parcel round trip of SelectableHideImage,
 * including its checked flag.
 */
package com.fendenor.applock.files.entity;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.fendenor.applock.model.LockEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectableEntityTest {

    @Test
    public void entriesSortByIconGroupThenTitleIgnoringCase() {
        List<SelectableFileEntry> entries = new ArrayList<>();
        // Expected order: entries with STATE_DISABLED come before STATE_ENABLED ones, and titles
        // within each group compare ignoring case. That gives "docs" before "Music", and
        // "Alpha.txt" before "beta.txt".
        entries.add(new SelectableFileEntry("beta.txt", "", LockEntry.STATE_ENABLED));
        entries.add(new SelectableFileEntry("Music", "", LockEntry.STATE_DISABLED));
        entries.add(new SelectableFileEntry("Alpha.txt", "", LockEntry.STATE_ENABLED));
        entries.add(new SelectableFileEntry("docs", "", LockEntry.STATE_DISABLED));
        Collections.sort(entries);
        String order = "";
        for (SelectableFileEntry e : entries) {
            order += e.getTitle() + ";";
        }
        assertEquals("docs;Music;Alpha.txt;beta.txt;", order);
    }

    @Test
    public void hiddenImageSurvivesAParcel() {
        SelectableHideImage image = new SelectableHideImage(7L, 3, "t", "t.jpg", "image/jpeg", "/a/t.jpg", "/a/.t.jpg.lock", 99L, 1234L);
        // The checked flag is set before writing so the round trip must carry it too, not only the
        // constructor fields.
        image.setChecked(true);
        Parcel parcel = Parcel.obtain();
        image.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed because writing leaves the position at the end, where
        // createFromParcel would find nothing to read.
        parcel.setDataPosition(0);
        SelectableHideImage copy = (SelectableHideImage) SelectableHideImage.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The id (7), group (3), lock path, mime type and move date (1234) are compared against
        // the constructor's arguments.
        assertEquals(Long.valueOf(7L), copy.getId());
        assertEquals(Integer.valueOf(3), copy.getBeyondGroupId());
        assertEquals("/a/.t.jpg.lock", copy.getNewPathUrl());
        assertEquals("image/jpeg", copy.getMimeType());
        assertEquals(Long.valueOf(1234L), copy.getMoveDate());
        assertEquals(true, copy.isChecked());
    }
}
