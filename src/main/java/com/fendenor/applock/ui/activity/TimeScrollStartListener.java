/*
 * Scrolls a time wheel to the tapped item with animation, so tapping a visible entry selects it
 * just as dragging to it would.
 */
package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

class TimeScrollStartListener implements OnWheelClickedListener {

	final TimeLockEditActivity activity;

	TimeScrollStartListener(TimeLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		wheel.setCurrentItem(itemIndex, true);
	}

}
