/*
 * Lays out a list of apps as ViewPager pages of icon cells, building each page anew whenever it is
 * instantiated. The constructor resets each app's isLocked flag from lockedApps, and the flag then
 * serves as the checked state. This changes the CommLockInfo objects the caller passed in. A tap
 * flips that flag and reports the change through the AppLockListener.
 */
package com.fendenor.applock.ui.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.data.CommLockInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Pages of app icons, ROWS rows of the given columns each; an app's check mark is its isLocked
 * flag, and a tap flips it and tells the listener.
 */
public class AppLockPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private static final int ROWS = 4;

    private final Context context;
    private final List<CommLockInfo> appList;
    private final AppLockListener listener;
    private final int columns;

    /**
     * The apps in lockedApps (matched by package name) start checked, all others unchecked.
     * listFlag is the screen's flag; the cells look the same for every flag.
     */
    public AppLockPagerAdapter(Context context, List<CommLockInfo> appList, List<CommLockInfo> lockedApps,
            int listFlag, AppLockListener listener, int columns) {
        this.context = context;
        this.appList = appList;
        this.listener = listener;
        this.columns = columns;
        Set<String> checked = new HashSet<>();
        for (CommLockInfo app : lockedApps) {
            checked.add(app.getPackageName());
        }
        for (CommLockInfo app : appList) {
            app.setIsLocked(checked.contains(app.getPackageName()));
        }
    }

    @Override
    public int getCount() {
        // Rounds up when dividing by the cells per page. With 4 columns there are 16 cells per
        // page, so 33 apps give (33 + 15) / 16 = 3 pages, and an empty list gives 0.
        return (appList.size() + ROWS * columns - 1) / (ROWS * columns);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // Index of the page's first app: page 2 with 16 cells per page starts at 32.
        int first = position * ROWS * columns;
        for (int i = first; i < appList.size() && i < first + ROWS * columns; i++) {
            // A new row starts every columns cells, and the first cell always starts one, so row
            // is set before use. A partly filled last row keeps its weight sum, so its cells are
            // as wide as those in full rows.
            if ((i - first) % columns == 0) {
                row = new LinearLayout(context);
                row.setWeightSum(columns);
                page.addView(row);
            }
            // Zero width with weight 1 gives each cell 1/columns of the row.
            row.addView(cellView(appList.get(i)),
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are not reused; a removed page is built again if the pager returns to it.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private View cellView(CommLockInfo app) {
        PackageManager manager = context.getPackageManager();
        // Inflated without a parent; the cell's layout params are given when the row adds it.
        View cell = LayoutInflater.from(context).inflate(R.layout.item_choose_app, null);
        ((ImageView) cell.findViewById(R.id.img_app_icon)).setImageDrawable(app.getAppInfo().loadIcon(manager));
        ((TextView) cell.findViewById(R.id.tv_app_name)).setText(app.getAppInfo().loadLabel(manager));
        cell.findViewById(R.id.img_app_check).setVisibility(app.getIsLocked() ? View.VISIBLE : View.INVISIBLE);
        cell.setTag(app);
        cell.setOnClickListener(this);
        return cell;
    }

    @Override
    public void onClick(View cell) {
        CommLockInfo app = (CommLockInfo) cell.getTag();
        // The flag flips before the listener is called, so the shared object already holds the new
        // state when the listener runs.
        app.setIsLocked(!app.getIsLocked());
        cell.findViewById(R.id.img_app_check).setVisibility(app.getIsLocked() ? View.VISIBLE : View.INVISIBLE);
        if (app.getIsLocked()) {
            listener.onItemSelected(app.getPackageName());
        } else {
            listener.onItemUnselected(app.getPackageName());
        }
    }
}
