package com.fendenor.applock.ui.activity;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.analytics.Analytics;

/**
 * Run off the main thread when the main screen opens: records the visit and brings the stored
 * apps in line with the installed ones.
 */
class AppEventListener implements Runnable {
    /**
     * Holds the activity until run ends.
     */
    final LockMainActivity activity;

    AppEventListener(LockMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Analytics.onEventWithLabel(activity, "main", "open");
        // Runs after the analytics event, with the activity as context.
        AppLockApplication.getInstance().getLockRepository().syncApps(activity);
    }
}
