package com.fendenor.applock.files.activity;

import com.gc.materialdesign.views.CheckBox;
import com.gc.materialdesign.views.e;

/**
 * Select-all checkbox on the picture screen: checks or unchecks every item.
 */
class PicCheckListener implements e {
    final PicPreViewActivity activity;

    PicCheckListener(PicPreViewActivity picPreViewActivity) {
        this.activity = picPreViewActivity;
    }

    @Override // com.gc.materialdesign.views.e
    public void a(CheckBox cb, boolean isChecked) {
        this.activity.adapter.selectAll(isChecked);
    }
}
