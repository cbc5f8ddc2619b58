// Local replacement for the ad library's splash listener (stand-in; ads are not rebuilt).
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();
}
