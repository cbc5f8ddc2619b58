package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.WheelView;

/**
 * Both wheel callbacks leave the wheel and the activity unchanged.
 */
class TimeScrollStopListener implements kankan.wheel.widget.d {

	final TimeLockEditActivity activity;

	TimeScrollStopListener(TimeLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(WheelView wheel) {

	}

	@Override
	public void b(WheelView wheel) {

	}

}
