/*
 * Keeps the adapter and the folder a cell was bound to, and on a tap passes that folder to the
 * adapter's listener as the opened item.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;

import com.fendenor.applock.files.entity.SelectableImageGroup;

/**
 * A tap on a folder cell opens the folder.
 */
class ImageFolderClickListener implements View.OnClickListener {
    final ImageFileAdapter owner;
    final SelectableImageGroup group;

    ImageFolderClickListener(ImageFileAdapter owner, SelectableImageGroup group) {
        this.owner = owner;
        this.group = group;
    }

    @Override
    public void onClick(View v) {
        owner.listener.onItemOpened(group);
    }
}
