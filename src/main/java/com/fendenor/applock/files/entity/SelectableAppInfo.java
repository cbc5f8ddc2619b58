/*
 * App record with a check flag that list adapters can toggle through Selectable. fromAppInfo
 * copies the six constructor fields of an AppRecord into a new object, and fromAppInfoList does
 * this for a whole list in order.
 */
package com.fendenor.applock.files.entity;

import com.fendenor.applock.files.adapter.Selectable;
import com.fendenor.applock.model.AppRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectableAppInfo extends AppRecord implements Selectable {
    /**
     * Starts false, so every converted record begins unchecked.
     */
    private boolean selected;

    public SelectableAppInfo(int id, String name, String packageName, String label, String iconPath, long timestamp) {
        super(id, name, packageName, label, iconPath, timestamp);
    }

    public static SelectableAppInfo fromAppInfo(AppRecord info) {
        return new SelectableAppInfo(info.getId(), info.getName(), info.getPackageName(), info.getLabel(), info.getIconPath(), info.getTimestamp());
    }

    /**
     * A null source gives an empty list; any element that is not an AppRecord throws
     * ClassCastException.
     */
    public static List fromAppInfoList(List sourceList) {
        List list = new ArrayList();
        if (sourceList != null) {
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                list.add(fromAppInfo((AppRecord) it.next()));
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
