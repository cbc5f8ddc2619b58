/*
 * Creates or edits a time-based lock. Four cyclic wheels give the start and end hour and minute,
 * and seven weekday views toggle characters in repeatDetail. A text field gives the name, and the
 * apps are read back through the application's selected-apps list. onCreate clears that list, then
 * switches to edit mode when the intent id resolves to a stored record, loading the record and its
 * apps. Each onResume recounts the locked apps, and Done saves only when that count is nonzero,
 * writing the record and then relinking its apps.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.data.CommLockInfo;
import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.image.PasswordEncryptor;
import com.fendenor.applock.image.ToastUtils;
import com.fendenor.applock.service.TimeLockManager;
import com.fendenor.applock.service.TimeManagerStore;
import com.fendenor.applock.ui.BaseActivity;
import com.fendenor.applock.ui.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.NumericWheelAdapter;

/**
 * 时间模式编辑界面
 */
public class TimeLockEditActivity extends BaseActivity {

    private TimeLockEditActivity activity;

    // 开始时间
    private WheelView startHourWheel;
    private WheelView startMinuteWheel;
    // 结束时间
    private WheelView endHourWheel;
    private WheelView endMinuteWheel;
    // 重复相关
    private SwitchButton repeatSwitch;
    private List weekViews;
    /**
     * Seven '0'/'1' characters, one per weekday view in weekViews order, where '1' marks a
     * selected day. It must hold at least seven characters because updateWeekViews reads one per
     * view.
     */
    char[] repeatDetail;

    private EditText nameInput;
    private TextView titleView;
    private TextView doneButton;
    private TextView appCountView;
    /**
     * CommLockInfo entries taken from the shared selected-apps list; only those whose getIsLocked
     * is true are counted and linked on save.
     */
    private List lockedApps;
    private TimeManagerStore timeLockService;
    private TimeManagerInfo timeLockInfo;
    /**
     * True only when the intent id resolved to a stored record. It selects the title, the
     * prefilled name and wheels, and whether saveTimeLock calls save() or add().
     */
    private boolean editing = false;
    private int count = 0;

    private CompoundButton.OnCheckedChangeListener repeatListener = new RepeatCheckListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timelock_edit);
        activity = this;
        this.timeLockService = new TimeManagerStore(activity);
        this.timeLockInfo = new TimeManagerInfo();
        // Cleared first so a selection left by an earlier screen is not counted here; edit mode
        // replaces it with the record's apps below.
        AppLockApplication.getInstance().setSelectedApps(null);

        // A missing extra yields null, which means a new lock.
        Long lockId = (Long) getIntent().getSerializableExtra("lock_time_id");
        if (lockId != null) {
            this.timeLockInfo = this.timeLockService.findById(lockId.longValue());
            if (this.timeLockInfo != null) {
                this.editing = true;
                this.lockedApps = this.timeLockService.getAppsWithLockState(this.timeLockInfo);
                // Publishing the record's apps as the shared selection lets updateAppCount count
                // them on the first onResume.
                AppLockApplication.getInstance().setSelectedApps(this.lockedApps);
            }
        }

        this.nameInput = (EditText) findViewById(R.id.et_lockname);
        if (this.editing)
            this.nameInput.setText(this.timeLockInfo.getTimeName());

        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.doneButton = (TextView) findViewById(R.id.btn_done);
        this.appCountView = (TextView) findViewById(R.id.tv_app_num);


        if (this.editing)
            this.titleView.setText(R.string.time_lock_edit);
        else {
            this.titleView.setText(R.string.time_lock_add);
        }
        // Both init methods read editing and timeLockInfo, so they must run after the lookup
        // above.
        initWheels();
        initViews();
    }

    @Override
    protected void onResume() {
        // Recounted on every resume, so any change made to the shared selected-apps list while
        // this screen was hidden is picked up.
        updateAppCount();

        super.onResume();
    }

    int lockedAppCount;

    private void updateAppCount() {
        // Reset before counting, e.g. five shared apps of which three are locked gives 3,
        // formatted into time_edit_apps. The same field gates the Done button.
        this.lockedAppCount = 0;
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

    private void initViews() {
        this.repeatSwitch = (SwitchButton) this.findViewById(R.id.cb_repeat);
        this.repeatSwitch.setOnCheckedChangeListener(this.repeatListener);

        this.weekViews = new ArrayList();
        this.weekViews.add((TextView) findViewById(R.id.week_check_1));
        this.weekViews.add((TextView) findViewById(R.id.week_check_2));
        this.weekViews.add((TextView) findViewById(R.id.week_check_3));
        this.weekViews.add((TextView) findViewById(R.id.week_check_4));
        this.weekViews.add((TextView) findViewById(R.id.week_check_5));
        this.weekViews.add((TextView) findViewById(R.id.week_check_6));
        this.weekViews.add((TextView) findViewById(R.id.week_check_7));

        // An edited record supplies its stored day string; a new lock starts with all seven days
        // selected.
        if (this.editing)
            this.repeatDetail = this.timeLockInfo.getRepeactDetail().toCharArray();
        else
            this.repeatDetail = "1111111".toCharArray();

        this.updateWeekViews();
        this.updateRepeatSwitch();
    }

    final void updateWeekViews() {
        int index = 0;
        // Each call attaches a fresh WeekClickListener carrying the day index, replacing the
        // previous one, since a view holds a single click listener.
        for(TextView v : (List<TextView>)this.weekViews) {
            if (this.repeatDetail[index] == '1')
                v.setBackgroundResource(R.drawable.time_week_check);
            else {
                v.setBackgroundResource(R.drawable.time_week_bg);
            }
            v.setOnClickListener(new WeekClickListener(this, index));
            index++;
        }
    }

    /**
     * The switch ends unchecked when at least one day is selected and checked when none is, e.g.
     * "0000000" checks it.
     */
    final void updateRepeatSwitch() {
        if (hasRepeatDay())
            this.repeatSwitch.setChecked(false);
        else
            this.repeatSwitch.setChecked(true);
    }

    /**
     * Stops at the first '1': "0010000" returns true after reading index 2, while "0000000"
     * returns false.
     */
    private boolean hasRepeatDay()
    {
        boolean hasRepeat = false;
        for (char c : this.repeatDetail) {
            if (c == '1') {
                hasRepeat = true;
                break;
            }
        }
        return hasRepeat;
    }

    private void initWheels() {
        this.startHourWheel = (WheelView) this.findViewById(R.id.wv_start_h);
        this.startMinuteWheel = (WheelView) this.findViewById(R.id.wv_start_m);
        this.endHourWheel = (WheelView) this.findViewById(R.id.wv_end_h);
        this.endMinuteWheel = (WheelView) this.findViewById(R.id.wv_end_m);

        // Hours run 0 to 23 and minutes 0 to 59, starting at 0, so a wheel's current item index
        // equals the value it shows. setWheelsFromTime and saveTimeLock both rely on this.
        NumericWheelAdapter startHourAdapter = new NumericWheelAdapter(this, 0, 23, "");
        startHourAdapter.setItemResource(R.layout.item_wheel_setsecret);
        startHourAdapter.setItemTextResource(R.id.tv_text);

        NumericWheelAdapter startMinuteAdapter = new NumericWheelAdapter(this, 0, 59, "");
        startMinuteAdapter.setItemResource(R.layout.item_wheel_setsecret);
        startMinuteAdapter.setItemTextResource(R.id.tv_text);

        NumericWheelAdapter endHourAdapter = new NumericWheelAdapter(this, 0, 23, "");
        endHourAdapter.setItemResource(R.layout.item_wheel_setsecret);
        endHourAdapter.setItemTextResource(R.id.tv_text);

        NumericWheelAdapter endMinuteAdapter = new NumericWheelAdapter(this, 0, 59, "");
        endMinuteAdapter.setItemResource(R.layout.item_wheel_setsecret);
        endMinuteAdapter.setItemTextResource(R.id.tv_text);

        this.startHourWheel.setViewAdapter(startHourAdapter);
        this.startHourWheel.setCyclic(true);
        this.startMinuteWheel.setViewAdapter(startMinuteAdapter);
        this.startMinuteWheel.setCyclic(true);
        this.endHourWheel.setViewAdapter(endHourAdapter);
        this.endHourWheel.setCyclic(true);
        this.endMinuteWheel.setViewAdapter(endMinuteAdapter);
        this.endMinuteWheel.setCyclic(true);

        // Only the two start wheels get the extra WheelScrollListener.
        this.bindWheelScroll(this.startMinuteWheel, "min");
        this.bindWheelScroll(this.startHourWheel, "hour");


        // One instance of each listener type is shared by all four wheels.
        TimeChangeListener timeChangeListener = new TimeChangeListener(this);

        this.startHourWheel.addChangingListener(timeChangeListener);
        this.startMinuteWheel.addChangingListener(timeChangeListener);
        this.endHourWheel.addChangingListener(timeChangeListener);
        this.endMinuteWheel.addChangingListener(timeChangeListener);
        TimeScrollStartListener scrollStartListener = new TimeScrollStartListener(this);

        this.startHourWheel.addClickingListener(scrollStartListener);
        this.startMinuteWheel.addClickingListener(scrollStartListener);
        this.endHourWheel.addClickingListener(scrollStartListener);
        this.endMinuteWheel.addClickingListener(scrollStartListener);
        TimeScrollStopListener scrollStopListener = new TimeScrollStopListener(this);

        this.startHourWheel.addScrollingListener(scrollStopListener);
        this.startMinuteWheel.addScrollingListener(scrollStopListener);
        this.endHourWheel.addScrollingListener(scrollStopListener);
        this.endMinuteWheel.addScrollingListener(scrollStopListener);
        // Called last so every wheel already has its adapter when its position is set.
        this.setWheelsFromTime();
    }

    private void setWheelsFromTime() {
        if (this.editing) {
            // Stored millis are read in the default time zone, so a start stored as 22:05 puts the
            // hour wheel on item 22 and the minute wheel on item 5. New locks keep the wheels at
            // their default positions.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(this.timeLockInfo.getStartTime());
            this.startHourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
            this.startMinuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));

            calendar.setTimeInMillis(this.timeLockInfo.getEndTime());
            this.endHourWheel.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
            this.endMinuteWheel.setCurrentItem(calendar.get(Calendar.MINUTE));
        }
    }

    private void bindWheelScroll(WheelView wheel, String type) {
        wheel.addChangingListener(new WheelScrollListener(this));
    }

    private void saveTimeLock() {
        if (this.timeLockService == null)
            this.timeLockService = new TimeManagerStore(activity);

        // Calendar.getInstance starts from the current moment and only the hour and minute are
        // replaced. Saving at 10:15:42 with 08:30 on the wheels therefore stores today at 08:30:42
        // plus the current milliseconds.
        Calendar startCal = Calendar.getInstance();
        startCal.set(Calendar.HOUR_OF_DAY, this.startHourWheel.getCurrentItem());
        startCal.set(Calendar.MINUTE, this.startMinuteWheel.getCurrentItem());

        Calendar endCal = Calendar.getInstance();
        endCal.set(Calendar.HOUR_OF_DAY, this.endHourWheel.getCurrentItem());
        endCal.set(Calendar.MINUTE, this.endMinuteWheel.getCurrentItem());

        // A null field text becomes an empty name.
        String name = this.nameInput.getText() != null ? this.nameInput.getText().toString() : "";

        this.timeLockInfo.setStartTime(startCal.getTimeInMillis());
        this.timeLockInfo.setEndTime(endCal.getTimeInMillis());
        // The repeat flag is true when any day is '1', and every save switches the lock on.
        this.timeLockInfo.setIsRepeact(hasRepeatDay());
        this.timeLockInfo.setTimeName(name);
        this.timeLockInfo.setTimeIsOn(true);
        this.timeLockInfo.setRepeactDetail(new String(this.repeatDetail));

        TimeLockManager lockService = new TimeLockManager(this.activity);

        if (this.editing) {
            // Updates the existing record. When a selection exists, it then removes all of this
            // record's app links and re-adds one per locked app, so apps that are no longer locked
            // lose their link.
            this.timeLockService.save(this.timeLockInfo);
            if (this.lockedApps != null) {
                lockService.removeByTimeManager(this.timeLockInfo);
                for (CommLockInfo app : (List<CommLockInfo>) this.lockedApps)
                    if (app.getIsLocked())
                        lockService.add(app.getPackageName(), this.timeLockInfo);
            }
        }
        else {
            // A returned id of 0 or less skips app linking. Otherwise the id is set on the record
            // first, so the new links point to it.
            long lockId = this.timeLockService.add(this.timeLockInfo);
            if ((lockId > 0L) && (this.lockedApps != null)) {
                this.timeLockInfo.setId(lockId);
                lockService.removeByTimeManager(this.timeLockInfo);
                for (CommLockInfo app : (List<CommLockInfo>) this.lockedApps)
                    if (app.getIsLocked())
                        lockService.add(app.getPackageName(), this.timeLockInfo);
            }
        }
    }

    /**
     * Any selected day clears the whole week, and an empty week selects all seven. Only the day
     * views are redrawn here, not the switch.
     */
    final void toggleRepeatDays() {
        if (this.hasRepeatDay()) {
            this.repeatDetail = "0000000".toCharArray();
        }else {
            this.repeatDetail = "1111111".toCharArray();
        }
        this.updateWeekViews();
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_done:
                // lockedAppCount holds the value from the last onResume, so Done needs at least
                // one locked app in the shared list.
                if (lockedAppCount != 0) {
                    saveTimeLock();
                    finish();
                } else {
                    ToastUtils.show(R.string.lock_done_none);
                }
                break;
            case R.id.btn_enter_app:
                // Builds the same start and end instants as saveTimeLock. Their formatTime values,
                // joined by a hyphen, become "model_name", sent with "app_list_flag" 1.
                Calendar startCal = Calendar.getInstance();
                startCal.set(Calendar.HOUR_OF_DAY, this.startHourWheel.getCurrentItem());
                startCal.set(Calendar.MINUTE, this.startMinuteWheel.getCurrentItem());

                Calendar endCal = Calendar.getInstance();
                endCal.set(Calendar.HOUR_OF_DAY, this.endHourWheel.getCurrentItem());
                endCal.set(Calendar.MINUTE, this.endMinuteWheel.getCurrentItem());

                String name = PasswordEncryptor.formatTime(startCal.getTimeInMillis()) + "-" + PasswordEncryptor.formatTime(endCal.getTimeInMillis());

                Intent intent = new Intent(this.activity, ChooseAppsActivity.class);
                intent.putExtra("app_list_flag", 1);
                intent.putExtra("model_name", name);
                startActivity(intent);
                break;
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.cb_repeat:
                toggleRepeatDays();
                break;
            default:
                break;
        }
        // Runs after every branch, including after finish().
        super.onClickEvent(v);
    }
}
