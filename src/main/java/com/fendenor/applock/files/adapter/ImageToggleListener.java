/*
 * Tap handler for image cells in select mode. It flips the image's check, shows or hides the tick
 * mark to match, and has the adapter report whether any image file is now checked.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;

import com.fendenor.applock.files.entity.SelectableHideImage;

class ImageToggleListener implements View.OnClickListener{

    final SelectableHideImage item;
    final PictureHolder holder;
    final ImageFileAdapter owner;

    ImageToggleListener(ImageFileAdapter adapter, SelectableHideImage image, PictureHolder holder) {
        this.owner = adapter;
        this.item = image;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        item.setChecked(!item.isChecked());
        this.holder.okMark.setVisibility(item.isChecked() ? View.VISIBLE : View.GONE);
        this.owner.updateSelectAll();
    }
}
