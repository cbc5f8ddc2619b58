package com.fendenor.applock.files.activity;

import android.view.View;

import c.a.a.a.m;

/**
 * A tap on the photo toggles the controls; 0 is VISIBLE and 8 is GONE.
 */
class PhotoViewTapListener implements m {
    final PhotoPagerAdapter adapter;

    PhotoViewTapListener(PhotoPagerAdapter photoPagerAdapter) {
        this.adapter = photoPagerAdapter;
    }

    @Override // c.a.a.a.m
    public void a(View view, float x, float y) {
        this.adapter.activity.controlsView.setVisibility(this.adapter.activity.controlsView.getVisibility() == 0 ? 8 : 0);
    }
}
