package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.WheelView;

/**
 * Change callback for the ssid wheel; it leaves all state untouched.
 */
class SsidChangeListener implements kankan.wheel.widget.b_2 {

	final WifiLockEditActivity activity;

	SsidChangeListener(WifiLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
	}

}
