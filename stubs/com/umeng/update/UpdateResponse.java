// Local replacement for the update library's response (stand-in; its server can't be had).
package com.umeng.update;

public class UpdateResponse {

    /** The new version's name. */
    public final String version;
    /** Where its apk is. */
    public final String path;

    UpdateResponse(String version, String path) {
        this.version = version;
        this.path = path;
    }
}
