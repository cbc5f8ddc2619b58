package com.fendenor.applock.ui.activity;

import android.support.v4.view.ck;
import android.widget.ImageView;

import com.dotools.applock.R;

class AppPagerPageChangeListener implements ck {

	final AppLockActivity activity;

	AppPagerPageChangeListener(AppLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(int state) {

	}

	@Override
	public void a(int position, float offset, int offsetPixels) {

	}

	/**
	 * Resets every point to green, then marks the selected one white. An out-of-range position
	 * leaves all points green.
	 */
	@Override
	public void a(int position) {
		for (ImageView view : activity.pointViews) {
			view.setImageResource(R.drawable.pager_point_green);
		}
		try {
			activity.pointViews.get(position).setImageResource(R.drawable.pager_point_white);
		} catch (Exception e) {
		}
	}

}
