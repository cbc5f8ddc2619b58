/*
 * Wheel change listener bound to a TimeLockEditActivity; its onChanged callback leaves the wheel
 * and the activity as they are.
 */
package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class TimeChangeListener implements OnWheelChangedListener {

	final TimeLockEditActivity activity;

	TimeChangeListener(TimeLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}

}
