/*
 * Closes PIN input and stores a started CountDownTimer in the activity. Each tick shows the
 * seconds left. When the timer ends, it reopens input, resets errorCount and moves to the next
 * lockout level.
 */
package com.fendenor.applock.ui.activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.LockPreferences;

import java.util.Date;

/**
 * The PIN screen's lockout: input is closed for the lockout time, or for what is left of a
 * lockout that an earlier screen started, with the seconds counting down.
 */
class RetryDelayRunnable implements Runnable {
    final NumberCheckActivity activity;

    RetryDelayRunnable(NumberCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.inputLocked = true;
        long delayTime = 0;
        // A carried-over lockout uses the saved leave time and the saved delay in seconds. A 30 s
        // delay with 12000 ms already gone leaves 18000 ms. If the delay has already passed,
        // delayTime stays 0.
        if (activity.lockoutInProgress) {
            activity.lockoutInProgress = false;
            long elapsed = new Date().getTime() - LockPreferences.getLastAppEnterPwdLeaveDate(activity);
            long delay = LockPreferences.getLastAppEnterPwdDelayTime(activity) * 1000L;
            if (elapsed < delay) {
                delayTime = delay - elapsed;
            }
        } else {
            // A fresh lockout lasts the current level's duration in milliseconds plus one.
            delayTime = activity.lockoutDurations[activity.lockoutLevel] + 1;
        }
        final TextView tip = (TextView) activity.findViewById(R.id.tv_text);
        activity.lockoutTimer = new CountDownTimer(delayTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                activity.lockoutSeconds = (int) (millisUntilFinished / 1000L) - 1;
                if (activity.lockoutSeconds > 0) {
                    tip.setText(activity.getString(R.string.password_time, activity.lockoutSeconds));
                }
            }

            @Override
            public void onFinish() {
                activity.inputLocked = false;
                activity.errorCount = 0;
                tip.setText(R.string.password_num_tips);
                // Levels run from 0 to 4 and wrap, so the lockout after level 4 uses level 0
                // again.
                activity.lockoutLevel = activity.lockoutLevel + 1 > 4 ? 0 : activity.lockoutLevel + 1;
            }
        }.start();
    }
}
