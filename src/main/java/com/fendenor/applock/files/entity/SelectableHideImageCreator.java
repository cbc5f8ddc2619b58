/*
 * Parcelable.Creator behind SelectableHideImage.CREATOR. createFromParcel rebuilds one image
 * through its Parcel constructor, and newArray returns a SelectableHideImage array of the
 * requested length with null slots.
 */
package com.fendenor.applock.files.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class SelectableHideImageCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createImage(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newImageArray(size);
    }

    public SelectableHideImage createImage(Parcel source) {
        return new SelectableHideImage(source);
    }

    public SelectableHideImage[] newImageArray(int size) {
        return new SelectableHideImage[size];
    }
}
