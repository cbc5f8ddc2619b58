/*
 * Turns item selection on ChooseAppsActivity into lock state in an AppLockRepository: selecting a
 * package locks it and unselecting unlocks it, with the package name passed straight through and
 * no count kept.
 */
package com.fendenor.applock.ui.activity;

import com.fendenor.applock.service.AppLockRepository;
import com.fendenor.applock.ui.adapter.AppLockListener;

class ChooseAppsSelectionListener implements AppLockListener {

    final ChooseAppsActivity activity;
    final AppLockRepository service;

    ChooseAppsSelectionListener(
            ChooseAppsActivity activity,
            AppLockRepository service) {
        super();
        this.activity = activity;
        this.service = service;
    }

    @Override
    public void onItemSelected(
            String packageName) {
        service.lockApp(packageName);
    }

    @Override
    public void onItemUnselected(
            String packageName) {
        service.unlockApp(packageName);
    }
}
