/*
 * Receives the splash ad callbacks for NumberCheckActivity. It hides the ad layout when the ad is
 * dismissed or fails, and shows it when the ad appears. Each callback also logs an "mssp"
 * analytics event labelled with what happened.
 */
package com.fendenor.applock.ui.activity;

import android.view.View;

import com.fendenor.applock.analytics.Analytics;

/**
 * The PIN screen's splash ad: the ad's place shows only while an ad is present.
 */
class SplashAdListener implements com.baidu.mobads.SplashAdListener {
    final NumberCheckActivity activity;

    SplashAdListener(NumberCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClick() {
        // A click only logs, and leaves the layout's visibility unchanged.
        Analytics.onEventWithLabel(activity, "mssp", "click");
    }

    @Override
    public void onAdDismissed() {
        activity.splashAdLayout.setVisibility(View.GONE);
        Analytics.onEventWithLabel(activity, "mssp", "dismissed");
    }

    @Override
    public void onAdFailed(String reason) {
        activity.splashAdLayout.setVisibility(View.GONE);
        Analytics.onEventWithLabel(activity, "mssp", "failed");
    }

    @Override
    public void onAdPresent() {
        activity.splashAdLayout.setVisibility(View.VISIBLE);
        Analytics.onEventWithLabel(activity, "mssp", "present");
    }
}
