/*
 * Handles the result of a feedback sync for FeedbackActivity. When developer replies arrive it
 * stops the refresh spinner, and if any are present it asks FeedbackHandler to redraw the list and
 * then scrolls to the end.
 */
package com.fendenor.applock.ui.activity;

import android.os.Message;

import com.umeng.fb.SyncListener;

import java.util.List;

class FeedbackReplyCallback implements SyncListener {

    final FeedbackActivity activity;

    FeedbackReplyCallback(
            FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSendUserReply(
            List replies) {
    }

    @Override
    public void onReceiveDevReply(
            List replies) {
        this.activity.refreshLayout.setRefreshing(false);
        if (replies != null) {
            if (replies.size() > 0) {
                this.activity.handler.sendMessage(new Message());
                // The reply count is the index of the last row because the default row comes
                // first: with 2 replies there are 3 rows and index 2 is the last.
                this.activity.replyList.setSelection(
                        this.activity.conversation.getReplyList().size());
            }
        }
    }
}
