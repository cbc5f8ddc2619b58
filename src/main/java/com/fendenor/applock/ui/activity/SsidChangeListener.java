/*
 * Wheel change listener for the Wi-Fi lock edit screen; its onChanged callback leaves the wheel
 * and the held activity as they are.
 */
package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

class SsidChangeListener implements OnWheelChangedListener {

	final WifiLockEditActivity activity;

	SsidChangeListener(WifiLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}

}
