/*
 * Turns app selections in the chooser into Wi-Fi lock links. Each select saves, and each unselect
 * removes, a WIFILockInfo that pairs this manager's id, as text, with the package name.
 */
package com.fendenor.applock.ui.activity;

import com.fendenor.applock.data.WIFILockInfo;
import com.fendenor.applock.data.WIFILockManager;
import com.fendenor.applock.service.WifiLockAppService;
import com.fendenor.applock.ui.adapter.AppLockListener;

class WifiLockListener implements AppLockListener {

	final ChooseAppsActivity activity;
	final WIFILockManager manager;
	final WifiLockAppService service;

	WifiLockListener(ChooseAppsActivity activity, WIFILockManager manager, WifiLockAppService service) {
		this.activity = activity;
		this.manager = manager;
		this.service = service;
	}

	@Override
	public void onItemUnselected(String packageName) {
		// The id is turned into text by concatenation, so id 7 with package p gives the pair "7"
		// and p.
		service.removeWifiLockInfo(new WIFILockInfo(null, manager.getId() + "", packageName));
	}

	@Override
	public void onItemSelected(String packageName) {
		service.saveWifiLockInfo(new WIFILockInfo(null, manager.getId() + "", packageName));
	}

}
