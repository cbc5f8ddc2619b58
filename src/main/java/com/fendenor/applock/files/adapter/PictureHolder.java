/*
 * Holds one grid cell's views and the item it shows, tied to the adapter that made it.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;
import android.widget.ImageView;

/**
 * Caches a picture cell's child views.
 */
class PictureHolder {
    Object item;
    View okMark;
    View picture;
    ImageView preview;
    final ImageFileAdapter owner;

    PictureHolder(ImageFileAdapter owner) {
        this.owner = owner;
    }
}
