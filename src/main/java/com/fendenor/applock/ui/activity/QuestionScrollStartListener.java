package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.OnWheelClickedListener;
import kankan.wheel.widget.WheelView;

/**
 * A tapped question scrolls to the centre of the wheel.
 */
class QuestionScrollStartListener implements OnWheelClickedListener {

	final SecretConfig activity;

	QuestionScrollStartListener(SecretConfig activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClicked(WheelView wheel, int itemIndex) {
		// true animates the scroll, so the tapped item glides to the centre instead of jumping.
		wheel.setCurrentItem(itemIndex, true);
	}

}
