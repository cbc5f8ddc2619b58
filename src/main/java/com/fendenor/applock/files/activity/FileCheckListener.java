package com.fendenor.applock.files.activity;

import com.gc.materialdesign.views.CheckBox;
import com.gc.materialdesign.views.e;

/**
 * Select-all checkbox: sets the check state of every adapter item at once.
 */
class FileCheckListener implements e {
    final FilePreViewActivity activity;

    FileCheckListener(FilePreViewActivity filePreViewActivity) {
        this.activity = filePreViewActivity;
    }

    @Override // com.gc.materialdesign.views.e
    public void a(CheckBox cb, boolean isChecked) {
        this.activity.adapter.selectAll(isChecked);
    }
}
