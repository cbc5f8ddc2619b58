/*
 * A task that clears the pattern on GestureCheckActivity's lockPatternView when run, for posting
 * as a delayed action.
 */
package com.fendenor.applock.ui.activity;

class GestureResetRunnable implements Runnable {

    final GestureCheckActivity activity;

    GestureResetRunnable(
            GestureCheckActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.lockPatternView.clearPattern();
    }
}
