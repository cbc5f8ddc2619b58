/*
 * Polls the foreground app every 300 ms and shows the lock screen when a locked app comes to the
 * front. It creates and opens the service's repository itself, so a refresh broadcast only has an
 * effect after this runs. lastPkg remembers the last handled package, so an app that stays in
 * front is checked only once. The loop ends when LockService.stopped is set.
 */
package com.fendenor.applock.service;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.fendenor.applock.image.ForegroundAppDetector;
import com.fendenor.applock.image.Logger;

import java.util.Date;

class LockWatcher implements Runnable {

    final LockService service;

    LockWatcher(LockService service) {
        this.service = service;
    }

    @Override
    public void run() {
        ActivityManager activityManager = (ActivityManager) service.getSystemService(Context.ACTIVITY_SERVICE);
        service.repository = new AppLockRepository(service.getApplicationContext());
        service.repository.open();

        String lastPkg = "";
        while (true) {
            if (LockService.stopped) break;
            try {
                String pkg = ForegroundAppDetector.getForegroundPackage(service);

                if (!TextUtils.isEmpty(pkg)) {
                    if (LockService.lockEnabled && !service.isExempt(pkg)) {
                        // Only a change of foreground package triggers a check.
                        if (!pkg.equals(lastPkg)) {

                            // skip protection while the allowed pause after the last unlock is still running
                            if (LockService.leaveEnabled) {
                                // With the pause feature on, a lastUnlockTime of zero means there
                                // has been no unlock yet, so protection applies. For example,
                                // after an unlock at 10000 ms with leaveDuration 60000, an app
                                // opened at 40000 ms is let through.
                                if (LockService.lastUnlockTime != 0l
                                        && new Date().getTime() - LockService.lastUnlockTime < LockService.leaveDuration) {
                                    Logger.warn("devlog", "允许暂停时间还没到，不开启保护");
                                    lastPkg = pkg;
                                    continue;
                                }
                            } else {
                                Logger.warn("demo3", "上次正确解锁时间：" + LockService.lastUnlockTime + "当前时间：" + new Date().getTime());
                                // Without the pause feature, a fixed 3000 ms grace follows the
                                // last unlock, so an app reopened right after unlocking is not
                                // locked again.
                                if (new Date().getTime() - LockService.lastUnlockTime < 3000) {
                                    Logger.warn("devlog", "同款应用在3秒内被打开多次，时间还没到，不开启保护");
                                    lastPkg = pkg;
                                    continue;
                                }
                            }

                            if (service.repository.needsLock(pkg)) {
                                service.showLock(pkg);
                                // Setting lastPkg to this app's own package lets the lock screen
                                // count as the foreground app. The locked app is then checked
                                // again when it returns.
                                lastPkg = service.getPackageName();
                                Thread.sleep(300);
                                continue;
                            }
                            // Apps that need no lock are remembered too, so they are not queried
                            // again until another app comes forward.
                            lastPkg = pkg;
                        }
                    }
                }

                Thread.sleep(300);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
