/*
 * Saves a Wi-Fi lock's on/off change from its row switch. The WIFILockManager is read from the
 * switch tag, the change is saved through wifiLockService, and the list is redrawn.
 */
package com.fendenor.applock.ui.activity;

import android.widget.CompoundButton;

import com.fendenor.applock.data.WIFILockManager;
import com.fendenor.applock.ui.widget.SwitchButton;

class WifiLockMgrSwitchListener implements CompoundButton.OnCheckedChangeListener {

	final WifiLockMgrActivity activity;

	WifiLockMgrSwitchListener(WifiLockMgrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SwitchButton button = (SwitchButton) buttonView;
		if (button != null) {
			WIFILockManager wifiLockManager = (WIFILockManager) button.getTag();

			if (wifiLockManager != null) {
				// The stored flag is the inverse of the switch, matching the adapter's inverted
				// display. For example, isChecked true sets isOn false.
				if (isChecked) {
					wifiLockManager.setIsOn(false);
				} else {
					wifiLockManager.setIsOn(true);
				}
				activity.wifiLockService.updateWifi(wifiLockManager);
				activity.lockAdapter.notifyDataSetChanged();
			}
		}
	}

}
