package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.WheelView;

/**
 * Both scrolling callbacks leave the question wheel and the activity unchanged.
 */
class QuestionScrollStopListener implements kankan.wheel.widget.d {

	final SecretConfig activity;

	QuestionScrollStopListener(SecretConfig activity) {
		this.activity = activity;
	}

	@Override
	public void a(WheelView wheel) {
	}

	@Override
	public void b(WheelView wheel) {
	}

}
