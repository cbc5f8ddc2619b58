/*
 * Starts or resumes the gesture screen's lockout. It clears and disables the pattern, picks the
 * lockout length, then runs a CountDownTimer that ticks each second: ticks show the seconds left,
 * and the end reopens input, resets failCount and moves lockLevel up. It reads and writes
 * GestureUnlockActivity's fields directly, among them inLockout, lockoutDurations, lockLevel,
 * lockoutTimer and lockoutSeconds.
 */
package com.fendenor.applock.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.dotools.applock.R;
import com.fendenor.applock.LockPreferences;

import java.util.Date;

class LockoutCheckTask implements Runnable {

    final GestureUnlockActivity activity;

    LockoutCheckTask(
            GestureUnlockActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.patternView.clearPattern();
        this.activity.patternView.setEnabled(false);
        long delayTime = 0;
        if (this.activity.inLockout) {
            // A lockout saved by an earlier visit goes on for what is left of it.
            this.activity.inLockout = false;
            // Example: with a saved delay of 60 s, left 20 s ago, elapsed is 20000 and delayTime
            // becomes 40000. If the delay has already passed, delayTime stays 0.
            long elapsed = new Date().getTime() - LockPreferences.getUserEnterPwdLeaveDate(this.activity);
            if (elapsed < LockPreferences.getUserEnterPwdDelayTime(this.activity) * 1000) {
                delayTime = LockPreferences.getUserEnterPwdDelayTime(this.activity) * 1000 - elapsed;
            }
        } else {
            // A new lockout takes the current level's entry of lockoutDurations.
            delayTime = this.activity.lockoutDurations[this.activity.lockLevel] + 1;
        }
        this.activity.lockoutTimer = new CountDownTimer(delayTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The seconds left are what the screen saves as its delay.
                int seconds = (int) (millisUntilFinished / 1000L) - 1;
                activity.lockoutSeconds = seconds;
                if (seconds > 0) {
                    activity.hintText.setText(String.format(
                            activity.getResources().getString(R.string.password_time),
                            seconds));
                } else {
                    activity.hintText.setText(R.string.password_gestrue_tips);
                    activity.hintText.setTextColor(Color.WHITE);
                }
            }

            @Override
            public void onFinish() {
                activity.patternView.setEnabled(true);
                activity.failCount = 0;
                activity.lockLevel = activity.lockLevel + 1;
                // Levels 0 to 4 cycle, so a level of 5 goes back to 0.
                if (activity.lockLevel > 4) {
                    activity.lockLevel = 0;
                }
            }
        }.start();
    }
}
