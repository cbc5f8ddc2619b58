package com.fendenor.applock.files.activity;

import com.gc.materialdesign.views.CheckBox;
import com.gc.materialdesign.views.e;

/**
 * Select-all checkbox on the video screen: checks or unchecks every item.
 */
class VideoCheckListener implements e {
    final VideoPreViewActivity activity;

    VideoCheckListener(VideoPreViewActivity videoPreViewActivity) {
        this.activity = videoPreViewActivity;
    }

    @Override // com.gc.materialdesign.views.e
    public void a(CheckBox cb, boolean isChecked) {
        this.activity.adapter.selectAll(isChecked);
    }
}
