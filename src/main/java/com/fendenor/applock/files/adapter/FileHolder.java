/*
 * Caches one row's views for FileAdapterBase. The holder is stored as the row view's tag and read
 * back in bindView and in the click listeners.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.CheckBox;

class FileHolder {
	/** 当前view */
	View container;
	ImageView icon;
	TextView name;
	TextView detail;
	/** 复选框 */
	CheckBox checkBox;

	final FileAdapterBase owner;

	FileHolder(FileAdapterBase owner) {
		super();
		this.owner = owner;
	}
}
