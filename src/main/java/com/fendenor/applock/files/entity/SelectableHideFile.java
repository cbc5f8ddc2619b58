/*
 * Hidden file record with a check flag. fromHideFile copies the id, group id, name, old and new
 * paths and move date into a new object, and fromHideFileList converts a list in order.
 */
package com.fendenor.applock.files.entity;

import com.fendenor.applock.data.HideFile;
import com.fendenor.applock.files.adapter.Selectable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectableHideFile extends HideFile implements Selectable {
    /**
     * Defaults to false; the converters never set it, so copies start unchecked.
     */
    private boolean selected;

    public SelectableHideFile(Long id, Integer beyondGroupId, String name, String oldPathUrl, String newPathUrl, Long moveDate) {
        super(id, beyondGroupId, name, oldPathUrl, newPathUrl, moveDate);
    }

    public static SelectableHideFile fromHideFile(HideFile hideFile) {
        return new SelectableHideFile(hideFile.getId(), hideFile.getBeyondGroupId(), hideFile.getName(), hideFile.getOldPathUrl(), hideFile.getNewPathUrl(), hideFile.getMoveDate());
    }

    /**
     * A null source returns an empty list; an element that is not a HideFile throws
     * ClassCastException.
     */
    public static List fromHideFileList(List sourceList) {
        List list = new ArrayList();
        if (sourceList != null) {
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                list.add(fromHideFile((HideFile) it.next()));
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
}
