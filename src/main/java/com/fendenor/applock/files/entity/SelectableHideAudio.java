/*
 * Hidden audio record with a check flag and a megabyte size label. fromHideAudio copies all twelve
 * fields, including group id, old and new paths and move date, into a new unchecked object.
 * fromHideAudioList converts a list in order.
 */
package com.fendenor.applock.files.entity;

import com.fendenor.applock.data.HideAudio;
import com.fendenor.applock.files.adapter.Selectable;
import com.fendenor.applock.image.SizeFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectableHideAudio extends HideAudio implements Selectable {
    private boolean selected;

    public SelectableHideAudio(Long id, Integer beyondGroupId, String title, String album, String artist, String oldPathUrl, String displayName, String mimeType, String duration, String newPathUrl, Long size, Long moveDate) {
        super(id, beyondGroupId, title, album, artist, oldPathUrl, displayName, mimeType, duration, newPathUrl, size, moveDate);
    }

    public static SelectableHideAudio fromHideAudio(HideAudio hideAudio) {
        return new SelectableHideAudio(hideAudio.getId(), hideAudio.getBeyondGroupId(), hideAudio.getTitle(), hideAudio.getAlbum(), hideAudio.getArtist(), hideAudio.getOldPathUrl(), hideAudio.getDisplayName(), hideAudio.getMimeType(), hideAudio.getDuration(), hideAudio.getNewPathUrl(), hideAudio.getSize(), hideAudio.getMoveDate());
    }

    /**
     * Null input gives an empty list; elements must be HideAudio or the cast throws.
     */
    public static List fromHideAudioList(List sourceList) {
        List list = new ArrayList();
        if (sourceList != null) {
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                list.add(fromHideAudio((HideAudio) it.next()));
            }
        }
        return list;
    }

    @Override
    public boolean isChecked() {
        return this.selected;
    }

    @Override
    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    public String getSizeText() {
        // size is a Long and is unboxed here, so a null size throws NullPointerException; 3145728
        // bytes gives 3.0 before SizeFormatter.format runs and MB is appended.
        return SizeFormatter.format((((float) getSize().longValue()) / 1024.0f) / 1024.0f) + "MB";
    }
}
