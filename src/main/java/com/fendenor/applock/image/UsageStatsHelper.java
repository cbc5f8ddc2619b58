/*
 * Answers whether usage access is needed and whether it is granted, and opens the system screen
 * where it is granted.
 */
package com.fendenor.applock.image;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/**
 * Usage access, which the foreground detection needs from Android 5.0 on.
 */
public class UsageStatsHelper {

    public static boolean isUsageAccessRequired(Context context) {
        // Depends only on the platform level; the context is not used.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean hasUsageAccess(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        // Only MODE_ALLOWED counts; a default or ignored mode reads as no access.
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    public static void openUsageAccessSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flag lets this start from a non-activity context.
        context.startActivity(intent);
    }
}
