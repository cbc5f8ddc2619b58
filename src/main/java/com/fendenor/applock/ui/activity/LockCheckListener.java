/*
 * Persists a time lock's on/off change from its row switch. The TimeManagerInfo comes from the
 * switch tag set by the adapter; its flag is inverted, saved through timeLockService, and the list
 * is redrawn.
 */
package com.fendenor.applock.ui.activity;

import android.widget.CompoundButton;

import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.ui.widget.SwitchButton;

class LockCheckListener implements CompoundButton.OnCheckedChangeListener {

	final TimeLockMgrActivity activity;

	LockCheckListener(TimeLockMgrActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		SwitchButton button = (SwitchButton) buttonView;
		if (button != null) {
			TimeManagerInfo info = (TimeManagerInfo) button.getTag();
			if (info != null) {
				// The new state comes from inverting the stored flag, not from isChecked. The
				// adapter must therefore keep this listener detached while it sets the switch
				// itself.
				if (info.getTimeIsOn()) {
					info.setTimeIsOn(false);
				} else {
					info.setTimeIsOn(true);
				}
				activity.timeLockService.save(info);
				activity.lockAdapter.notifyDataSetChanged();
			}
		}
	}

}
