package com.fendenor.applock.ui.activity;

import android.view.View;

/**
 * Empties the intrusion log and shows the empty view in place of the list.
 */
class ClearPrivateClickListener implements View.OnClickListener {

	final LookMyPrivateActivity activity;

	ClearPrivateClickListener(LookMyPrivateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Deletes every stored record. The list is hidden, not emptied.
		activity.privateManager.deleteAll();
		activity.emptyView.setVisibility(View.VISIBLE);
		activity.privateList.setVisibility(View.GONE);
		// INVISIBLE keeps the button's space in the layout.
		activity.clearButton.setVisibility(View.INVISIBLE);
	}

}
