/*
 * Opens the edit panel of one time lock row on a long press, closing any other panel first. It
 * records the panel in the adapter and sets editShowing, so the next click only dismisses.
 */
package com.fendenor.applock.ui.activity;

import android.view.View;

class TimeLockMgrLongClickListener implements View.OnLongClickListener {

	final TimeLockItemHolder holder;
	final LockListAdapter adapter;

	TimeLockMgrLongClickListener(LockListAdapter adapter, TimeLockItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.hideEditLayout();
		holder.editLayout.setVisibility(View.VISIBLE);
		adapter.editView = holder.editLayout;
		adapter.editShowing = true;
		return false;
	}

}
