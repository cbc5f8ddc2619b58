package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.WheelView;

/**
 * A tapped question scrolls to the centre of the wheel.
 */
class QuestionScrollStartListener implements kankan.wheel.widget.c_2 {

	final SecretConfig activity;

	QuestionScrollStartListener(SecretConfig activity) {
		this.activity = activity;
	}

	@Override
	public void a(WheelView wheel, int itemIndex) {
		wheel.a(itemIndex, true);
	}

}
