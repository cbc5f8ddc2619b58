/*
 * Holds an adapter's selected position and start index. setSelectedPosition creates it with start
 * set to -1.
 */
package com.fendenor.applock.files.adapter;

class Selection {
	final FileAdapterBase owner;
	/** selectedPosition */
	public int position;
	/** 开始坐标 */
	public int start;

	Selection(FileAdapterBase owner) {
		super();
		this.owner = owner;
	}
}
