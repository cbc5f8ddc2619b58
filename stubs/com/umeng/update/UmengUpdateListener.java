// Local replacement for the update library's listener (stand-in; its server can't be had).
package com.umeng.update;

public interface UmengUpdateListener {
    /** status: 0 update available, 1 none, 2 not on Wi-Fi, 3 failed; response is null unless 0. */
    void onUpdateReturned(int status, UpdateResponse response);
}
