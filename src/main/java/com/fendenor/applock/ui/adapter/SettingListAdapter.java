/*
 * Binds the settings rows to recycled item_setting views and turns taps into preference writes,
 * broadcasts and started screens. getView reads each switch row's state from LockPreferences
 * through isOn, and onCheckedChanged writes the new state back through the matching setter.
 * onClick routes a tap by the row's id to a screen, to nextLeaveTime, or to the row's own switch.
 * Each change ends in notifyDataSetChanged, so the rows are redrawn from the stored preferences
 * rather than from the switch's own state.
 */
package com.fendenor.applock.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.model.ThemeStyle;
import com.fendenor.applock.service.DeviceMyReceiver;
import com.fendenor.applock.service.LockAdminReceiver;
import com.fendenor.applock.ui.activity.GestureCheckActivity;
import com.fendenor.applock.ui.activity.NumberCheckActivity;
import com.fendenor.applock.ui.activity.SecretConfig;
import com.fendenor.applock.ui.widget.SwitchButton;

import java.util.Arrays;
import java.util.List;

/**
 * The settings' rows, one a ThemeStyle: section titles (type 4), switches (0) that store their
 * value and tell LockService, items (1) that open a screen, and the allowed leave time (2), which
 * a tap moves to the next choice. As in the other lists, a checked switch means off.
 */
public class SettingListAdapter extends BaseAdapter implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private final Activity activity;
    private final List items;

    public SettingListAdapter(Activity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ThemeStyle id is the key that isOn, onCheckedChanged and onClick switch on, so a
        // row's id decides which preference or action it gets.
        return ((ThemeStyle) items.get(position)).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.item_setting, parent, false);
        }
        ThemeStyle item = (ThemeStyle) items.get(position);
        TextView title = (TextView) view.findViewById(R.id.setting_title);
        TextView detail = (TextView) view.findViewById(R.id.setting_detail);
        SwitchButton switchButton = (SwitchButton) view.findViewById(R.id.setting_switch);
        title.setText(item.getTitle());
        // Rows other than titles get 0, which is transparent, because a recycled view may have
        // been a grey title row.
        view.setBackgroundColor(item.getType() == 4 ? 0xFFEEEEEE : 0);
        view.setTag(item);
        // Title rows get a null listener, which clears the one a recycled view may still carry.
        view.setOnClickListener(item.getType() == 4 ? null : this);
        detail.setVisibility(item.getType() == 4 ? View.GONE : View.VISIBLE);
        // The listener is removed before setChecked, so binding a recycled switch cannot fire
        // onCheckedChanged and write another row's preference.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setVisibility(item.getType() == 0 ? View.VISIBLE : View.GONE);
        if (item.getType() == 0) {
            boolean on = isOn(item.getId());
            detail.setText(on ? item.getDetailOn() : item.getDetailOff());
            switchButton.setTag(item);
            // The stored state is inverted for the switch: a lock that is on gives
            // setChecked(false).
            switchButton.setChecked(!on);
            switchButton.setOnCheckedChangeListener(this);
        } else if (item.getType() == 2) {
            detail.setText(LockPreferences.getAllowLeaveTime(activity));
        } else if (item.getType() == 1) {
            detail.setText(item.getDetailOn());
        }
        return view;
    }

    private boolean isOn(int id) {
        switch (id) {
            case 1:
                return LockPreferences.getAppLockState(activity);
            case 21:
                return LockPreferences.getAutoRecordPic(activity);
            case 22:
                return LockPreferences.getPlayWarningSound(activity);
            case 23:
                return LockPreferences.getBooleanPref(activity, DeviceMyReceiver.TIPS_NEW_APP, true);
            default:
                // Any switch id other than 1, 21, 22 or 23 reads the allow-leave flag, which
                // onCheckedChanged writes for id 24.
                return LockPreferences.getAllowLeaveFlag(activity);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean off) {
        int id = ((ThemeStyle) button.getTag()).getId();
        // The parameter is the checked state, which means off, so it is flipped back into the
        // stored sense.
        boolean on = !off;
        switch (id) {
            case 1:
                LockPreferences.setAppLockState(activity, on);
                // The broadcast carries the new state as an extra whose key is the same string as
                // the action.
                activity.sendBroadcast(new Intent("LOCK_SERVICE_LOCKSTATE").putExtra("LOCK_SERVICE_LOCKSTATE", on));
                break;
            case 21:
                LockPreferences.setAutoRecordPic(activity, on);
                break;
            case 22:
                LockPreferences.setPlayWarningSound(activity, on);
                break;
            case 23:
                LockPreferences.setBooleanPref(activity, DeviceMyReceiver.TIPS_NEW_APP, on);
                break;
            case 24:
                LockPreferences.setAllowLeaveFlag(activity, on);
                activity.sendBroadcast(new Intent("LOCK_SERVICE_LEAVEAMENT").putExtra("LOCK_SERVICE_LEAVEAMENT", on));
                break;
        }
        // This also runs for ids with no case, which write nothing and are only redrawn.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Title rows have no click listener, so only the other row types reach this switch.
        switch (((ThemeStyle) v.getTag()).getId()) {
            case 3:
                // The change_password extra opens the check screen that matches the current lock
                // kind, numeric or gesture.
                Class check = LockManager.isNumberLock() ? NumberCheckActivity.class : GestureCheckActivity.class;
                activity.startActivity(new Intent(activity, check).putExtra("change_password", true));
                break;
            case 4:
                activity.startActivity(new Intent(activity, SecretConfig.class));
                break;
            case 5:
                activity.startActivity(LockAdminReceiver.addAdminIntent(activity));
                break;
            case 25:
                nextLeaveTime();
                break;
            default:
                // Any other id, such as a switch row's, clicks that row's switch, and the change
                // then goes through onCheckedChanged.
                v.findViewById(R.id.setting_switch).performClick();
                break;
        }
    }

    /**
     * Moves the allowed leave time to the next choice of R.array.allow_leave_time_names.
     */
    private void nextLeaveTime() {
        // The two arrays pair up by index, a display name with its length in seconds.
        List<String> names = Arrays.asList(activity.getResources().getStringArray(R.array.allow_leave_time_names));
        int[] seconds = activity.getResources().getIntArray(R.array.allow_leave_time_seconds);
        // For example, if the stored name is at index 2 of 4, next is 3, and the last name wraps
        // to 0. A stored name that is not in the list gives indexOf -1, so next is 0.
        int next = (names.indexOf(LockPreferences.getAllowLeaveTime(activity)) + 1) % names.size();
        LockPreferences.setAllowLeaveTime(activity, names.get(next));
        // The seconds are sent as milliseconds in a long, so 30 becomes 30000.
        activity.sendBroadcast(new Intent("LOCK_SERVICE_LEAVERTIME").putExtra("LOCK_SERVICE_LEAVERTIME", seconds[next] * 1000L));
        notifyDataSetChanged();
    }
}
