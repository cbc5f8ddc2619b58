/*
 * Shows short toasts from a resource id or text through the application instance, so callers need
 * no context of their own.
 */
package com.fendenor.applock.image;

import android.widget.Toast;

import com.fendenor.applock.AppLockApplication;

/**
 * Short toasts shown through the application context.
 */
public class ToastUtils {

    public static void show(int resId) {
        show(AppLockApplication.getInstance().getString(resId));
    }

    public static void show(String text) {
        Toast.makeText(AppLockApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
    }
}
