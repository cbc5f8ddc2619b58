/*
 * Two lookups through system services: whether the current process is the app's main one, and
 * which of a package's components is an active device administrator.
 */
package com.fendenor.applock.image;

import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class PackageUtil {

    /**
     * True in the app's main process only, where the first-run setup and the sync belong.
     */
    public static boolean shouldInitialize(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // With no process list, setup runs rather than being skipped.
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == Process.myPid()) {
                // Only a process named exactly as the package counts as the main one.
                return context.getPackageName().equals(info.processName);
            }
        }
        // If this process is not in the list, it is also treated as the main one.
        return true;
    }

    /**
     * The package's active device administrator, or null when it has none.
     */
    public static ComponentName findDeviceAdmin(Context context, String packageName) {
        DevicePolicyManager manager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        List<ComponentName> admins = manager.getActiveAdmins();
        if (admins != null) {
            for (ComponentName admin : admins) {
                // The first matching admin is returned; the list order decides between several.
                if (admin.getPackageName().equals(packageName)) {
                    return admin;
                }
            }
        }
        return null;
    }
}
