/*
 * Shows the installed apps on a pager to be checked or unchecked, with app_list_flag choosing both
 * where the list comes from and which AppLockListener reacts to each change. onCreate picks the
 * list and the listener, works out which apps start out chosen, shows their count, then starts
 * AppLockInitThread with this screen. Most listeners are built by both(), which pairs a rule's or
 * the app lock's own job with a listener that keeps the count. handler, pagerPoints and
 * selectedCount are package-visible so the helper classes in this package can reach them.
 */
package com.fendenor.applock.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.data.CommLockInfo;
import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.data.WIFILockInfo;
import com.fendenor.applock.data.WIFILockManager;
import com.fendenor.applock.service.AppLockRepository;
import com.fendenor.applock.service.SecretChecker;
import com.fendenor.applock.service.TimeLockManager;
import com.fendenor.applock.service.TimeManagerStore;
import com.fendenor.applock.service.WifiLockAppService;
import com.fendenor.applock.ui.BaseActivity;
import com.fendenor.applock.ui.adapter.AppLockListener;
import com.fendenor.applock.ui.adapter.AppLockPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the installed apps to check or uncheck. Extras: app_list_flag (none: lock apps,
 * 1: apps of a time rule, 2: of a Wi-Fi rule, 3: visitor apps), ext_time_id / ext_wifi_id (Long,
 * an existing rule, saved as the user goes), model_name (the title). A new rule's choice stays in
 * AppLockApplication's selected apps, each app's isLocked telling whether it is chosen.
 */
public class ChooseAppsActivity extends BaseActivity {
    Context context;
    List<CommLockInfo> appList;
    List<CommLockInfo> lockedApps;
    int listFlag;
    AppLockListener lockListener;
    AppLockPagerAdapter pagerAdapter;
    ViewPager viewPager;
    Handler handler = new AppLockHandler(this);
    List<ImageView> pagerPoints = new ArrayList<>();
    TextView selectedCountText;
    int selectedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_apps);
        context = this;
        viewPager = (ViewPager) findViewById(R.id.vp_apps);
        selectedCountText = (TextView) findViewById(R.id.tv_selected_count);
        String name = getIntent().getStringExtra("model_name");
        if (name != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(name);
        }
        listFlag = getIntent().getIntExtra("app_list_flag", 0);
        // A missing extra gives null. Flag 1 or 2 without its id then falls to the new-rule branch
        // below.
        Long timeId = (Long) getIntent().getSerializableExtra("ext_time_id");
        Long wifiId = (Long) getIntent().getSerializableExtra("ext_wifi_id");
        AppLockApplication application = AppLockApplication.getInstance();
        AppLockRepository repository = application.getLockRepository();
        // Branches are tested in order, so flag 3 always wins, and a rule is only edited when its
        // id is present.
        if (listFlag == 3) {
            SecretChecker checker = new SecretChecker(this);
            appList = checker.getLockedAppList();
            lockListener = new ChooseAppsLockListener(this, checker);
        } else if (listFlag == 1 && timeId != null) {
            TimeManagerStore store = new TimeManagerStore(this);
            TimeManagerInfo rule = store.findById(timeId);
            appList = store.getAppsWithLockState(rule);
            // The time rule's lock state comes in on each app's isLocked, so lockedApps is derived
            // from those flags further down.
            lockListener = both(new TimeLockListener(rule, new TimeLockManager(this)), new ChooseAppsCountListener(this));
        } else if (listFlag == 2 && wifiId != null) {
            // A rule object holding only the id stands for the stored rule when the service is
            // asked for its apps.
            WIFILockManager rule = new WIFILockManager();
            rule.setId(wifiId);
            WifiLockAppService service = new WifiLockAppService(this);
            appList = repository.getAllApps();
            lockedApps = new ArrayList<>();
            for (WIFILockInfo info : service.getByManager(rule)) {
                // These entries are built from the rule's stored package names, not taken from
                // appList, so the count equals the number of apps the rule holds.
                lockedApps.add(new CommLockInfo(null, info.getPackageName(), true));
            }
            lockListener = both(new WifiLockListener(this, rule, service), new WifiLockCountListener(this));
        } else if (listFlag != 0) {
            // A new rule reuses the application-wide list, so leaving and reopening the screen
            // keeps the choice made so far.
            appList = application.getSelectedApps();
            if (appList == null) {
                // On the first visit every app starts unchecked, and the list is stored so later
                // visits find it.
                appList = repository.getAllApps();
                for (CommLockInfo app : appList) {
                    app.setIsLocked(false);
                }
                application.setSelectedApps(appList);
            }
            lockListener = new ChooseAppsCountListener(this);
        } else {
            appList = repository.getAllApps();
            lockedApps = repository.getLockedAppInfos();
            lockListener = both(new ChooseAppsSelectionListener(this, repository), new ChooseAppsCountListener(this));
        }
        // Only the Wi-Fi and plain app-lock branches fill lockedApps themselves. The others count
        // isLocked flags, so 3 flagged apps out of 20 give a count of 3.
        if (lockedApps == null) {
            lockedApps = new ArrayList<>();
            for (CommLockInfo app : appList) {
                if (app.getIsLocked()) {
                    lockedApps.add(app);
                }
            }
        }
        selectedCount = lockedApps.size();
        // Concatenation turns the count into text; setText(int) would treat the number as a
        // resource id.
        selectedCountText.setText("" + selectedCount);
        // Started only after the list, listener and count are all set, since the thread gets this
        // screen.
        new AppLockInitThread(this).start();
    }

    /**
     * One point a page, the first one current.
     */
    void initPagePoints(int pages) {
        LinearLayout layout = (LinearLayout) findViewById(R.id.layout_points);
        for (int i = 0; i < pages; i++) {
            ImageView point = new ImageView(this);
            // Padding is given in pixels, not dp.
            point.setPadding(6, 6, 6, 6);
            // The first point is drawn white as the current page; the rest are green.
            point.setImageResource(i == 0 ? R.drawable.pager_point_white : R.drawable.pager_point_green);
            layout.addView(point);
            pagerPoints.add(point);
        }
    }

    /**
     * A rule's or the app lock's job, then the selected count.
     */
    private static AppLockListener both(final AppLockListener job, final AppLockListener count) {
        // The job runs before the counter, and both get the same package name.
        return new AppLockListener() {
            @Override
            public void onItemSelected(String packageName) {
                job.onItemSelected(packageName);
                count.onItemSelected(packageName);
            }

            @Override
            public void onItemUnselected(String packageName) {
                job.onItemUnselected(packageName);
                count.onItemUnselected(packageName);
            }
        };
    }
}
