/*
 * Host callbacks for opening an item, reporting a long-pressed file, and reporting the check
 * state.
 */
package com.fendenor.applock.files.adapter;

public interface FileSelectionListener {

	void onItemOpened(Object item);

	void onItemChecked(Selectable item);

	void onSelectAllChanged(boolean all);
}
