package com.fendenor.applock.files.activity;

import android.view.View;

import com.gc.materialdesign.b.a_2;

/**
 * Dismisses the dialog on the OK button; the host reference is held but never used here.
 */
class DialogOkListener implements View.OnClickListener {
    final FileActionHost host;

    final a_2 dialog;

    DialogOkListener(FileActionHost fileActionHost, a_2 dialog) {
        this.host = fileActionHost;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
