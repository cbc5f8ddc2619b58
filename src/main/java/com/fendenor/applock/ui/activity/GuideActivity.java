/*
 * Runs a home screen that shows how many apps are locked, how many time locks and Wi-Fi locks are
 * switched on, and whether visitor mode is ON or OFF. onCreate starts the lock service if the
 * process-wide flag in LockManager says it has not been started. It also registers a
 * DeviceMyReceiver that stays registered until onDestroy. Each onResume may open SecretConfig
 * once, then reloads every count from its store, so changes made in child screens show up on
 * return. Taps arrive through onClickEvent, which opens the matching child screen or flips visitor
 * mode.
 */
package com.fendenor.applock.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.data.WIFILockManager;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.image.ToastUtils;
import com.fendenor.applock.service.AppLockRepository;
import com.fendenor.applock.service.DeviceMyReceiver;
import com.fendenor.applock.service.LockService;
import com.fendenor.applock.service.SecretChecker;
import com.fendenor.applock.service.TimeManagerStore;
import com.fendenor.applock.service.WifiLockRepository;
import com.fendenor.applock.ui.BaseActivity;

import java.util.List;

/**
 * <p>描述：程序主界面</p>
 */
public class GuideActivity extends BaseActivity {

    private TextView appCountText;
    private TextView timeCountText;
    private TextView wifiCountText;
    private TextView userStatusText;
    /**
     * Holds the receiver registered in onCreate, so that onDestroy unregisters that same instance.
     */
    private BroadcastReceiver screenReceiver;

    /**
     * Registers DeviceMyReceiver for screen, unlock and Wi-Fi events. The package actions match
     * nothing here without the "package" data scheme: the manifest's entry receives those.
     * Returns the receiver, for the caller to unregister.
     */
    public static BroadcastReceiver registerScreenReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        BroadcastReceiver receiver = new DeviceMyReceiver();

        context.registerReceiver(receiver, intentFilter);
        return receiver;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);

        appCountText = (TextView) findViewById(R.id.guide_num);
        timeCountText = (TextView) findViewById(R.id.tv_tips_time);
        wifiCountText = (TextView) findViewById(R.id.tv_tips_wifi);
        userStatusText = (TextView) findViewById(R.id.tv_tips_user);

        ensureLockService();
        // Registered after the views are found; it is paired with the unregister call in
        // onDestroy.
        screenReceiver = registerScreenReceiver(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // The flag is cleared right after SecretConfig is started, so that screen opens only once
        // per time the flag is set.
        if (AppLockApplication.getInstance().isNeedSecretConfig()) {
            Intent intent = new Intent(GuideActivity.this, SecretConfig.class);
            startActivity(intent);
            AppLockApplication.getInstance().setNeedSecretConfig(false);
        }

        // Both refreshes run on every resume, not just in onCreate, so counts edited in a child
        // screen are current when the user comes back.
        refreshLockCounts();
        refreshAppLockCount();
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Counts only the entries whose on-flag is true, adding 1 for each. For example, three stored
     * time locks with two switched on display "2". A count of 100 or more displays "99+". A count
     * of zero hides the badge with INVISIBLE, which keeps its layout space.
     */
    private void refreshLockCounts() {
        TimeManagerStore timeManagerStore = new TimeManagerStore(
                GuideActivity.this);
        WifiLockRepository wifiLockRepository = new WifiLockRepository(
                GuideActivity.this);
        List<TimeManagerInfo> timeManagerInfoList = timeManagerStore.getAll();
        int timeLocksOn = 0;
        int wifiLocksOn = 0;
        for (TimeManagerInfo timeManagerInfo : timeManagerInfoList) {
            timeLocksOn += timeManagerInfo.getTimeIsOn() ? 1 : 0;
        }
        List<WIFILockManager> wifiList = wifiLockRepository.getAll();
        for (WIFILockManager wifiLock : wifiList) {
            wifiLocksOn += wifiLock.getIsOn() ? 1 : 0;
        }
        if (timeLocksOn > 0) {
            timeCountText.setVisibility(View.VISIBLE);
            String num = timeLocksOn < 100 ? String.valueOf(timeLocksOn) : "99+";
            timeCountText.setText(num);
        } else {
            timeCountText.setVisibility(View.INVISIBLE);
        }
        if (wifiLocksOn > 0) {
            wifiCountText.setVisibility(View.VISIBLE);
            String num = wifiLocksOn < 100 ? String.valueOf(wifiLocksOn) : "99+";
            wifiCountText.setText(num);
        } else {
            wifiCountText.setVisibility(View.INVISIBLE);
        }
        // Shows the stored visitor state as text; toggleUserStatus later writes the opposite value
        // here.
        String userStatus = LockPreferences.getVisitorState(this) ? "ON" : "OFF";
        userStatusText.setText(userStatus);
    }

    private void refreshAppLockCount() {
        AppLockRepository appLockManager = new AppLockRepository(
                GuideActivity.this);
        // The repository is refreshed before it is read, and a null list is counted as zero.
        appLockManager.refresh();
        List list = appLockManager.getLockedAppInfos();
        int appCount = list == null ? 0 : list.size();
        // The int is turned into a String first, because TextView.setText(int) would treat the
        // number as a string resource id.
        appCountText.setText(appCount + "");
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_setting:
                openSettings();
                break;
            case R.id.btn_app_lock:
                openAppLock();
                break;
            case R.id.btn_time_lock:
                openTimeLock();
                break;
            case R.id.btn_wifi_lock:
                openWifiLock();
                break;
            case R.id.btn_user_lock:
                openUserLock();
                break;
            case R.id.tv_tips_user:
                toggleUserStatus();
                break;
            default:
                break;
        }

        // The base class still gets the click after the local dispatch, whichever case matched.
        super.onClickEvent(view);
    }

    /**
     * If LockManager reports that user help is needed, the help screen opens and nothing is
     * toggled. If no visitors are configured, a toast is shown and the state stays unchanged.
     * Otherwise the label shows the new state, so ON becomes "OFF", and the inverse of the old
     * value is saved.
     */
    private void toggleUserStatus() {
        if (LockManager.isUserHelpNeeded()) {
            Intent intent = new Intent(this, UserHelpActivity.class);
            startActivity(intent);
        } else {
            if (!new SecretChecker(getApplicationContext()).hasVisitors()) {
                ToastUtils.show(R.string.lock_done_none);
                return;
            }
            boolean isUserOn = LockPreferences.getVisitorState(this);
            String status = isUserOn ? "OFF" : "ON";
            userStatusText.setText(status);
            LockPreferences.setVisitorState(this, !isUserOn);
        }
    }

    private void openSettings() {
        Intent intent = new Intent(this, SettingActivity.class);
        startActivity(intent);
    }

    private void openAppLock() {
        Intent intent = new Intent(this, ChooseAppsActivity.class);
        startActivity(intent);
    }

    private void openTimeLock() {
        Intent intent = new Intent(this, TimeLockMgrActivity.class);
        startActivity(intent);
    }

    /**
     * Uses the same help-screen gate as toggleUserStatus. Otherwise it opens the app chooser with
     * app_list_flag 3 and the visitor-lock title as extras.
     */
    private void openUserLock() {
        if (LockManager.isUserHelpNeeded()) {
            Intent intent = new Intent(this, UserHelpActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ChooseAppsActivity.class);
            intent.putExtra("app_list_flag", 3);
            intent.putExtra("model_name",
                    getString(R.string.lock_user));
            startActivity(intent);
        }
    }

    private void openWifiLock() {
        Intent intent = new Intent(this, WifiLockMgrActivity.class);
        startActivity(intent);
    }

    /**
     * The LockManager flag stops repeated startService calls. It is set to true as soon as the
     * start is requested; nothing checks that the service actually came up.
     */
    public void ensureLockService() {
        boolean isserviceRunning = LockManager.isServiceStarted();
        if (!isserviceRunning) {
            Intent service = new Intent(GuideActivity.this, LockService.class);
            startService(service);
            LockManager.setServiceStarted(true);
        }
    }

}
