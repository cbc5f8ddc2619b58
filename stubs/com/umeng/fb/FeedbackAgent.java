// Local replacement for the feedback library's agent (stand-in; its server can't be had).
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The conversation, as kept on this device. */
    public Conversation getDefaultConversation() {
        return new Conversation(context);
    }
}
