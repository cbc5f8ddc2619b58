package com.fendenor.applock.files.adapter;

import com.fendenor.applock.model.LockEntry;

/**
 * Adds opening a row to the select-all callback.
 */
public interface HiddenItemListener extends CheckStateListener{

    /**
     * Called when a disabled row is clicked.
     */
    void onItemOpened(LockEntry entry);
}
