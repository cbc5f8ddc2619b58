/*
 * Binds the lock repository's app list to rows that show an icon, a label and a lock switch.
 * Switch changes are written both to the row's item and to the repository. The list is loaded once
 * in the constructor and sorted again in place whenever the sort mode changes.
 */
package com.fendenor.applock.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.data.CommLockInfo;
import com.fendenor.applock.service.AppLockRepository;
import com.fendenor.applock.ui.widget.SwitchButton;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The app lock tab's list: each installed app with its lock switch. Sort mode 1 puts the locked
 * apps first, mode 2 orders by name only. As in the other lists, a checked switch means off.
 */
public class AppListAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
    private final Context context;
    private final PackageManager packageManager;
    private final AppLockRepository repository;
    private final List<CommLockInfo> apps;
    /**
     * Any mode other than 2 uses the application's lockInfoComparator.
     */
    private int sortMode = 1;

    public AppListAdapter(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
        this.repository = AppLockApplication.getInstance().getLockRepository();
        this.apps = repository.getAllApps();
        sort();
    }

    public void setSortMode(int mode) {
        sortMode = mode;
        sort();
        notifyDataSetChanged();
    }

    private void sort() {
        if (sortMode == 2) {
            // Labels are loaded from the package manager on each comparison, so every compare
            // costs two lookups. The ignore-case compare puts "mail" before "Maps".
            Collections.sort(apps, new Comparator<CommLockInfo>() {
                @Override
                public int compare(CommLockInfo a, CommLockInfo b) {
                    return label(a).compareToIgnoreCase(label(b));
                }
            });
        } else {
            Collections.sort(apps, AppLockApplication.lockInfoComparator);
        }
    }

    private String label(CommLockInfo app) {
        return app.getAppInfo().loadLabel(packageManager).toString();
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_app_lock, parent, false);
        }
        CommLockInfo app = apps.get(position);
        ((ImageView) view.findViewById(R.id.iv_app_icon)).setImageDrawable(app.getAppInfo().loadIcon(packageManager));
        ((TextView) view.findViewById(R.id.tv_app_name)).setText(label(app));
        SwitchButton lockSwitch = (SwitchButton) view.findViewById(R.id.iv_check);
        // The listener is detached before setChecked. Otherwise, binding a row whose switch state
        // differs would fire onCheckedChanged and send a lock or unlock call for the state the app
        // already has.
        lockSwitch.setOnCheckedChangeListener(null);
        lockSwitch.setTag(app);
        // A locked app shows unchecked: isLocked true gives setChecked(false).
        lockSwitch.setChecked(!app.getIsLocked());
        lockSwitch.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean off) {
        CommLockInfo app = (CommLockInfo) button.getTag();
        // The item's flag is updated along with the repository, so a recycled row binds the new
        // state.
        app.setIsLocked(!off);
        if (off) {
            repository.unlockApp(app.getPackageName());
        } else {
            repository.lockApp(app.getPackageName());
        }
    }
}
