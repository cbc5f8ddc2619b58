/*
 * Creates a Wi-Fi lock. A cyclic wheel lists the repository's SSIDs that have no lock yet, a text
 * field gives the name, and the apps are read back through the application's selected-apps list.
 * onCreate finishes at once when no unlocked SSID is left. onResume recounts the locked apps, and
 * Done saves only when that count is nonzero. There is no edit mode: each save inserts a new
 * WIFILockManager and links its locked apps by id.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.data.CommLockInfo;
import com.fendenor.applock.data.WIFILockInfo;
import com.fendenor.applock.data.WIFILockManager;
import com.fendenor.applock.image.ToastUtils;
import com.fendenor.applock.service.WifiLockAppService;
import com.fendenor.applock.service.WifiLockRepository;
import com.fendenor.applock.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * WiFi模式编辑界面
 */
public class WifiLockEditActivity extends BaseActivity {

    private WifiLockEditActivity activity;

    private WheelView ssidWheel;
    private EditText nameInput;
    private String[] ssidNames;
    private TextView appCountView;
    /**
     * CommLockInfo entries from the shared selection; only those with getIsLocked true are counted
     * and linked.
     */
    private List lockedApps;
    private WifiLockRepository wifiLockService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifilock_edit);
        this.activity = this;

        this.wifiLockService = new WifiLockRepository(this.activity);

        this.nameInput = ((EditText)findViewById(R.id.et_lockname));
        this.appCountView = ((TextView)findViewById(R.id.tv_app_num));

        initSsidWheel();
        // Runs even after initSsidWheel has called finish(), and clears any selection left by an
        // earlier screen.
        AppLockApplication.getInstance().setSelectedApps(null);
    }

    @Override
    protected void onResume() {
        updateAppCount();
        super.onResume();
    }

    int lockedAppCount;

    private void updateAppCount() {
        this.lockedAppCount = 0;
        // Reset before counting, e.g. four shared apps with two locked gives 2. The same field
        // gates Done.
        this.lockedApps = AppLockApplication.getInstance().getSelectedApps();
        if (this.lockedApps != null) {
            for (CommLockInfo app : (List<CommLockInfo>) this.lockedApps)
                if (app.getIsLocked()) {
                    this.lockedAppCount += 1;
                }
        }
        String countFormat = this.getResources().getString(R.string.time_edit_apps);
        this.appCountView.setText(String.format(countFormat, this.lockedAppCount));
    }
    /**
     * Keeps, in order, each SSID that no stored lock matches by equals, e.g. A, B, C with a lock
     * on B gives A, C. Duplicates in the input stay duplicated.
     */
    private List filterNewSsids(List ssids) {
        List outSsids = new ArrayList();
        List existSsids = this.wifiLockService.getAll();

        for (String ssidName : (List<String>)ssids) {
            boolean isNew = true;
            for (WIFILockManager lock : (List<WIFILockManager>)existSsids)
                if (lock.getSsidName().equals(ssidName)) {
                    isNew = false;
                }
            if (isNew) {
                outSsids.add(ssidName);
            }
        }
        return outSsids;
    }

    private void initSsidWheel() {
        List ssids = null;
        try {
            // Any exception from the lookup or the filtering leaves ssids null, which the next
            // check treats like an empty list.
            ssids = filterNewSsids(this.wifiLockService.getSsidList());
        } catch (Exception e) {
        }

        if ((ssids == null) || (ssids.size() == 0)) {
            // With nothing to offer, the screen closes before the wheel or its adapter is set up.
            finish();
            return;
        }
        // Copied in list order, so wheel item i always names ssidNames[i]. Both saveWifiLock and
        // the app chooser button index the array this way.
        this.ssidNames = new String[ssids.size()];
        int i = 0;
        for (String ssid : (List<String>)ssids) {
            this.ssidNames[i] = ssid;
            i++;
        }
        this.ssidWheel = (WheelView) this.findViewById(R.id.wv_wifi);
        this.ssidWheel.invalidateWheel(true);
        ArrayWheelAdapter adapter = new ArrayWheelAdapter(this.activity, this.ssidNames);
        adapter.setItemResource(R.layout.item_wheel_setsecret);
        adapter.setItemTextResource(R.id.tv_text);
        this.ssidWheel.setViewAdapter(adapter);
        this.ssidWheel.setCyclic(true);

        // Adds an SsidWheelScrollListener as a changing listener on the wheel.
        this.bindWheelScroll(this.ssidWheel, "hour");


        SsidChangeListener listener = new SsidChangeListener(this);
        this.ssidWheel.addChangingListener(listener);
        SsidScrollStartListener scrollStartListener = new SsidScrollStartListener(this);
        this.ssidWheel.addClickingListener(scrollStartListener);
        SsidScrollStopListener scrollStopListener = new SsidScrollStopListener(this);
        this.ssidWheel.addScrollingListener(scrollStopListener);
    }

    private void bindWheelScroll(WheelView wheel, String type) {
        wheel.addChangingListener(new SsidWheelScrollListener(this));
    }

    private void saveWifiLock() {
        String name = this.nameInput.getText() != null ? this.nameInput.getText().toString() : "";
        // Taken from the wheel's current item, so it is always one of the filtered names.
        String ssidName = this.ssidNames[this.ssidWheel.getCurrentItem()];

        WIFILockManager lock = new WIFILockManager();
        lock.setIsOn(true);
        lock.setLockName(name);
        lock.setSsidName(ssidName);

        WifiLockAppService lockService = new WifiLockAppService(this.activity);

        // An id of 0 or less skips app linking. Otherwise the id is set on the lock, so
        // removeByManager clears its links before one WIFILockInfo per locked app is saved.
        long id = this.wifiLockService.insert(lock);
        if ((id > 0L) && (this.lockedApps != null)) {
            lock.setId(id);
            lockService.removeByManager(lock);
            for (CommLockInfo app : (List<CommLockInfo>) this.lockedApps)
                if (app.getIsLocked())
                    lockService.saveWifiLockInfo(new WIFILockInfo(null, id + "", app.getPackageName()));
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_enter_app:
                Intent intent = new Intent(this.activity, ChooseAppsActivity.class);
                intent.putExtra("app_list_flag", 2);
                // The selected SSID becomes "model_name", sent with "app_list_flag" 2.
                intent.putExtra("model_name", this.ssidNames[this.ssidWheel.getCurrentItem()]);
                startActivity(intent);
                break;
            case R.id.btn_done:
                // Uses the count from the last onResume, so at least one app must be locked.
                if (lockedAppCount != 0) {
                    saveWifiLock();
                    finish();
                } else {
                    ToastUtils.show(R.string.lock_done_none);
                }
                break;
            default:
                break;
        }
        super.onClickEvent(v);
    }
}
