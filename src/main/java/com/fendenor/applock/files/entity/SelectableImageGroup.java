/*
 * Image group with a check flag for selection lists. fromGroupImage copies the id, parent id, name
 * and creation date into a new object, and fromGroupImageList converts a whole list in order.
 */
package com.fendenor.applock.files.entity;

import com.fendenor.applock.data.GroupImage;
import com.fendenor.applock.files.adapter.Selectable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectableImageGroup extends GroupImage implements Selectable {
    /**
     * Not copied by the converters, so new objects start unchecked.
     */
    private boolean selected;

    public SelectableImageGroup(Long id, Integer parentId, String name, Long createDate) {
        super(id, parentId, name, createDate);
    }

    public static SelectableImageGroup fromGroupImage(GroupImage group) {
        return new SelectableImageGroup(group.getId(), group.getParentId(), group.getName(), group.getCreateDate());
    }

    /**
     * Null input yields an empty list rather than null; elements that are not GroupImage throw
     * ClassCastException.
     */
    public static List fromGroupImageList(List sourceList) {
        List list = new ArrayList();
        if (sourceList != null) {
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                list.add(fromGroupImage((GroupImage) it.next()));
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
