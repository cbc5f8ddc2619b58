/*
 * Runnable that finishes the given preview activity; BaseFilePreViewActivity posts it 100 ms after
 * hiding files.
 */
package com.fendenor.applock.files.activity;

class FinishActivityRunnable implements Runnable {
    final BaseFilePreViewActivity activity;

    FinishActivityRunnable(BaseFilePreViewActivity baseFilePreViewActivity) {
        this.activity = baseFilePreViewActivity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
