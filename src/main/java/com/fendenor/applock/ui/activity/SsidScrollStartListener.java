package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.WheelView;

/**
 * Item callback that acts only on the wheel that raised the event.
 */
class SsidScrollStartListener implements kankan.wheel.widget.c_2 {

	final WifiLockEditActivity activity;

	SsidScrollStartListener(WifiLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(WheelView wheel, int itemIndex) {
		wheel.a(itemIndex, true);
	}

}
