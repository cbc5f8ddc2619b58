package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.WheelView;

/**
 * Change callback of the same shape; it changes no state on scroll.
 */
class SsidWheelScrollListener implements kankan.wheel.widget.b_2 {

	final WifiLockEditActivity activity;

	SsidWheelScrollListener(WifiLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(WheelView wheel, int oldValue, int newValue) {
	}

}
