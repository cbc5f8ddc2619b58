/*
 * Feeds the string resources listed in SecretConfig.questionIds to a wheel. A wheel index is the
 * question's index in that array, and its text is resolved through the activity.
 */
package com.fendenor.applock.ui.activity;

import android.content.Context;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * The security questions on SecretConfig's wheel.
 */
class QuestionAdapter extends AbstractWheelTextAdapter {

	final SecretConfig activity;

	QuestionAdapter(SecretConfig activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public int getItemsCount() {
		return SecretConfig.questionIds.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return activity.getString(SecretConfig.questionIds[index]);
	}

}
