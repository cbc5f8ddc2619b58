/*
 * Counts down a lockout for GestureCheckActivity, reaching the activity through the
 * GestureCountdownRunnable that created the timer. Each tick stores the seconds left in the
 * activity's lockoutSeconds and shows them. Finishing re-enables the pattern view, resets
 * failCount and moves failIndex on to the next lock duration.
 */
package com.fendenor.applock.ui.activity;

import android.graphics.Color;
import android.os.CountDownTimer;

import com.dotools.applock.R;

class GestureCountdownTimer extends CountDownTimer {

    final GestureCountdownRunnable countdownRunnable;

    GestureCountdownTimer(
            GestureCountdownRunnable countdownRunnable,
            long millisInFuture,
            long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countdownRunnable = countdownRunnable;
    }

    @Override
    public void onTick(
            long millisUntilFinished) {
        // One is taken off the whole seconds, so 4500 ms left gives 4 - 1 = 3; at 1999 ms or less
        // the value is 0 or below, and the default hint is shown in white.
        int seconds = (int)(millisUntilFinished / 1000L) - 1;
        this.countdownRunnable.activity.lockoutSeconds = seconds;
        if (seconds > 0) {
            this.countdownRunnable.activity.textHint.setText(String.format(
                    this.countdownRunnable.activity.getResources().getString(
                            R.string.password_time),
                    seconds));
        } else {
            this.countdownRunnable.activity.textHint.setText(
                    R.string.password_gestrue_tips);
            this.countdownRunnable.activity.textHint.setTextColor(
                    Color.WHITE);
        }
    }

    @Override
    public void onFinish() {
        this.countdownRunnable.activity.lockPatternView.setEnabled(true);
        this.countdownRunnable.activity.failCount = 0;
        this.countdownRunnable.activity.failIndex = this.countdownRunnable.activity.failIndex + 1;
        // failIndex wraps from 5 back to 0, which keeps it in the range 0 to 4 and cycles through
        // lockDurations.
        if (this.countdownRunnable.activity.failIndex > 4) {
            this.countdownRunnable.activity.failIndex = 0;
        }
    }
}
