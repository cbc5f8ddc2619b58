/*
 * Feeds TimeManagerInfo entries to the time lock list, reusing row views through a holder kept in
 * each view's tag. Each bind wires a new click listener for that entry and a long-click listener
 * that opens the row's edit panel. editView and editShowing track the open panel across all rows.
 * Row text shows the start-end range and the number of apps linked to the entry, queried from
 * lockService on every bind.
 */
package com.fendenor.applock.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.ui.widget.SwitchButton;
import com.fendenor.applock.image.PasswordEncryptor;

import java.util.List;

class LockListAdapter extends BaseAdapter {

	final TimeLockMgrActivity activity;
	LayoutInflater inflater;
	List items;
	/**
	 * Set by a long press. The next click on any row clears it instead of opening, editing or
	 * deleting.
	 */
	boolean editShowing = false;
	/**
	 * The edit panel currently shown, or null. hideEditLayout hides it and clears the reference.
	 */
	View editView;

	public LockListAdapter(TimeLockMgrActivity activity, Context context, List items) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return getInfo(position);
	}

	public TimeManagerInfo getInfo(int position) {
		return (TimeManagerInfo) items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public void hideEditLayout() {
		if (editView != null) {
			editView.setVisibility(View.INVISIBLE);
			editView = null;
		}
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Views are looked up only when a row is first inflated. Every call rebinds all fields,
		// since a recycled row may have shown another entry.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_timelock, null);
			convertView.setTag(createHolder(convertView));
		}
		bindHolder((TimeLockItemHolder) convertView.getTag(), getInfo(position));
		return convertView;
	}

	private TimeLockItemHolder createHolder(View convertView) {
		TimeLockItemHolder holder = new TimeLockItemHolder(this);
		holder.checkButton = convertView.findViewById(R.id.btn_check);
		holder.switchButton = (SwitchButton) convertView.findViewById(R.id.iv_check);
		holder.startText = (TextView) convertView.findViewById(R.id.tv_start);
		holder.endText = (TextView) convertView.findViewById(R.id.tv_end);
		holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
		holder.editLayout = convertView.findViewById(R.id.layout_ed);
		holder.editButton = convertView.findViewById(R.id.btn_edit);
		holder.deleteButton = convertView.findViewById(R.id.btn_del);
		holder.itemLayout = convertView.findViewById(R.id.layout_item);
		holder.showLayout = convertView.findViewById(R.id.layout_show);
		holder.seeText = (TextView) convertView.findViewById(R.id.tv_see);
		return holder;
	}

	private void bindHolder(TimeLockItemHolder holder, TimeManagerInfo info) {
		// A new listener per bind captures this entry, so a recycled row acts on the entry it now
		// shows.
		TimeLockMgrItemClickListener itemClickListener = new TimeLockMgrItemClickListener(this, info);
		holder.checkButton.setOnClickListener(itemClickListener);
		holder.editButton.setOnClickListener(itemClickListener);
		holder.deleteButton.setOnClickListener(itemClickListener);
		holder.itemLayout.setOnClickListener(itemClickListener);
		holder.itemLayout.setOnLongClickListener(new TimeLockMgrLongClickListener(this, holder));

		String startStr = PasswordEncryptor.formatTime(info.getStartTime());
		String endStr = PasswordEncryptor.formatTime(info.getEndTime());
		holder.startText.setText(startStr);
		holder.endText.setText(" - " + endStr);
		int num = (activity.lockService.getByTimeManager(info)).size();
		String fmt = this.activity.getResources().getString(R.string.mgr_apps);
		holder.nameText.setText(String.format(fmt, num));
		holder.seeText.getPaint().setFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);

		// The shared listener is detached first. Otherwise setChecked would call
		// LockCheckListener, which inverts and saves the entry's flag during a plain redraw.
		holder.switchButton.setOnCheckedChangeListener(null);
		// The switch is shown inverted to the stored flag. An entry that is on gets an unchecked
		// switch at full opacity; one that is off gets a checked switch at 60% opacity.
		if (info.getTimeIsOn()) {
			holder.switchButton.setChecked(false);
			holder.showLayout.setAlpha(1f);
		} else {
			holder.switchButton.setChecked(true);
			holder.showLayout.setAlpha(0.6f);
		}
		// LockCheckListener reads the entry back from this tag.
		holder.switchButton.setTag(info);
		holder.switchButton.setOnCheckedChangeListener(activity.lockCheckListener);
		holder.editLayout.setVisibility(View.INVISIBLE);

	}
}
