/*
 * Callback through which an adapter reports whether its rows' checks are on or off.
 */
package com.fendenor.applock.files.adapter;

/**
 * 全选或反选接口，此接口主要给适配器使用者使用
 */
public interface CheckStateListener {
	
	public void onCheckStateChanged(boolean checked);
	
}
