/*
 * Walks the usage events of the last hour in order and keeps the package of the last
 * move-to-foreground event, returning null when none occurred in that window or no events come
 * back.
 */
package com.fendenor.applock.image;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;

/**
 * Reads the app that came to the foreground last from the usage events.
 */
public class ForegroundAppDetector {

    /**
     * One hour in milliseconds.
     */
    private static final long WINDOW = 60 * 60 * 1000L;

    public static String getForegroundPackage(Context context) {
        UsageStatsManager manager = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
        long now = System.currentTimeMillis();
        UsageEvents events = manager.queryEvents(now - WINDOW, now);
        String foreground = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                foreground = event.getPackageName();
            }
        }
        return foreground;
    }
}
