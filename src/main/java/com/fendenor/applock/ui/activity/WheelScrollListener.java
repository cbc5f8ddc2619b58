/*
 * Wheel change listener bound to a TimeLockEditActivity; its onChanged callback leaves the wheel
 * and the activity as they are.
 */
package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class WheelScrollListener implements OnWheelChangedListener {

	final TimeLockEditActivity activity;

	WheelScrollListener(TimeLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}

}
