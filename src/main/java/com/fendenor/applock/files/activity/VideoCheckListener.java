/*
 * Select-all checkbox handler for the video preview: every check change calls selectAll on that
 * activity's adapter with the box's new state.
 */
package com.fendenor.applock.files.activity;

import com.gc.materialdesign.views.CheckBox;

class VideoCheckListener implements CheckBox.OnCheckListener {
    final VideoPreViewActivity activity;

    VideoCheckListener(VideoPreViewActivity videoPreViewActivity) {
        this.activity = videoPreViewActivity;
    }

    @Override
    public void onCheck(CheckBox cb, boolean isChecked) {
        this.activity.adapter.selectAll(isChecked);
    }
}
