package com.fendenor.applock.files.adapter;

import android.view.View;

import com.fendenor.applock.files.entity.SelectableHideImage;

/**
 * A long press on a picture starts selection with it; the press is consumed, so no tap follows.
 */
class ImageLongClickListener implements View.OnLongClickListener {
    final ImageFileAdapter owner;
    final SelectableHideImage image;

    ImageLongClickListener(ImageFileAdapter owner, SelectableHideImage image) {
        this.owner = owner;
        this.image = image;
    }

    @Override
    public boolean onLongClick(View v) {
        // The vibration marks the start of selection before the listener is told.
        owner.vibrate(owner.context);
        // In PicPreViewActivity this callback does nothing.
        owner.listener.onItemChecked(image);
        return true;
    }
}
