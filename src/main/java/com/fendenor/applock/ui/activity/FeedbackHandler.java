/*
 * Redraws the FeedbackActivity reply list on the handler's thread: any message, whatever it holds,
 * makes the activity's adapter refresh from current data.
 */
package com.fendenor.applock.ui.activity;

import android.os.Handler;
import android.os.Message;

class FeedbackHandler extends Handler {

    final FeedbackActivity activity;

    FeedbackHandler(
            FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(
            Message message) {
        this.activity.adapter.notifyDataSetChanged();
    }
}
