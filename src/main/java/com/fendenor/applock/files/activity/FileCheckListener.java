/*
 * Select-all checkbox handler: each check change passes its new state straight to selectAll on the
 * preview activity's adapter, whichever checkbox fired.
 */
package com.fendenor.applock.files.activity;

import com.gc.materialdesign.views.CheckBox;

class FileCheckListener implements CheckBox.OnCheckListener {
    final FilePreViewActivity activity;

    FileCheckListener(FilePreViewActivity filePreViewActivity) {
        this.activity = filePreViewActivity;
    }

    @Override
    public void onCheck(CheckBox cb, boolean isChecked) {
        this.activity.adapter.selectAll(isChecked);
    }
}
