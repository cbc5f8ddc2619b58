/*
 * File record with a check flag and a megabyte size label. fromFileInfo copies the nine
 * constructor fields of a FileInfo, and fromFileInfoList converts a list in order. getSizeText
 * formats the byte size for display.
 */
package com.fendenor.applock.files.entity;

import com.fendenor.applock.files.adapter.Selectable;
import com.fendenor.applock.image.SizeFormatter;
import com.fendenor.applock.model.FileInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectableFileInfo extends FileInfo implements Selectable {
    private boolean selected;

    public SelectableFileInfo(int id, String name, String path, String displayName, String mimeType, String extension, String parentPath, long dateAdded, long size) {
        super(id, name, path, displayName, mimeType, extension, parentPath, dateAdded, size);
    }

    public static SelectableFileInfo fromFileInfo(FileInfo info) {
        // Here dateAdded comes before size, the reverse of SelectableDocumentInfo, so the
        // arguments must follow this constructor's order.
        return new SelectableFileInfo(info.getId(), info.getName(), info.getPath(), info.getDisplayName(), info.getMimeType(), info.getExtension(), info.getParentPath(), info.getDateAdded(), info.getSize());
    }

    public static List fromFileInfoList(List sourceList) {
        List list = new ArrayList();
        if (sourceList != null) {
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                list.add(fromFileInfo((FileInfo) it.next()));
            }
        }
        // A null source returns an empty list, and each copy starts unchecked.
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
        // Float division by 1024 twice: 524288 bytes gives 0.5, which is passed to
        // SizeFormatter.format before MB is appended.
        return SizeFormatter.format((((float) getSize()) / 1024.0f) / 1024.0f) + "MB";
    }
}
