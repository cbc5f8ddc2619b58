/*
 * Runs a tabbed home screen with three tabs (private, app lock, person) and opens on the app-lock
 * tab. onCreate runs an AppEventListener on the shared thread pool and starts the lock service
 * once, guarded by LockManager's flag. Every onPause reports to Analytics and sends a
 * LOCK_SERVICE_REFRESH_DB broadcast. On resume, a pending SecretConfig launch takes priority;
 * otherwise the user may be asked to enable device admin. That prompt is spaced out by a wait that
 * grows with each showing.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dotools.applock.R;
import com.gc.materialdesign.widgets.Dialog;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.analytics.Analytics;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.image.PackageUtil;
import com.fendenor.applock.service.LockService;
import com.fendenor.applock.threading.ThreadPool;
import com.fendenor.applock.ui.activity.fragment.AppLockTabFragment;
import com.fendenor.applock.ui.activity.fragment.PersonTabFragment;
import com.fendenor.applock.ui.activity.fragment.PrivateTabFragment;
import com.titan.common.ui.TabItem;
import com.titan.common.ui.TabbedBaseActivity;

import java.util.List;

/**
 * <p>描述：程序主界面</p>
 */
public class LockMainActivity extends TabbedBaseActivity {

    private ImageView moreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener gets the activity and runs off the main thread.
        ThreadPool.getInstance().execute(new AppEventListener(this));

        moreButton = (ImageView) findViewById(R.id.btn_more);
        // Taps on the more button go to onClick below.
        moreButton.setOnClickListener(this);
        ensureLockService();
    }

    @Override
    public void addTabs(List list) {
        // The order of addition fixes the tab indices at 0 private, 1 app lock and 2 person;
        // getDefaultTab and the currentTab check in onClick rely on these indices.
        list.add(new TabItem(getString(R.string.tab_private), PrivateTabFragment.class, "", -1,
                null));
        list.add(new TabItem(getString(R.string.tab_applock), AppLockTabFragment.class, "", -1,
                null));
        list.add(new TabItem(getString(R.string.tab_person), PersonTabFragment.class, "", -1, null));
        super.addTabs(list);
    }

    @Override
    protected int getDefaultTab() {
        return 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lock_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
        // Sent on every pause with a plain custom action string, whether or not anything changed.
        sendBroadcast(new Intent("LOCK_SERVICE_REFRESH_DB"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
        // When SecretConfig is launched, the device-admin prompt is skipped for that resume.
        if (AppLockApplication.getInstance().isNeedSecretConfig()) {
            Intent intent = new Intent(LockMainActivity.this, SecretConfig.class);
            startActivity(intent);
            AppLockApplication.getInstance().setNeedSecretConfig(false);
        } else {
            promptDeviceAdmin();
        }
    }

    public void ensureLockService() {
        boolean isServiceRunning = LockManager.isServiceStarted();
        if (!isServiceRunning) {
            Intent service = new Intent(LockMainActivity.this, LockService.class);
            startService(service);
            LockManager.setServiceStarted(true);
        }
    }

    /**
     * Prompts only while the app is not a device admin. The stored count plus one sets the wait.
     * For example, stored 0 gives count 1 and a 6-hour wait, and stored 1 gives a 12-hour wait. On
     * the first run the stored time is 0, so the elapsed time is the whole epoch time and the
     * dialog shows at once.
     */
    public void promptDeviceAdmin() {
        if (PackageUtil.findDeviceAdmin(this, getPackageName()) == null) {
            int deviceAdminCount = LockPreferences.getIntPref(this,
                    "device_admin_count", 0) + 1;
            // each further prompt waits another 6 hours
            long time = 21600000 * deviceAdminCount;
            long duration = System.currentTimeMillis() -
                    LockPreferences.getLongPref(this, "device_admin_pop", 0L);
            if (duration > time) {
                Dialog dialog = new Dialog(this,
                        getString(R.string.dialog_tips),
                        getString(R.string.device_admin_msg));
                dialog.addAcceptButton(R.string.dialog_open_btn,
                        new DeviceAdminDialogListener(this));
                // The back key can dismiss the dialog, but a touch outside it cannot.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                Analytics.onEventWithLabel(LockMainActivity.this, "da", "datc");

                // The time and count are saved once the dialog is shown, whether or not the user
                // accepts it, so the next prompt waits longer.
                LockPreferences.setLongPref(this, "device_admin_pop",
                        System.currentTimeMillis());
                LockPreferences.setIntPref(this, "device_admin_count",
                        deviceAdminCount);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The more button opens the FAQ only on tab 2; the base class still handles the click
        // either way.
        if (v == moreButton && currentTab == 2) {
            startActivity(new Intent(LockMainActivity.this, NormalQAActivity.class));
        }
        super.onClick(v);
    }


}
