/*
 * Collapses any open edit panel in the time lock list on each touch. Returning false lets the
 * touch go on to the list's normal scrolling and clicks.
 */
package com.fendenor.applock.ui.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class ListTouchListener implements View.OnTouchListener {

	final TimeLockMgrActivity activity;

	ListTouchListener(TimeLockMgrActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.lockAdapter.hideEditLayout();
		return false;
	}

}
