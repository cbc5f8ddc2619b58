/*
 * Starts the lockout countdown on GestureCheckActivity. It clears and disables the pattern view
 * and works out how long to wait. It then starts a one-second GestureCountdownTimer and keeps it
 * in the activity's lockTimer.
 */
package com.fendenor.applock.ui.activity;

import com.fendenor.applock.LockPreferences;

import java.util.Date;

class GestureCountdownRunnable implements Runnable {

    final GestureCheckActivity activity;

    GestureCountdownRunnable(
            GestureCheckActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.lockPatternView.clearPattern();
        this.activity.lockPatternView.setEnabled(false);
        long delayTime = 0;
        if (this.activity.lockedOut) {
            // Continue a lockout that was still running when the screen was left
            this.activity.lockedOut = false;
            // Example: with a stored delay of 30 seconds and 10000 ms elapsed since leaving, the
            // wait is 20000 ms; once the delay has passed the wait stays 0.
            long elapsed = new Date().getTime() - LockPreferences.getLastAppEnterPwdLeaveDate(this.activity);
            if (elapsed < LockPreferences.getLastAppEnterPwdDelayTime(this.activity) * 1000) {
                delayTime = LockPreferences.getLastAppEnterPwdDelayTime(this.activity) * 1000 - elapsed;
            }
        } else {
            delayTime = this.activity.lockDurations[this.activity.failIndex] + 1;
        }
        GestureCountdownTimer timer = new GestureCountdownTimer(this, delayTime, 1000L);
        timer.start();
        this.activity.lockTimer = timer;
    }
}
