/*
 * Clears GestureUnlockActivity's pattern view each time it runs, so it can be posted and later
 * cancelled as a delayed task.
 */
package com.fendenor.applock.ui.activity;

class PendingAction implements Runnable {

    final GestureUnlockActivity activity;

    PendingAction(
            GestureUnlockActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.patternView.clearPattern();
    }
}
