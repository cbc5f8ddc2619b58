/*
 * onCreate loads the lock switch, the leave flag and the leave duration from the preferences into
 * static fields. It then registers LockStateReceiver for five actions, marks the service as
 * started and starts a LockWatcher thread. The static volatile fields are shared between that
 * thread and the receivers, and DeviceMyReceiver clears lastUnlockTime when the screen goes off.
 * onDestroy sets stopped and undoes the registration. showLock broadcasts ACTION_LOCK with the
 * package name, addressed to this app only.
 */
package com.fendenor.applock.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.dotools.applock.R;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.image.LockManager;

/**
 * Watches the foreground app and asks LockReceiver for the unlock screen when a locked app
 * comes up. The lock switch, the allowed leave and the last unlock time are kept here for the
 * watcher and changed by LockStateReceiver's broadcasts.
 */
public class LockService extends Service {
    public static final String ACTION_LOCK = "com.fendenor.applock.ACTION_LOCK";

    /**
     * These fields are volatile because receivers write them while the watcher thread reads them.
     */
    public static volatile boolean lockEnabled = true;
    public static volatile boolean leaveEnabled;
    public static volatile long leaveDuration;
    public static volatile long lastUnlockTime;
    /**
     * This is reset in onCreate, so a new instance starts as not stopped after an earlier
     * onDestroy.
     */
    public static volatile boolean stopped;

    AppLockRepository repository;
    private LockStateReceiver stateReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        lockEnabled = LockPreferences.getAppLockState(this);
        leaveEnabled = LockPreferences.getAllowLeaveFlag(this);
        leaveDuration = leaveMillis(LockPreferences.getAllowLeaveTime(this));
        stopped = false;

        stateReceiver = new LockStateReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("LOCK_SERVICE_LASTTIME");
        filter.addAction("LOCK_SERVICE_LEAVEAMENT");
        filter.addAction("LOCK_SERVICE_LEAVERTIME");
        filter.addAction("LOCK_SERVICE_LOCKSTATE");
        filter.addAction("LOCK_SERVICE_REFRESH_DB");
        registerReceiver(stateReceiver, filter);

        LockManager.setServiceStarted(true);
        new Thread(new LockWatcher(this)).start();
    }

    /**
     * The allowed leave time is stored as one of the texts of R.array.allow_leave_time_names.
     */
    private long leaveMillis(String leaveTime) {
        // The two arrays are parallel: the text at index i matches the seconds at index i. For
        // example, a saved text equal to names[2] gives seconds[2] * 1000.
        String[] names = getResources().getStringArray(R.array.allow_leave_time_names);
        int[] seconds = getResources().getIntArray(R.array.allow_leave_time_seconds);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(leaveTime)) {
                // The long constant keeps the product from overflowing an int.
                return seconds[i] * 1000L;
            }
        }
        // A saved text that matches no name falls back to the first entry.
        return seconds[0] * 1000L;
    }

    @Override
    public void onDestroy() {
        stopped = true;
        unregisterReceiver(stateReceiver);
        LockManager.setServiceStarted(false);
        super.onDestroy();
    }

    /**
     * This app and the home screen are never locked.
     */
    boolean isExempt(String packageName) {
        if (packageName.equals(getPackageName())) {
            return true;
        }
        // Every activity in the HOME category counts, so every installed launcher is exempt, not
        // only the default one.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(home, 0)) {
            if (packageName.equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    void showLock(String packageName) {
        Intent intent = new Intent(ACTION_LOCK);
        // setPackage restricts delivery of the broadcast to this app's own receivers.
        intent.setPackage(getPackageName());
        intent.putExtra("EX_PKG_NAME", packageName);
        sendBroadcast(intent);
    }
}
