/*
 * Reacts to splash ad events on GestureCheckActivity by switching the activity's adLayout
 * visibility and logging each event through Analytics under one label per event.
 */
package com.fendenor.applock.ui.activity;

import android.view.View;

import com.baidu.mobads.SplashAdListener;
import com.fendenor.applock.analytics.Analytics;

class GestureAdListener implements SplashAdListener {

    final GestureCheckActivity activity;

    GestureAdListener(
            GestureCheckActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClick() {
        // A click is only logged; the ad area's visibility is left to the other callbacks.
        Analytics.onEventWithLabel(
                this.activity,
                "mssp",
                "click");
    }

    @Override
    public void onAdDismissed() {
        // The ad area is hidden on dismissal or failure and shown only once an ad is present, with
        // each event logged under "mssp".
        this.activity.adLayout.setVisibility(View.GONE);
        Analytics.onEventWithLabel(
                this.activity,
                "mssp",
                "dismissed");
    }

    @Override
    public void onAdFailed(
            String reason) {
        // Failure hides the area just like dismissal, and GONE means it takes no layout space; the
        // reason text is not logged.
        this.activity.adLayout.setVisibility(View.GONE);
        Analytics.onEventWithLabel(
                this.activity,
                "mssp",
                "failed");
    }

    @Override
    public void onAdPresent() {
        // The ad area is shown only once an ad is actually present.
        this.activity.adLayout.setVisibility(View.VISIBLE);
        Analytics.onEventWithLabel(
                this.activity,
                "mssp",
                "present");
    }
}
