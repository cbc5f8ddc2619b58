/*
 * Document record with a check flag and a size label. fromDocumentInfo copies all nine constructor
 * fields of a DocumentInfo, and fromDocumentInfoList converts a list in order. getSizeText turns
 * the byte size into megabytes for display.
 */
package com.fendenor.applock.files.entity;

import com.fendenor.applock.files.adapter.Selectable;
import com.fendenor.applock.image.SizeFormatter;
import com.fendenor.applock.model.DocumentInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectableDocumentInfo extends DocumentInfo implements Selectable {
    private boolean selected;

    public SelectableDocumentInfo(int id, String name, String path, String displayName, String mimeType, String extension, String parentPath, long size, long dateAdded) {
        super(id, name, path, displayName, mimeType, extension, parentPath, size, dateAdded);
    }

    public static SelectableDocumentInfo fromDocumentInfo(DocumentInfo info) {
        return new SelectableDocumentInfo(info.getId(), info.getName(), info.getPath(), info.getDisplayName(), info.getMimeType(), info.getExtension(), info.getParentPath(), info.getSize(), info.getDateAdded());
    }

    /**
     * A null source gives an empty list; every copy starts unchecked.
     */
    public static List fromDocumentInfoList(List sourceList) {
        List list = new ArrayList();
        if (sourceList != null) {
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                list.add(fromDocumentInfo((DocumentInfo) it.next()));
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
        // Bytes are divided by 1024 twice in float, so 1572864 bytes gives 1.5, which
        // SizeFormatter.format renders before MB is appended.
        return SizeFormatter.format((((float) getSize()) / 1024.0f) / 1024.0f) + "MB";
    }
}
