// Local replacement for the feedback library's reply (stand-in; its server can't be had).
package com.umeng.fb.a;

public class i {

    /** The text. */
    public final String a;
    /** "user_reply" or "dev_reply". */
    public final String c;
    boolean sent;

    i(String text, String type, boolean sent) {
        this.a = text;
        this.c = type;
        this.sent = sent;
    }
}
