package com.fendenor.applock.analytics;

import android.content.Context;

import com.fendenor.applock.image.Logger;

/**
 * The app's usage events. No analytics service is reachable, so they go to the log.
 */
public class Analytics {

    /**
     * Event and label are joined by a colon, so "open" and "menu" log as "open:menu".
     */
    public static void onEventWithLabel(Context context, String event, String label) {
        Logger.debug("Analytics", event + ":" + label);
    }

    /**
     * Only the simple class name of the context is logged.
     */
    public static void onPause(Context context) {
        Logger.debug("Analytics", "pause " + context.getClass().getSimpleName());
    }

    public static void onResume(Context context) {
        Logger.debug("Analytics", "resume " + context.getClass().getSimpleName());
    }
}
