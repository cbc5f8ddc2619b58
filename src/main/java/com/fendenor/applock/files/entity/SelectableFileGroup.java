/*
 * File group with a check flag for selection lists. fromGroupFile copies the id, parent id, name
 * and creation date into a new object, and fromGroupFileList converts a whole list in order.
 */
package com.fendenor.applock.files.entity;

import com.fendenor.applock.data.GroupFile;
import com.fendenor.applock.files.adapter.Selectable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectableFileGroup extends GroupFile implements Selectable {
    /**
     * Defaults to false; the converters never set it, so copies start unchecked.
     */
    private boolean selected;

    public SelectableFileGroup(Long id, Integer parentId, String name, Long createDate) {
        super(id, parentId, name, createDate);
    }

    public static SelectableFileGroup fromGroupFile(GroupFile group) {
        return new SelectableFileGroup(group.getId(), group.getParentId(), group.getName(), group.getCreateDate());
    }

    /**
     * Null input gives an empty list, not null; elements that are not GroupFile throw
     * ClassCastException.
     */
    public static List fromGroupFileList(List sourceList) {
        List list = new ArrayList();
        if (sourceList != null) {
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                list.add(fromGroupFile((GroupFile) it.next()));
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
