/*
 * Caches the views of one time lock row, so LockListAdapter looks them up once per inflated row.
 * The same holder goes to the row's long-click listener to reveal editLayout.
 */
package com.fendenor.applock.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.fendenor.applock.ui.widget.SwitchButton;

class TimeLockItemHolder {

	final LockListAdapter adapter;

	View checkButton;
	SwitchButton switchButton;
	TextView startText;
	TextView endText;
	TextView nameText;
	View editLayout;
	View editButton;
	View deleteButton;
	View itemLayout;
	View showLayout;
	TextView seeText;

	TimeLockItemHolder(LockListAdapter adapter) {
		this.adapter = adapter;
	}

}
