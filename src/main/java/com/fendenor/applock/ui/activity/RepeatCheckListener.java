/*
 * Reacts to the repeat switch on the time edit screen, branching on the switch's current state
 * rather than on isChecked.
 */
package com.fendenor.applock.ui.activity;

import android.widget.CompoundButton;

import com.fendenor.applock.ui.widget.SwitchButton;

class RepeatCheckListener implements CompoundButton.OnCheckedChangeListener {

	final TimeLockEditActivity activity;

	RepeatCheckListener(TimeLockEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SwitchButton button = (SwitchButton) buttonView;
		if (button != null) {
			// When unchecked, the activity toggles its repeat days and refreshes the switch. When
			// checked, all seven day flags are cleared to '0' and the week views redrawn.
			if (!button.isChecked()) {
				activity.toggleRepeatDays();
				activity.updateRepeatSwitch();
			} else {
				activity.repeatDetail = "0000000".toCharArray();
				activity.updateWeekViews();
			}
		}
	}

}
