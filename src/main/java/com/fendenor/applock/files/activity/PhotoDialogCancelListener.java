package com.fendenor.applock.files.activity;

import android.view.View;

import com.gc.materialdesign.b.a_2;

/**
 * Dismisses the dialog on cancel; the activity reference is held but unused.
 */
class PhotoDialogCancelListener implements View.OnClickListener {
    final PhotoPreViewActivity activity;

    final a_2 dialog;

    PhotoDialogCancelListener(PhotoPreViewActivity photoPreViewActivity, a_2 dialog) {
        this.activity = photoPreViewActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
