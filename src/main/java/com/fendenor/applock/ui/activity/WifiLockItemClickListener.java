/*
 * Handles taps on one Wi-Fi lock row for the manager captured at bind time. A tap right after a
 * long press only clears editShowing. Otherwise the open edit panel is hidden, and the view id
 * chooses among toggling the lock, opening the app chooser, or deleting the entry along with its
 * app links.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dotools.applock.R;
import com.fendenor.applock.data.WIFILockManager;

class WifiLockItemClickListener implements View.OnClickListener {

	final WifiLockMgrAdapter adapter;
	WIFILockManager manager;

	public WifiLockItemClickListener(WifiLockMgrAdapter adapter, WIFILockManager manager) {
		this.adapter = adapter;
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		if (adapter.editShowing) {
			adapter.editShowing = false;
		} else {
			adapter.hideEditLayout();
			switch (v.getId()) {
				case R.id.btn_check:
					toggleOn();
					break;
				case R.id.layout_item:
					openChooseApps();
					break;
				case R.id.btn_edit:
					onEditClick();
					break;
				case R.id.btn_del:
					deleteWifi();
					break;
			}
		}
	}

	private void toggleOn() {
		// Flips the stored flag itself, not the switch state, then saves it through
		// wifiLockService and redraws.
		if (manager.getIsOn()) {
			manager.setIsOn(false);
		} else {
			manager.setIsOn(true);
		}
		adapter.activity.wifiLockService.updateWifi(manager);
		adapter.notifyDataSetChanged();
	}

	private void openChooseApps() {
		Intent intent = new Intent(adapter.activity.activity, ChooseAppsActivity.class);
		// List flag 2 and ext_wifi_id carry this Wi-Fi entry to the chooser, which is titled with
		// its SSID.
		intent.putExtra("app_list_flag", 2);
		intent.putExtra("ext_wifi_id", manager.getId());
		intent.putExtra("model_name", manager.getSsidName());
		adapter.activity.startActivity(intent);
	}

	private void onEditClick() {
	}

	private void deleteWifi() {
		adapter.activity.wifiLockService.deleteWifi(manager);
		adapter.activity.lockService.removeByManager(manager);
		adapter.items.remove(manager);
		adapter.notifyDataSetChanged();
	}
}
