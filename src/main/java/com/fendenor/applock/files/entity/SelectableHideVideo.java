/*
 * Hidden video record with a check flag and a size label. fromHideVideo copies all twelve fields,
 * duration as a Long, into a new unchecked object, and fromHideVideoList converts a list in order.
 * getSizeText reports whole megabytes.
 */
package com.fendenor.applock.files.entity;

import com.fendenor.applock.data.HideVideo;
import com.fendenor.applock.files.adapter.Selectable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectableHideVideo extends HideVideo implements Selectable {
    private boolean selected;

    public SelectableHideVideo(Long id, Integer beyondGroupId, String title, String album, String artist, String oldPathUrl, String displayName, String mimeType, Long duration, String newPathUrl, Long size, Long moveDate) {
        super(id, beyondGroupId, title, album, artist, oldPathUrl, displayName, mimeType, duration, newPathUrl, size, moveDate);
    }

    public static SelectableHideVideo fromHideVideo(HideVideo hideVideo) {
        return new SelectableHideVideo(hideVideo.getId(), hideVideo.getBeyondGroupId(), hideVideo.getTitle(), hideVideo.getAlbum(), hideVideo.getArtist(), hideVideo.getOldPathUrl(), hideVideo.getDisplayName(), hideVideo.getMimeType(), hideVideo.getDuration(), hideVideo.getNewPathUrl(), hideVideo.getSize(), hideVideo.getMoveDate());
    }

    /**
     * A null source gives an empty list; elements that are not HideVideo throw ClassCastException.
     */
    public static List fromHideVideoList(List sourceList) {
        List list = new ArrayList();
        if (sourceList != null) {
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                list.add(fromHideVideo((HideVideo) it.next()));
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
        // Long division truncates: 1572864 bytes gives 1, shown as 1MB, and anything under 1048576
        // bytes shows 0MB; a null size throws NullPointerException on unboxing.
        return getSize() / 1024L / 1024L + "MB";
    }
}
