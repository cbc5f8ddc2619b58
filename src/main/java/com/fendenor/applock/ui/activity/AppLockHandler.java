/*
 * Runs on the handler's thread after the background build of the pager adapter. Message 0 creates
 * page dots for the adapter's page count, attaches the dot-updating page listener, then installs
 * the adapter.
 */
package com.fendenor.applock.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class AppLockHandler extends Handler {

	final ChooseAppsActivity activity;

	AppLockHandler(ChooseAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.initPagePoints(activity.pagerAdapter.getCount());
				activity.viewPager.setOnPageChangeListener(new AppPagerPageChangeListener(activity));
				activity.viewPager.setAdapter(activity.pagerAdapter);
				break;
		}
		super.handleMessage(msg);
	}

}
