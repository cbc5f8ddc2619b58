/*
 * Caches one row's views and its current item for SimpleFileAdapter. bindView sets the item, and
 * ItemOpenListener reads it when the row is clicked.
 */
package com.fendenor.applock.files.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.CheckBox;

class SimpleHolder {
	/** 数据项目 */
	Object item;

	ImageView icon;
	TextView title;
	TextView detail;
	CheckBox checkBox;

	View container;

	final SimpleFileAdapter owner;

	/** constructor */
	SimpleHolder(SimpleFileAdapter owner) {
		this.owner = owner;
	}
}
