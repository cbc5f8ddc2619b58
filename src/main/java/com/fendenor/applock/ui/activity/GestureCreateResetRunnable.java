/*
 * A task that clears the pattern shown on GestureCreateActivity's lockPatternView when it runs.
 */
package com.fendenor.applock.ui.activity;

class GestureCreateResetRunnable implements Runnable {

    final GestureCreateActivity activity;

    GestureCreateResetRunnable(
            GestureCreateActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.lockPatternView.clearPattern();
    }
}
