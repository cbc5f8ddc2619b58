/*
 * Tap handler that PhotoPagerAdapter sets on each photo page. It ignores the tap position and
 * flips the activity's controls view between VISIBLE and GONE, so an INVISIBLE view becomes
 * VISIBLE.
 */
package com.fendenor.applock.files.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * A tap on the photo toggles the controls.
 */
class PhotoViewTapListener implements PhotoViewAttacher.OnViewTapListener {
    final PhotoPagerAdapter adapter;

    PhotoViewTapListener(PhotoPagerAdapter photoPagerAdapter) {
        this.adapter = photoPagerAdapter;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        this.adapter.activity.controlsView.setVisibility(this.adapter.activity.controlsView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
