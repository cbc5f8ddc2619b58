/*
 * Works like ChooseAppsCountListener: each selection adds one to ChooseAppsActivity's shared
 * selectedCount and each unselection takes one away, and the new value is shown in
 * selectedCountText.
 */
package com.fendenor.applock.ui.activity;

import com.fendenor.applock.ui.adapter.AppLockListener;

class WifiLockCountListener implements AppLockListener {

    final ChooseAppsActivity activity;

    WifiLockCountListener(
            ChooseAppsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemSelected(
            String packageName) {
        this.activity.selectedCountText.setText("" + ++this.activity.selectedCount);
    }

    @Override
    public void onItemUnselected(
            String packageName) {
        this.activity.selectedCountText.setText("" + --this.activity.selectedCount);
    }
}
