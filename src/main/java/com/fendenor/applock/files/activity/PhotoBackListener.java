/*
 * Click handler that forwards every click to the photo preview activity's handleBackClick,
 * whichever view was clicked.
 */
package com.fendenor.applock.files.activity;

import android.view.View;

class PhotoBackListener implements View.OnClickListener {
    final PhotoPreViewActivity activity;

    PhotoBackListener(PhotoPreViewActivity photoPreViewActivity) {
        this.activity = photoPreViewActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.handleBackClick();
    }
}
