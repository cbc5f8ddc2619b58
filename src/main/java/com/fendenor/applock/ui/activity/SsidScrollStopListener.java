package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.WheelView;

/**
 * Both wheel callbacks leave the wheel and the activity unchanged.
 */
class SsidScrollStopListener implements kankan.wheel.widget.d {

	final WifiLockEditActivity activity;

	SsidScrollStopListener(WifiLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(WheelView wheel) {

	}

	@Override
	public void b(WheelView wheel) {

	}

}
