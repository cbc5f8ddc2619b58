/*
 * Keeps one row per package in the "commlockinfo" store, with a locked flag. open must run before
 * any other method, because dao stays null until then. syncApps deletes the rows of packages that
 * have no launcher activity any more, then lets saveApps insert the new ones unlocked. needsLock
 * checks the stored flag first, then the time rules, the Wi-Fi rules and visitor mode, each of
 * which opens and closes its own store. getAllApps and getLockedAppInfos attach ApplicationInfo to
 * each row and leave out packages the system no longer knows.
 */
package com.fendenor.applock.service;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.data.CommLockInfo;
import com.fendenor.applock.data.CommLockInfoDao.CommLockInfoDao;
import com.fendenor.applock.data.CommLockInfoDao.DaoMaster;
import com.fendenor.applock.data.TimeLockInfo;
import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.data.VisitorModelDao.VisitorModelDao;
import com.fendenor.applock.data.WIFILockInfo;
import com.fendenor.applock.data.WIFILockManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The installed apps that can be locked, their lock flags, and the lock decision.
 */
public class AppLockRepository {
    /**
     * Used for the package manager, the Wi-Fi service, the preferences and the rule stores that
     * needsLock opens.
     */
    private final Context context;
    /**
     * helper and dao are both null while the store is closed; open sets both and close resets
     * both.
     */
    private DaoMaster.DevOpenHelper helper;
    private CommLockInfoDao dao;

    public AppLockRepository(Context context) {
        this.context = context;
    }

    public void open() {
        // A second open while the store is already open keeps the existing connection.
        if (dao == null) {
            helper = new DaoMaster.DevOpenHelper(context, "commlockinfo", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            dao = new DaoMaster(db).newSession().getCommLockInfoDao();
        }
    }

    public void close() {
        if (helper != null) {
            helper.close();
        }
        // Both are reset even when helper was already null, so the next open always builds a new
        // connection.
        helper = null;
        dao = null;
    }

    /**
     * Opens the store anew, so rows that another connection wrote are read.
     */
    public void refresh() {
        close();
        open();
    }

    /**
     * Stores each launcher app once, unlocked; this app itself is left out.
     */
    public void saveApps(List<ResolveInfo> apps) {
        // The stored packages are read once. stored.add returns false for a package that is
        // already stored or that came earlier in the list, so an app with several launcher
        // activities is inserted once.
        Set<String> stored = storedPackages();
        for (ResolveInfo info : apps) {
            String pkg = info.activityInfo.packageName;
            if (!pkg.equals(context.getPackageName()) && stored.add(pkg)) {
                dao.insert(new CommLockInfo(null, pkg, false));
            }
        }
    }

    /**
     * Adds the launcher apps installed since the last start and drops the removed ones.
     */
    public void syncApps(Context app) {
        Intent launcher = new Intent(Intent.ACTION_MAIN, null);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Flags 0 lists every launcher activity, so a package can appear more than once; the set
        // below collapses the repeats.
        List<ResolveInfo> installed = app.getPackageManager().queryIntentActivities(launcher, 0);
        Set<String> installedPackages = new HashSet<>();
        for (ResolveInfo info : installed) {
            installedPackages.add(info.activityInfo.packageName);
        }
        // Any row whose package has no launcher activity is deleted, whether it was locked or not.
        for (CommLockInfo info : dao.loadAll()) {
            if (!installedPackages.contains(info.getPackageName())) {
                dao.delete(info);
            }
        }
        saveApps(installed);
    }

    /**
     * The stored apps that are still installed, each with its ApplicationInfo.
     */
    public List<CommLockInfo> getAllApps() {
        return withAppInfo(dao.loadAll());
    }

    public List<CommLockInfo> getLockedAppInfos() {
        // Only rows with the locked flag set are kept, then withAppInfo drops the uninstalled
        // ones.
        return withAppInfo(dao.queryBuilder().where(CommLockInfoDao.Properties.IsLocked.eq(true)).list());
    }

    public void lockApp(String packageName) {
        setLocked(packageName, true);
    }

    public void unlockApp(String packageName) {
        setLocked(packageName, false);
    }

    /**
     * With no row for the package, a new row is inserted with the given flag. Otherwise every
     * matching row is updated, so duplicate rows end up agreeing.
     */
    private void setLocked(String packageName, boolean locked) {
        List<CommLockInfo> rows = dao.queryBuilder().where(CommLockInfoDao.Properties.PackageName.eq(packageName)).list();
        if (rows.isEmpty()) {
            dao.insert(new CommLockInfo(null, packageName, locked));
        }
        for (CommLockInfo info : rows) {
            info.setIsLocked(locked);
            dao.update(info);
        }
    }

    /**
     * True for a locked app, for an app of a time rule that is on now, for an app of a Wi-Fi
     * rule that is on while its network is connected, and for a visitor app in visitor mode.
     */
    public boolean needsLock(String packageName) {
        // The stored flag is checked first, so a locked app never opens the rule stores.
        if (dao.queryBuilder().where(CommLockInfoDao.Properties.PackageName.eq(packageName),
                CommLockInfoDao.Properties.IsLocked.eq(true)).count() > 0) {
            return true;
        }
        // The checks run left to right and stop at the first true, so the visitor store is opened
        // only when neither kind of rule matched.
        return inActiveTimeRule(packageName) || inActiveWifiRule(packageName) || isVisitorLocked(packageName);
    }

    /**
     * Each rule store that a call opens is closed before it returns: the watch calls this on every
     * change of the foreground app.
     */
    private boolean inActiveTimeRule(String packageName) {
        // Both stores are opened for each call; the finally block closes them on the early return
        // as well.
        TimeLockManager apps = new TimeLockManager(context);
        TimeManagerStore rules = new TimeManagerStore(context);
        try {
            for (Object o : rules.getAll()) {
                // Each element of getAll is cast to TimeManagerInfo.
                TimeManagerInfo rule = (TimeManagerInfo) o;
                if (rule.getTimeIsOn() && isNow(rule)) {
                    for (Object app : apps.getByTimeManager(rule)) {
                        if (packageName.equals(((TimeLockInfo) app).getPackageName())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } finally {
            apps.close();
            rules.close();
        }
    }

    /**
     * A repeating rule holds from its start to its end time of day on the days marked '1' in
     * repeactDetail (Monday first); a period past midnight belongs to the day it starts. A rule
     * that doesn't repeat holds once, from its start to its end.
     */
    static boolean isNow(TimeManagerInfo rule) {
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(rule.getStartTime());
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(rule.getEndTime());
        // Both times are reduced to minutes of the day, for example 22:30 becomes 22 * 60 + 30 =
        // 1350.
        int startMinute = start.get(Calendar.HOUR_OF_DAY) * 60 + start.get(Calendar.MINUTE);
        int endMinute = end.get(Calendar.HOUR_OF_DAY) * 60 + end.get(Calendar.MINUTE);
        int nowMinute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // An end at or before the start means the period crosses midnight. Equal times count as a
        // full 24 hours, because the window then runs to the same minute on the next day.
        boolean overnight = endMinute <= startMinute;
        if (!rule.getIsRepeact()) {
            // Millisecond times are cut down to the whole minute. For an overnight rule, a day is
            // added to the end. For example, a start at 22:00 and an end at 06:00 of the same date
            // gives a window that ends at 06:00 on the next day.
            long from = rule.getStartTime() - rule.getStartTime() % 60000;
            long to = rule.getEndTime() - rule.getEndTime() % 60000 + (overnight ? 24 * 60 * 60 * 1000L : 0);
            return now.getTimeInMillis() >= from && now.getTimeInMillis() < to;
        }
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so (d + 5) % 7 maps Monday (2) to 0,
        // Saturday (7) to 5 and Sunday (1) to 6.
        int day = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        if (!overnight) {
            // The window includes the start minute and excludes the end minute.
            return nowMinute >= startMinute && nowMinute < endMinute && isRepeatDay(rule, day);
        }
        // The evening part of an overnight period is checked against today's day.
        if (nowMinute >= startMinute) {
            return isRepeatDay(rule, day);
        }
        // After midnight, the period belongs to the previous day: (day + 6) % 7 takes Monday (0)
        // back to Sunday (6).
        return nowMinute < endMinute && isRepeatDay(rule, (day + 6) % 7);
    }

    private static boolean isRepeatDay(TimeManagerInfo rule, int day) {
        String days = rule.getRepeactDetail();
        // A missing string, or one shorter than the day index, counts as no repeat on that day.
        return days != null && days.length() > day && days.charAt(day) == '1';
    }

    private boolean inActiveWifiRule(String packageName) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo connection = wifi.getConnectionInfo();
        // Wi-Fi that is off or not connected matches no rule, and no rule store is opened.
        if (!wifi.isWifiEnabled() || connection == null || connection.getSSID() == null) {
            return false;
        }
        String ssid = WifiLockRepository.unquote(connection.getSSID());
        WifiLockAppService apps = new WifiLockAppService(context);
        WifiLockRepository rules = new WifiLockRepository(context);
        try {
            for (WIFILockManager rule : rules.getAll()) {
                // The rule's SSID must equal the unquoted current SSID exactly.
                if (rule.getIsOn() && ssid.equals(rule.getSsidName())) {
                    for (WIFILockInfo app : apps.getByManager(rule)) {
                        if (packageName.equals(app.getPackageName())) {
                            return true;
                        }
                    }
                }
            }
            return false;
        } finally {
            apps.close();
            rules.close();
        }
    }

    private boolean isVisitorLocked(String packageName) {
        // With visitor mode off, the visitor store isn't opened at all.
        if (!LockPreferences.getVisitorState(context)) {
            return false;
        }
        // The visitor store is opened for each call and closed in the finally block.
        SQLiteDatabase db = new com.fendenor.applock.data.VisitorModelDao.DaoMaster.DevOpenHelper(context, "visitorModel", null).getWritableDatabase();
        try {
            VisitorModelDao visitors = new com.fendenor.applock.data.VisitorModelDao.DaoMaster(db).newSession().getVisitorModelDao();
            return visitors.queryBuilder().where(VisitorModelDao.Properties.PackageName.eq(packageName)).count() > 0;
        } finally {
            db.close();
        }
    }

    private Set<String> storedPackages() {
        Set<String> packages = new HashSet<>();
        for (CommLockInfo info : dao.loadAll()) {
            packages.add(info.getPackageName());
        }
        return packages;
    }

    /**
     * appInfo is set on the given row objects themselves. Rows whose package can't be found are
     * only left out of the result; the store keeps them until the next syncApps.
     */
    private List<CommLockInfo> withAppInfo(List<CommLockInfo> rows) {
        PackageManager manager = context.getPackageManager();
        List<CommLockInfo> result = new ArrayList<>();
        for (CommLockInfo info : rows) {
            try {
                ApplicationInfo appInfo = manager.getApplicationInfo(info.getPackageName(), 0);
                info.setAppInfo(appInfo);
                result.add(info);
            } catch (PackageManager.NameNotFoundException e) {
                // uninstalled since the last sync: not shown
            }
        }
        return result;
    }
}
