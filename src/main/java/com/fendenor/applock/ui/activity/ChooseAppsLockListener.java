/*
 * Links app selection on a ChooseAppsActivity to the visitor list held by a SecretChecker.
 * Selecting a package adds it as a visitor and unselecting removes it. Both also change the
 * activity's shared selectedCount and its on-screen text. When an unselection brings the count
 * below one, a visitor state stored in LockPreferences is switched off.
 */
package com.fendenor.applock.ui.activity;

import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.service.SecretChecker;
import com.fendenor.applock.ui.adapter.AppLockListener;

class ChooseAppsLockListener implements AppLockListener {

    final ChooseAppsActivity activity;
    final SecretChecker secretChecker;

    ChooseAppsLockListener(
            ChooseAppsActivity activity,
            SecretChecker secretChecker) {
        super();
        this.activity = activity;
        this.secretChecker = secretChecker;
    }

    @Override
    public void onItemSelected(
            String packageName) {
        this.secretChecker.addVisitor(packageName);
        this.activity.selectedCountText.setText("" + ++this.activity.selectedCount);
    }

    @Override
    public void onItemUnselected(
            String packageName) {
        this.secretChecker.removeVisitor(packageName);
        this.activity.selectedCountText.setText("" + --this.activity.selectedCount);
        // Nothing left for the visitor: leave visitor mode
        if (this.activity.selectedCount < 1 && LockPreferences.getVisitorState(this.activity)) {
            LockPreferences.setVisitorState(this.activity, false);
        }
    }
}
