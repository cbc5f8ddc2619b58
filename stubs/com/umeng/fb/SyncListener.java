// Local replacement for the feedback library's sync callback (stand-in; its server can't be had).
package com.umeng.fb;

import java.util.List;

public interface SyncListener {
    /** The user's replies that the sync sent. */
    void onSendUserReply(List replies);

    /** The developer's replies that the sync received. */
    void onReceiveDevReply(List replies);
}
