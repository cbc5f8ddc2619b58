package com.fendenor.applock.ui.activity;

import android.view.View;

import com.fendenor.applock.service.LockAdminReceiver;

/**
 * The device-admin prompt's button: asks the system to make the app a device administrator.
 */
class DeviceAdminDialogListener implements View.OnClickListener {
    final LockMainActivity activity;

    DeviceAdminDialogListener(LockMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(LockAdminReceiver.addAdminIntent(activity));
    }
}
