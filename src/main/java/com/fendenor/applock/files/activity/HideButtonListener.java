/*
 * Click handler that calls the host's goBack, then disables its hide button, then refreshes its
 * list, in that order.
 */
package com.fendenor.applock.files.activity;

import android.view.View;

class HideButtonListener implements View.OnClickListener {
    final FileActionHost host;

    HideButtonListener(FileActionHost fileActionHost) {
        this.host = fileActionHost;
    }

    @Override
    public void onClick(View view) {
        this.host.goBack();
        this.host.setHideButtonEnabled(false);
        this.host.refreshList();
    }
}
