package com.fendenor.applock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.ui.activity.TipsLockActivity;

/**
 * A new app brings up the offer to lock it (when the setting is on); a removed app leaves the
 * repository; the screen going off ends the allowed leave after the last unlock. Updates of an
 * app are not installs or removals. Wi-Fi rules need nothing here: needsLock reads the network.
 */
public class DeviceMyReceiver extends BroadcastReceiver {

    /** The new-app tip setting (LockPreferences boolean, on by default). */
    public static final String TIPS_NEW_APP = "tips_new_app";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            // A zero last unlock time ends the allowed leave, so the next locked app asks again.
            LockService.lastUnlockTime = 0;
            return;
        }
        // An app update comes as a removal and an add, both with EXTRA_REPLACING. Both are
        // skipped.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false) || intent.getData() == null) {
            return;
        }
        String pkg = intent.getData().getSchemeSpecificPart();
        if (Intent.ACTION_PACKAGE_ADDED.equals(action)
                && LockPreferences.getBooleanPref(context, TIPS_NEW_APP, true)) {
            Intent tip = new Intent(context, TipsLockActivity.class);
            tip.putExtra("packagename", pkg);
            // Needed to start an activity from a receiver's context, which has no task.
            tip.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(tip);
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            // syncApps queries all launcher apps again rather than deleting only pkg.
            AppLockApplication.getInstance().getLockRepository().syncApps(context);
        }
    }
}
