/*
 * Check flag that the adapters toggle, test and collect for each row.
 */
package com.fendenor.applock.files.adapter;

public interface Selectable {

	void setChecked(boolean checked);

	boolean isChecked();
	
}
