package com.fendenor.applock.ui.activity;

import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.service.TimeLockManager;
import com.fendenor.applock.ui.adapter.AppLockListener;

/**
 * Saves a checked app into an existing time rule and takes an unchecked one out of it.
 */
class TimeLockListener implements AppLockListener {

	final TimeManagerInfo rule;
	final TimeLockManager service;

	TimeLockListener(TimeManagerInfo rule, TimeLockManager service) {
		this.rule = rule;
		this.service = service;
	}

	@Override
	public void onItemUnselected(String packageName) {
		// Both app and rule are passed, so only this rule loses the app.
		service.removeByAppAndTimeManager(packageName, rule);
	}

	@Override
	public void onItemSelected(String packageName) {
		// Every tick is stored at once; nothing waits for a save step.
		service.add(packageName, rule);
	}

}
