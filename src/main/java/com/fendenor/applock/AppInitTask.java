/*
 * Runs one-time and startup setup for the app lock when PackageUtil.shouldInitialize allows it. A
 * stored "appIsInstance" flag, mirrored in the static AppLockApplication.appInstalled, picks the
 * path. On a first run every launcher activity, sorted by display name, is saved through
 * AppLockRepository and default lock settings are written. On later runs the repository syncs the
 * stored apps with the application instead.
 */
package com.fendenor.applock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.dotools.applock.R;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.image.PackageUtil;
import com.fendenor.applock.service.AppLockRepository;

import java.util.Collections;
import java.util.List;

class AppInitTask implements Runnable {
    final AppLockApplication application;

    AppInitTask(AppLockApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        if (PackageUtil.shouldInitialize(this.application)) {
            // The default of false makes a missing preference count as a first run.
            AppLockApplication.appInstalled = LockPreferences.getBooleanPref(application, "appIsInstance", false);
            if (!AppLockApplication.appInstalled) {
                // first run: store the launcher apps and the default settings
                application.onFirstRun();
                Intent mainIntent = new Intent("android.intent.action.MAIN", null);
                mainIntent.addCategory("android.intent.category.LAUNCHER");
                PackageManager mgr = application.getPackageManager();
                List<ResolveInfo> apps = mgr.queryIntentActivities(mainIntent, 0);
                // Sorting happens before saving, so the stored apps follow display-name order.
                Collections.sort(apps, new ResolveInfo.DisplayNameComparator(mgr));
                AppLockRepository appLockRepository = new AppLockRepository(application.getApplicationContext());
                // The repository is opened before saveApps here and before syncApps below.
                appLockRepository.open();
                appLockRepository.saveApps(apps);
                // The flag is set only after saveApps returns, so a save that throws leaves the
                // next run on the first-run path.
                AppLockApplication.appInstalled = true;
                LockPreferences.setBooleanPref(application, "appIsInstance", AppLockApplication.appInstalled);
                LockPreferences.setAllowLeaveTime(application, application.getString(R.string.pwdsetting_advance_allowleavetime_detail_30second));
                application.setUserPwdState(true, 0L, 0, 0);
                application.setLastAppPwdState(true, 0L, 0, 0);
                LockManager.setEnabled(true);
                // Returning here skips the sync, since the list was just saved.
                return;
            }
            AppLockRepository appLockRepository = new AppLockRepository(application.getApplicationContext());
            appLockRepository.open();
            appLockRepository.syncApps(application);
        }
    }
}
