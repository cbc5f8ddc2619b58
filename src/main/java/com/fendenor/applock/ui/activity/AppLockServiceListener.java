/*
 * Passes each selection change from the app chooser straight to the SecretChecker service, one
 * call per event. The package name is the key, and nothing here filters repeated events or keeps
 * any state.
 */
package com.fendenor.applock.ui.activity;

import com.fendenor.applock.service.SecretChecker;
import com.fendenor.applock.ui.adapter.AppLockListener;

/**
 * Maps selecting to addVisitor and unselecting to removeVisitor, keyed by package name.
 */
class AppLockServiceListener implements AppLockListener {

	final ChooseAppsActivity activity;
	final SecretChecker service;

	AppLockServiceListener(ChooseAppsActivity activity, SecretChecker service) {
		this.activity = activity;
		this.service = service;
	}

	@Override
	public void onItemUnselected(String packageName) {
		service.removeVisitor(packageName);
	}

	@Override
	public void onItemSelected(String packageName) {
		service.addVisitor(packageName);
	}

}
