/*
 * Sends typed feedback. The input field is cleared first, and only non-empty text is added as a
 * user reply. That reply is followed by a list redraw through the handler and a reload of the
 * conversation.
 */
package com.fendenor.applock.ui.activity;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

class FeedbackSendClickListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSendClickListener(
            FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(
            View view) {
        String text = this.activity.contentEdit.getText().toString();
        this.activity.contentEdit.getEditableText().clear();
        if (!TextUtils.isEmpty(text)) {
            this.activity.conversation.addUserReply(text);
            this.activity.handler.sendMessage(new Message());
            this.activity.loadConversation();
        }
    }
}
