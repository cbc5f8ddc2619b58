package com.fendenor.applock.ui.activity;

import android.widget.ImageView;

import com.dotools.applock.R;

/**
 * Ends the short pause after a wrong PIN: input opens again with empty points.
 */
class LockoutEndRunnable implements Runnable {
    final NumberCheckActivity activity;

    LockoutEndRunnable(NumberCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Digits are taken again from here on.
        activity.inputLocked = false;
        // Every point is reset, whatever was shown during the pause.
        for (ImageView point : activity.pointViews) {
            point.setImageResource(R.drawable.num_point);
        }
    }
}
