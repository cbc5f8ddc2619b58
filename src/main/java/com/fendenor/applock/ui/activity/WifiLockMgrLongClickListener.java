/*
 * Opens the edit panel of one Wi-Fi lock row on a long press, closing any other panel first. It
 * records the panel in the adapter and sets editShowing, so the next click only dismisses.
 */
package com.fendenor.applock.ui.activity;

import android.view.View;

class WifiLockMgrLongClickListener implements View.OnLongClickListener {

	final WifiLockItemHolder holder;
	final WifiLockMgrAdapter adapter;

	WifiLockMgrLongClickListener(WifiLockMgrAdapter adapter, WifiLockItemHolder holder) {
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
