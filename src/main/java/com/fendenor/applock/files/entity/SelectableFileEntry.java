package com.fendenor.applock.files.entity;

import com.fendenor.applock.files.adapter.Selectable;
import com.fendenor.applock.model.LockEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A LockEntry with a check flag, sorted by state and then by title ignoring case.
 */
public class SelectableFileEntry extends LockEntry implements Selectable, Comparable {
    private boolean selected;

    public SelectableFileEntry(String title, String detail, int state) {
        super(title, detail, state);
    }

    public static SelectableFileEntry fromLockEntry(LockEntry lockEntry) {
        return new SelectableFileEntry(lockEntry.getTitle(), lockEntry.getDetail(), lockEntry.getState());
    }

    /**
     * A null source gives an empty list. A title that is empty throws at charAt(0).
     */
    public static List fromVisibleEntries(List sourceList) {
        List list = new ArrayList();
        if (sourceList != null) {
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                LockEntry entry = (LockEntry) it.next();
                // Skip hidden entries whose title starts with a dot
                if (entry.getTitle().charAt(0) != '.') {
                    list.add(fromLockEntry(entry));
                }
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

    @Override
    public int compareTo(Object another) {
        return compareWith((SelectableFileEntry) another);
    }

    /**
     * A lower state sorts first, so entries of one state group together; ties compare
     * titles ignoring case.
     */
    public int compareWith(SelectableFileEntry another) {
        if (getState() != another.getState()) {
            if (getState() > another.getState()) {
                return 1;
            }
        } else {
            return getTitle().compareToIgnoreCase(another.getTitle());
        }
        return -1;
    }
}
