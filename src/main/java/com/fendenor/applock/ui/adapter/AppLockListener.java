package com.fendenor.applock.ui.adapter;

/**
 * What the app pager reports when a tap checks or unchecks an app.
 */
public interface AppLockListener {

    /**
     * Called after the app's isLocked flag has been set true; unselect after it is set false.
     */
    void onItemSelected(String packageName);

    void onItemUnselected(String packageName);
}
