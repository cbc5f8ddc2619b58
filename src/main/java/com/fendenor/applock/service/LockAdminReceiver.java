package com.fendenor.applock.service;

import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dotools.applock.R;

/**
 * The app's device administrator: while it is active, the app can't be uninstalled.
 */
public class LockAdminReceiver extends DeviceAdminReceiver {

    /**
     * The system screen that asks the user to make this app a device administrator.
     */
    public static Intent addAdminIntent(Context context) {
        // EXTRA_DEVICE_ADMIN must name this receiver. The explanation text is shown on the system
        // screen. The receiver must also be declared with BIND_DEVICE_ADMIN for the screen to
        // accept it.
        return new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
                .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, new ComponentName(context, LockAdminReceiver.class))
                .putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, context.getString(R.string.device_admin_explanation));
    }
}
