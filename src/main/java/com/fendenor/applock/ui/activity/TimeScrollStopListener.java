/*
 * Wheel scroll listener for the time edit screen; both the start and finish callbacks leave the
 * wheel and the activity as they are.
 */
package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

class TimeScrollStopListener implements OnWheelScrollListener {

	final TimeLockEditActivity activity;

	TimeScrollStopListener(TimeLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollingStarted(WheelView wheel) {

	}

	@Override
	public void onScrollingFinished(WheelView wheel) {

	}

}
