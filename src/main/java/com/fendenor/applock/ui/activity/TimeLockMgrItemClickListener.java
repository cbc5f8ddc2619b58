/*
 * Handles taps on one time lock row for the entry captured at bind time. A tap that follows a long
 * press only clears the adapter's editShowing flag. Otherwise any open edit panel is hidden first.
 * The tapped view's id then picks between opening the app chooser, opening the time editor, or
 * deleting the entry.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.view.View;

import com.dotools.applock.R;
import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.image.PasswordEncryptor;

class TimeLockMgrItemClickListener implements View.OnClickListener {

	final LockListAdapter adapter;
	TimeManagerInfo info;

	public TimeLockMgrItemClickListener(LockListAdapter adapter, TimeManagerInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		if (adapter.editShowing) {
			adapter.editShowing = false;
		} else {
			adapter.hideEditLayout();
			switch (v.getId()) {
				case R.id.layout_item:
					openChooseApps();
					break;
				case R.id.btn_edit:
					openEditTime();
					break;
				case R.id.btn_del:
					deleteTime();
					break;
			}
		}
	}

	private void openChooseApps() {
		// The chooser title joins the two formatted times with a dash, giving "<start>-<end>". The
		// entry id travels under ext_time_id, with list flag 1.
		String model_name = PasswordEncryptor.formatTime(info.getStartTime()) + "-"
				+ PasswordEncryptor.formatTime(info.getEndTime());
		Intent intent = new Intent(adapter.activity.activity, ChooseAppsActivity.class);
		intent.putExtra("app_list_flag", 1);
		intent.putExtra("ext_time_id", info.getId());
		intent.putExtra("model_name", model_name);
		adapter.activity.startActivity(intent);
	}

	private void openEditTime() {
		Intent intent = new Intent(adapter.activity.activity, TimeLockEditActivity.class);
		intent.putExtra("lock_time_id", info.getId());
		adapter.activity.startActivity(intent);
	}

	private void deleteTime() {
		// Removes the stored entry and the app links tied to it. It then drops the entry from the
		// shared list and refreshes, so the row disappears at once.
		adapter.activity.timeLockService.removeById(info.getId());
		adapter.activity.lockService.removeByTimeManager(info);
		adapter.items.remove(info);
		adapter.notifyDataSetChanged();
	}
}
