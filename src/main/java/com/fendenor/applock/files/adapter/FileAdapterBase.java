/*
 * Backs a list of folders followed by files, where each row's data is wrapped in an object that
 * carries a check flag. A subclass fills the two lists in setData and draws each row in bindView,
 * while getView here inflates the row views and caches them. Checking covers only the files list:
 * selectAll, updateSelectAll and getCheckedItems walk that list alone and report the result to the
 * FileSelectionListener. reset clears all state, and the constructor calls it before any data is
 * set.
 */
package com.fendenor.applock.files.adapter;

import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.gc.materialdesign.views.CheckBox;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter listing folders first, then files.
 */
public abstract class FileAdapterBase extends BaseAdapter {

	protected Context context;
	protected LayoutInflater inflater;
	protected FileSelectionListener listener;
	/**
	 * Rows 0 to folders.size()-1 come from this list, and the files follow after it.
	 */
	protected List folders;
	protected List files;
	private Selection selection;
	protected boolean selectMode;

	public FileAdapterBase(Context context, FileSelectionListener listener) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.listener = listener;
		// Starts with no lists and no selection, so getCount returns 0 until setData runs.
		this.reset();
	}

	@SuppressWarnings("unchecked")
	public void selectAll(boolean checked) {
		// Only files are changed, and folder rows keep their flags. With no files the listener is
		// still told the new state.
		if (this.files != null) {
			for (Object o : this.files) {
				Selectable item = (Selectable) o;
				item.setChecked(checked);
			}
		}
		this.listener.onSelectAllChanged(checked);
		this.notifyDataSetChanged();
	}

	/**
	 * Reports true as soon as any file is checked, not only when all are. For example, one checked
	 * file out of five sends true, and none sends false.
	 */
	protected void updateSelectAll(){
		for (Object o : this.files) {
			Selectable item = (Selectable) o;
			if (item.isChecked()) {
				this.listener.onSelectAllChanged(true);
				return;
			}
		}
		this.listener.onSelectAllChanged(false);
	}
	
	@SuppressWarnings("unchecked")
	public void selectItem(Selectable item) {
		item.setChecked(true);
		this.notifyDataSetChanged();
	}

	public void reset() {
		this.folders = null;
		this.files = null;
		this.selection = null;
		this.selectMode = false;
	}

	public void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
		// Entering or leaving select mode clears every file's check and tells the listener false.
		this.selectAll(false);
		this.notifyDataSetChanged();
	}

	public int getSelectionStart() {
		return this.selection != null ? this.selection.start : -1;
	}

	public boolean isNoneSelected() {
		return (this.selection == null || this.selection.position == -1);
	}

	public int getSelectedPosition() {
		return this.selection != null ? this.selection.position : -1;
	}

	/**
	 * 数据设置接口
	 */
	public abstract void setData(List folders, List files, int selectedIndex);

	@Override
	public int getCount() {
		int count = 0;
		if (this.folders != null)
			count += this.folders.size();
		if (this.files != null)
			count += this.files.size();
		return count;
	}

	@Override
	public Object getItem(int index) {
		// Folders come first. With 3 folders and 5 files, index 4 fails this test and becomes
		// files index 1 below.
		if (this.folders != null && this.folders.size() > index)
			return this.folders.get(index);
		if (this.files != null) {
			index -= this.folders.size();
			return this.files.get(index);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		View view = convertView;
		FileHolder holder;
		if (view == null) {
			view = this.inflater.inflate(R.layout.item_file_hide, null);
			holder = new FileHolder(this);
			holder.icon = (ImageView) view.findViewById(R.id.img_pre_preview);
			holder.name = (TextView) view.findViewById(R.id.pre_preView_txt);
			holder.detail = (TextView) view.findViewById(R.id.tv_detail);
			holder.checkBox = (CheckBox) view.findViewById(R.id.item_file_checkbox);
			holder.container = view.findViewById(R.id.file_hide_layout_item);
			
			// Stores the holder so bindView can read it back from a recycled view without looking
			// the views up again.
			view.setTag(holder);
		}

		this.bindView(view, index);
		return view;
	}
	
	abstract void  bindView(View view, int index);
	
	protected void vibrate(Context context) {
        // Vibrates for 100 milliseconds. ItemLongClickListener calls this as feedback on a long
        // press.
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

	/**
	 * @param position
	 *            the selectedPosition to set
	 */
	protected void setSelectedPosition(int position) {
		// The selection is created on first use with start -1, and later calls only move the
		// position.
		if (this.selection == null) {
			this.selection = new Selection(this);
			this.selection.start = -1;
		}
		this.selection.position = position;
	}

	@SuppressWarnings("unchecked")
	public List getCheckedItems() {
		List list = new ArrayList();
		// Collects checked rows from files only, in list order, so checked folders are never
		// returned.
		for (Object o : this.files) {
			Selectable item = (Selectable) o;
			if (item.isChecked()) {
				list.add(o);
			}
		}
		return list;
	}
}
