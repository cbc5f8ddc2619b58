package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.WheelView;

/**
 * Item callback that acts only on the wheel that raised the event.
 */
class TimeScrollStartListener implements kankan.wheel.widget.c_2 {

	final TimeLockEditActivity activity;

	TimeScrollStartListener(TimeLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(WheelView wheel, int itemIndex) {
		wheel.a(itemIndex, true);
	}

}
