// Local replacement for the feedback library's agent (stand-in; its server can't be had).
package com.umeng.fb;

import android.content.Context;

public class a_2 {

    private final Context context;

    public a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The conversation, as kept on this device. */
    public com.umeng.fb.a.a_2 b() {
        return new com.umeng.fb.a.a_2(context);
    }
}
