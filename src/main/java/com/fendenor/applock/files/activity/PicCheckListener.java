/*
 * Select-all checkbox handler for the picture preview: every check change calls selectAll on that
 * activity's adapter with the box's new state.
 */
package com.fendenor.applock.files.activity;

import com.gc.materialdesign.views.CheckBox;

class PicCheckListener implements CheckBox.OnCheckListener {
    final PicPreViewActivity activity;

    PicCheckListener(PicPreViewActivity picPreViewActivity) {
        this.activity = picPreViewActivity;
    }

    @Override
    public void onCheck(CheckBox cb, boolean isChecked) {
        this.activity.adapter.selectAll(isChecked);
    }
}
