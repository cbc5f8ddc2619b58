/*
 * Keeps a live count of selected items on a ChooseAppsActivity by changing the activity's shared
 * selectedCount on each selection callback and writing the new value into selectedCountText.
 */
package com.fendenor.applock.ui.activity;

import com.fendenor.applock.ui.adapter.AppLockListener;

class ChooseAppsCountListener implements AppLockListener {

    final ChooseAppsActivity activity;

    ChooseAppsCountListener(
            ChooseAppsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemSelected(
            String packageName) {
        // The pre-increment changes the shared field before the string is built, so two selections
        // starting from 0 show 1 and then 2.
        this.activity.selectedCountText.setText("" + ++this.activity.selectedCount);
    }

    @Override
    public void onItemUnselected(
            String packageName) {
        this.activity.selectedCountText.setText("" + --this.activity.selectedCount);
    }
}
