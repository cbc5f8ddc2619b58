/*
 * Confirm-button handler for a dialog opened from the photo preview; on click it only dismisses
 * the stored dialog and leaves the activity reference unread.
 */
package com.fendenor.applock.files.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class PhotoDialogOkListener implements View.OnClickListener {
    final PhotoPreViewActivity activity;

    final Dialog dialog;

    PhotoDialogOkListener(PhotoPreViewActivity photoPreViewActivity, Dialog dialog) {
        this.activity = photoPreViewActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
