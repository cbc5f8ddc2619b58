/*
 * Confirm action for a Wi-Fi prompt. It asks the system WifiManager to enable Wi-Fi, then
 * dismisses the dialog it was built with, without waiting for Wi-Fi to come up.
 */
package com.fendenor.applock.ui.activity;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import com.gc.materialdesign.widgets.Dialog;

class WifiEnableClickListener implements View.OnClickListener {

	final WifiLockMgrActivity activity;
	final Dialog dialog;

	WifiEnableClickListener(WifiLockMgrActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		WifiManager wifiManager = (WifiManager) this.activity.getSystemService(Context.WIFI_SERVICE);
		wifiManager.setWifiEnabled(true);
		dialog.dismiss();
	}

}
