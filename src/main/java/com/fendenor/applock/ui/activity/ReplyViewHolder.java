/*
 * Caches a reply row's text view in the row's tag, so FeedbackReplyAdapter does not need to look
 * it up again.
 */
package com.fendenor.applock.ui.activity;

import android.widget.TextView;

class ReplyViewHolder {

    TextView text;
    final FeedbackReplyAdapter adapter;

    ReplyViewHolder(
            FeedbackReplyAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
