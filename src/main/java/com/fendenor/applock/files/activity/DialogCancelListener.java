/*
 * Click handler that dismisses the dialog it was built with; the host is kept in a field, but
 * onClick reads only the dialog.
 */
package com.fendenor.applock.files.activity;

import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class DialogCancelListener implements View.OnClickListener {
    final FileActionHost host;

    final Dialog dialog;

    DialogCancelListener(FileActionHost fileActionHost, Dialog dialog) {
        this.host = fileActionHost;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
