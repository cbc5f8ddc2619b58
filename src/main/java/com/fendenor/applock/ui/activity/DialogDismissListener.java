/*
 * Finishes the TipsLockActivity whenever its dialog is dismissed, so closing the dialog by any
 * route also closes the screen.
 */
package com.fendenor.applock.ui.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

	final TipsLockActivity activity;

	DialogDismissListener(TipsLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		activity.finish();
	}

}
