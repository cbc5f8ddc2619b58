/*
 * Caches the views of one Wi-Fi lock row, so WifiLockMgrAdapter looks them up once per inflated
 * row. The long-click listener uses it to reveal editLayout.
 */
package com.fendenor.applock.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.fendenor.applock.ui.widget.SwitchButton;

class WifiLockItemHolder {

	final WifiLockMgrAdapter adapter;

	View checkButton;
	SwitchButton switchButton;
	TextView ssidText;
	TextView nameText;
	View editLayout;
	View editButton;
	View deleteButton;
	View itemLayout;
	View showLayout;
	TextView seeText;

	WifiLockItemHolder(WifiLockMgrAdapter adapter) {
		this.adapter = adapter;
	}

}
