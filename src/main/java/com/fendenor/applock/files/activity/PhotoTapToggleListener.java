package com.fendenor.applock.files.activity;

import android.view.View;

/**
 * A click shows the controls when hidden and hides them when shown.
 */
class PhotoTapToggleListener implements View.OnClickListener {
    final PhotoPagerAdapter adapter;

    PhotoTapToggleListener(PhotoPagerAdapter photoPagerAdapter) {
        this.adapter = photoPagerAdapter;
    }

    @Override
    public void onClick(View view) {
        this.adapter.activity.controlsView.setVisibility(this.adapter.activity.controlsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
