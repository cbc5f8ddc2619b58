package com.fendenor.applock.ui.activity;

import com.fendenor.applock.service.SecretChecker;
import com.fendenor.applock.ui.adapter.AppLockListener;

/**
 * Maps lock to addVisitor and unlock to removeVisitor, keyed by package name.
 */
class AppLockServiceListener implements AppLockListener {

	final AppLockActivity activity;
	final SecretChecker service;

	AppLockServiceListener(AppLockActivity activity, SecretChecker service) {
		this.activity = activity;
		this.service = service;
	}

	@Override
	public void unlockApp(String packageName) {
		service.removeVisitor(packageName);
	}

	@Override
	public void lockApp(String packageName) {
		service.addVisitor(packageName);
	}

}
