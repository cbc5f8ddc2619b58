/*
 * Adapts NormalQAActivity's shared contentList to a ListView, one row per entry. It reuses
 * recycled rows and inflates new ones with the activity's inflater.
 */
package com.fendenor.applock.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dotools.applock.R;

/**
 * One row per question and answer of NormalQAActivity.contentList.
 */
class QaListAdapter extends BaseAdapter {

	final NormalQAActivity activity;

	QaListAdapter(NormalQAActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.contentList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.contentList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Both recycled and new rows are cast to TextView, so the item layout's root must be one.
		// Each list entry must be a CharSequence.
		TextView row = (TextView) convertView;
		if (row == null) {
			row = (TextView) activity.inflater.inflate(R.layout.item_normalqa, parent, false);
		}
		row.setText((CharSequence) getItem(position));
		return row;
	}

}
