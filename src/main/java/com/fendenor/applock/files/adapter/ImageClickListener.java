package com.fendenor.applock.files.adapter;

import android.view.View;

/**
 * A tap on a picture outside select mode opens it.
 */
class ImageClickListener implements View.OnClickListener {
    final ImageFileAdapter owner;
    final int index;

    ImageClickListener(ImageFileAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // index is the adapter position fixed when the listener was made. The item is looked up at
        // tap time.
        owner.listener.onItemOpened(owner.getItem(index));
    }
}
