/*
 * Hidden image record that adapters can check and that can travel in a Parcel between components.
 * fromHideImage and fromHideImageList copy HideImage values into new unchecked objects.
 * writeToParcel writes nine fields plus the check flag, and the Parcel constructor, reached
 * through CREATOR, reads them back in the same order.
 */
package com.fendenor.applock.files.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fendenor.applock.data.HideImage;
import com.fendenor.applock.files.adapter.Selectable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectableHideImage extends HideImage implements Parcelable, Selectable {
    /**
     * Parcelable requires this public static CREATOR; it builds instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator CREATOR = new SelectableHideImageCreator();
    private boolean selected;

    public SelectableHideImage(Long id, Integer beyondGroupId, String title, String displayName, String mimeType, String oldPathUrl, String newPathUrl, Long size, Long moveDate) {
        super(id, beyondGroupId, title, displayName, mimeType, oldPathUrl, newPathUrl, size, moveDate);
    }

    /**
     * Reads must mirror writeToParcel field for field and type for type, or later values are read
     * from the wrong offsets.
     */
    SelectableHideImage(Parcel in) {
        setId(Long.valueOf(in.readLong()));
        setBeyondGroupId(Integer.valueOf(in.readInt()));
        setTitle(in.readString());
        setDisplayName(in.readString());
        setMimeType(in.readString());
        setOldPathUrl(in.readString());
        setNewPathUrl(in.readString());
        setSize(Long.valueOf(in.readLong()));
        setMoveDate(Long.valueOf(in.readLong()));
        // Any nonzero int restores checked; writeToParcel writes 1 or 0.
        setChecked(in.readInt() != 0);
    }

    public static SelectableHideImage fromHideImage(HideImage hideImage) {
        return new SelectableHideImage(hideImage.getId(), hideImage.getBeyondGroupId(), hideImage.getTitle(), hideImage.getDisplayName(), hideImage.getMimeType(), hideImage.getOldPathUrl(), hideImage.getNewPathUrl(), hideImage.getSize(), hideImage.getMoveDate());
    }

    public static List fromHideImageList(List sourceList) {
        List list = new ArrayList();
        if (sourceList != null) {
            Iterator it = sourceList.iterator();
            while (it.hasNext()) {
                list.add(fromHideImage((HideImage) it.next()));
            }
        }
        // A null source gives an empty list, and no copy carries a checked state.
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Id, group id, size and move date are unboxed, so each must be non-null here or
        // NullPointerException is thrown.
        dest.writeLong(getId().longValue());
        dest.writeInt(getBeyondGroupId().intValue());
        dest.writeString(getTitle());
        dest.writeString(getDisplayName());
        dest.writeString(getMimeType());
        dest.writeString(getOldPathUrl());
        dest.writeString(getNewPathUrl());
        dest.writeLong(getSize().longValue());
        dest.writeLong(getMoveDate().longValue());
        dest.writeInt(this.selected ? 1 : 0);
    }
}
