// Local replacement for the feedback library's sync callback (stand-in; its server can't be had).
package com.umeng.fb;

import java.util.List;

public interface c_2 {
    /** The user's replies that the sync sent. */
    void a(List replies);

    /** The developer's replies that the sync received. */
    void b(List replies);
}
