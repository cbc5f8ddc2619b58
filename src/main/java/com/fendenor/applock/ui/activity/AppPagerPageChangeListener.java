/*
 * Keeps the row of page-indicator dots in step with the pager. On each page selection every dot is
 * reset to green, then the dot at the new position is turned white.
 */
package com.fendenor.applock.ui.activity;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.dotools.applock.R;

class AppPagerPageChangeListener implements ViewPager.OnPageChangeListener {

	final ChooseAppsActivity activity;

	AppPagerPageChangeListener(ChooseAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		for (ImageView view : activity.pagerPoints) {
			view.setImageResource(R.drawable.pager_point_green);
		}
		// A position past the end of pagerPoints, for example 3 with only three dots, throws and
		// is caught, leaving every dot green.
		try {
			activity.pagerPoints.get(position).setImageResource(R.drawable.pager_point_white);
		} catch (Exception e) {
		}
	}

}
