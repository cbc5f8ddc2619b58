// Local replacement for the feedback library's reply (stand-in; its server can't be had).
package com.umeng.fb.model;

public class Reply {

    /** The text. */
    public final String content;
    /** "user_reply" or "dev_reply". */
    public final String type;
    boolean sent;

    Reply(String text, String type, boolean sent) {
        this.content = text;
        this.type = type;
        this.sent = sent;
    }
}
