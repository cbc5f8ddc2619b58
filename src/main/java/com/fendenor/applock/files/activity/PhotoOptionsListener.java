/*
 * Click handler that forwards every click to the photo preview activity's handleOptionsClick,
 * whatever view raised it.
 */
package com.fendenor.applock.files.activity;

import android.view.View;

class PhotoOptionsListener implements View.OnClickListener {
    final PhotoPreViewActivity activity;

    PhotoOptionsListener(PhotoPreViewActivity photoPreViewActivity) {
        this.activity = photoPreViewActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.handleOptionsClick();
    }
}
