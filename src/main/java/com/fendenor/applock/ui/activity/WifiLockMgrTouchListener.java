/*
 * Hides any open edit panel in the Wi-Fi lock list on each touch. Returning false lets the list
 * still scroll and receive clicks.
 */
package com.fendenor.applock.ui.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class WifiLockMgrTouchListener implements View.OnTouchListener {

	final WifiLockMgrActivity activity;

	WifiLockMgrTouchListener(WifiLockMgrActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.lockAdapter.hideEditLayout();
		return false;
	}

}
