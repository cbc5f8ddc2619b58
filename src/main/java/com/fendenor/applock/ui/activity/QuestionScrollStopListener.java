package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;

/**
 * Both scrolling callbacks leave the question wheel and the activity unchanged.
 */
class QuestionScrollStopListener implements OnWheelScrollListener {

	final SecretConfig activity;

	QuestionScrollStopListener(SecretConfig activity) {
		this.activity = activity;
	}

	/**
	 * Neither the start nor the end of scrolling needs handling; the wheel keeps its own position.
	 */
	@Override
	public void onScrollingStarted(WheelView wheel) {
	}

	@Override
	public void onScrollingFinished(WheelView wheel) {
	}

}
