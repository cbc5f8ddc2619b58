package com.fendenor.applock.ui.activity;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

/**
 * Change callback for the question wheel; saving reads the wheel's current item instead.
 */
class QuestionChangeListener implements OnWheelChangedListener {

	final SecretConfig activity;

	QuestionChangeListener(SecretConfig activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
	}

}
