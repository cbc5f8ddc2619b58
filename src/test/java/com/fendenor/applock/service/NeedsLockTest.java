/*
 * Checks AppLockRepository.needsLock against four sources of locking: the plain locked list, time
 * rules, Wi-Fi rules and visitor mode. Each test builds its rules through the matching store, then
 * asks needsLock about packages that each rule covers or misses.
 */
package com.fendenor.applock.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.data.WIFILockInfo;
import com.fendenor.applock.data.WIFILockManager;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class NeedsLockTest {
    private AppLockApplication app;
    private AppLockRepository repository;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
        repository = new AppLockRepository(app);
        repository.open();
    }

    @Test
    public void lockedAppsOnly() {
        repository.lockApp("com.example.bank");
        repository.lockApp("com.example.chat");
        // Locking then unlocking "chat" must leave it unlocked, just like "other", which was never
        // locked.
        repository.unlockApp("com.example.chat");
        assertTrue(repository.needsLock("com.example.bank"));
        assertFalse(repository.needsLock("com.example.chat"));
        assertFalse(repository.needsLock("com.example.other"));
    }

    /**
     * Start and end are now plus the given minutes, so (-2, 2) spans four minutes around now. The
     * fifth argument is true when any day is '1'. The store's id names the app "com.example.game"
     * + id, giving each rule its own package.
     */
    private TimeManagerInfo timeRule(int fromMinutes, int toMinutes, String days, boolean on) {
        long now = System.currentTimeMillis();
        TimeManagerInfo rule = new TimeManagerInfo(null, "rule", now + fromMinutes * 60000L, now + toMinutes * 60000L, days.contains("1"), days, on);
        long id = new TimeManagerStore(app).add(rule);
        rule.setId(id);
        new TimeLockManager(app).add("com.example.game" + id, rule);
        return rule;
    }

    @Test
    public void timeRulesLockTheirAppsInTheirPeriodOnTheirDays() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Adding 5 mod 7 maps Monday (2) to 0
        // and Sunday (1) to 6, so the day string starts on Monday.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        char[] notToday = "1111111".toCharArray();
        notToday[today] = '0';
        // Only the rule that is on and in its period on a marked day locks, and so does the
        // all-zero "once" rule, whose fifth argument is false.
        TimeManagerInfo daily = timeRule(-2, 2, "1111111", true);
        TimeManagerInfo off = timeRule(-2, 2, "1111111", false);
        TimeManagerInfo otherDays = timeRule(-2, 2, new String(notToday), true);
        TimeManagerInfo later = timeRule(5, 10, "1111111", true);
        TimeManagerInfo once = timeRule(-2, 2, "0000000", true);

        assertTrue(repository.needsLock("com.example.game" + daily.getId()));
        assertFalse(repository.needsLock("com.example.game" + off.getId()));
        assertFalse(repository.needsLock("com.example.game" + otherDays.getId()));
        assertFalse(repository.needsLock("com.example.game" + later.getId()));
        assertTrue(repository.needsLock("com.example.game" + once.getId()));
    }

    @Test
    public void wifiRulesLockTheirAppsWhileTheirNetworkIsConnected() {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The shadow connection reports SSID "home", which the rules below match against.
        wifi.setWifiEnabled(true);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setSSID("home");
        shadowOf(wifi).setConnectionInfo(connection);

        WifiLockRepository rules = new WifiLockRepository(app);
        WifiLockAppService apps = new WifiLockAppService(app);
        // There are two enabled rules, for "home" and "office", and a disabled one for "home".
        // Apps are tied to rules by the rule id as a string.
        long home = rules.insert(new WIFILockManager(null, "home", "Home", true));
        long office = rules.insert(new WIFILockManager(null, "office", "Office", true));
        long homeOff = rules.insert(new WIFILockManager(null, "home", "Home off", false));
        apps.saveWifiLockInfo(new WIFILockInfo(null, home + "", "com.example.photos"));
        apps.saveWifiLockInfo(new WIFILockInfo(null, office + "", "com.example.work"));
        apps.saveWifiLockInfo(new WIFILockInfo(null, homeOff + "", "com.example.music"));

        // photos locks on the connected "home" rule. work's "office" is not connected, and music's
        // rule matches the SSID but is off.
        assertTrue(repository.needsLock("com.example.photos"));
        assertFalse(repository.needsLock("com.example.work"));
        assertFalse(repository.needsLock("com.example.music"));

        // With Wi-Fi turned off, the "home" rule no longer locks photos.
        wifi.setWifiEnabled(false);
        assertFalse(repository.needsLock("com.example.photos"));
    }

    @Test
    public void visitorAppsLockOnlyInVisitorMode() {
        // A visitor app is not locked until visitor state is set, and setting it does not lock
        // apps outside the visitor list.
        new SecretChecker(app).addVisitor("com.example.gallery");
        assertFalse(repository.needsLock("com.example.gallery"));
        LockPreferences.setVisitorState(app, true);
        assertTrue(repository.needsLock("com.example.gallery"));
        assertFalse(repository.needsLock("com.example.other"));
    }
}
