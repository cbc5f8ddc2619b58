/*
 * One instance per day index edits the shared repeatDetail array in place. For example, dayIndex 2
 * turns "0000000" into "0010000", and the activity then updates its repeat switch.
 */
package com.fendenor.applock.ui.activity;

import android.view.View;

import com.dotools.applock.R;

/**
 * Flips one day's '0'/'1' flag in repeatDetail and swaps its background.
 */
class WeekClickListener implements View.OnClickListener {

	final TimeLockEditActivity activity;
	final int dayIndex;

	WeekClickListener(TimeLockEditActivity activity, int dayIndex) {
		this.activity = activity;
		this.dayIndex = dayIndex;
	}

	@Override
	public void onClick(View v) {
		// Any character other than '1' counts as off, so it becomes '1'.
		if (activity.repeatDetail[dayIndex] == '1') {
			activity.repeatDetail[dayIndex] = '0';
			v.setBackgroundResource(R.drawable.time_week_bg);
		} else {
			activity.repeatDetail[dayIndex] = '1';
			v.setBackgroundResource(R.drawable.time_week_check);
		}
		activity.updateRepeatSwitch();
	}

}
