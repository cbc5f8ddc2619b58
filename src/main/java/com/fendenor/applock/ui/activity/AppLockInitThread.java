/*
 * Builds the app pager adapter off the UI thread, with the constant 5 as its last argument. It
 * then posts message 0 so the activity's handler puts the finished adapter into the pager.
 */
package com.fendenor.applock.ui.activity;

import com.fendenor.applock.ui.adapter.AppLockPagerAdapter;

class AppLockInitThread extends Thread {

	final ChooseAppsActivity activity;

	AppLockInitThread(ChooseAppsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.pagerAdapter = new AppLockPagerAdapter(activity.context, activity.appList,
				activity.lockedApps, activity.listFlag, activity.lockListener, 5);
		activity.handler.sendEmptyMessage(0);
		super.run();
	}

}
