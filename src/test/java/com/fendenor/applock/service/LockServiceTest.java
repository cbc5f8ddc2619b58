/*
 * Runs LockService against faked usage events and records each lock request it broadcasts. setUp
 * locks four packages and registers a receiver that collects the EX_PKG_NAME of every ACTION_LOCK
 * broadcast. It then creates the service. The test sends settings broadcasts in order and checks
 * which foreground app draws a request. Each step depends on the settings left by the earlier
 * ones.
 */
package com.fendenor.applock.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.TestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockServiceTest {
    private AppLockApplication app;
    private ServiceController<LockService> service;
    /**
     * Filled by the receiver on the main looper and read by the test thread between idles.
     */
    private final List<String> lockRequests = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
        AppLockRepository repository = new AppLockRepository(app);
        repository.open();
        for (String pkg : new String[]{"com.example.a", "com.example.b", "com.example.c", "com.example.d"}) {
            repository.lockApp(pkg);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                lockRequests.add(intent.getStringExtra("EX_PKG_NAME"));
            }
        }, new IntentFilter(LockService.ACTION_LOCK));
        service = Robolectric.buildService(LockService.class).create();
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
        // The pause gives anything still running from the destroyed service 400 ms before the next
        // test starts.
        Thread.sleep(400);
    }

    private void bringToFront(String pkg) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // A MOVE_TO_FOREGROUND event stamped now makes pkg the newest foreground app the service
        // can see.
        shadowOf(usage).addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
    }

    private void send(String action, Intent extras) {
        app.sendBroadcast(extras.setAction(action));
        // Idling the main looper delivers the broadcast before send returns, so the next step sees
        // the new setting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the watcher look a few times, then tells whether it asked to lock the app.
     */
    private boolean lockRequested(String pkg) throws InterruptedException {
        // Forty rounds of idle plus 25 ms give about one second of polling. The result is true if
        // pkg was ever requested, including by earlier steps.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return lockRequests.contains(pkg);
    }

    @Test
    public void aLockedAppInFrontIsLockedUnlessTheRulesAllowIt() throws Exception {
        bringToFront("com.example.a");
        TestSupport.idleUntil(() -> lockRequests.contains("com.example.a"));
        // After the first request, a staying app and a move back to this app must not pile up
        // requests; at most two are allowed.
        Thread.sleep(350);
        bringToFront(app.getPackageName());
        lockRequested("com.example.a");
        assertTrue("one launch, one request: " + lockRequests.size(), lockRequests.size() <= 2);

        // With LOCKSTATE false the service is expected to send no request for a locked app.
        send("LOCK_SERVICE_LOCKSTATE", new Intent().putExtra("LOCK_SERVICE_LOCKSTATE", false));
        bringToFront("com.example.b");
        assertEquals(false, lockRequested("com.example.b"));

        send("LOCK_SERVICE_LOCKSTATE", new Intent().putExtra("LOCK_SERVICE_LOCKSTATE", true));
        // LASTTIME set to now means an unlock just happened, so c is expected to stay unlocked.
        send("LOCK_SERVICE_LASTTIME", new Intent().putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis()));
        bringToFront("com.example.c");
        assertEquals("three seconds after an unlock", false, lockRequested("com.example.c"));

        // Leaving is allowed for 60000 ms, and the last unlock was 10000 ms ago, which is inside
        // that window.
        send("LOCK_SERVICE_LEAVEAMENT", new Intent().putExtra("LOCK_SERVICE_LEAVEAMENT", true));
        send("LOCK_SERVICE_LEAVERTIME", new Intent().putExtra("LOCK_SERVICE_LEAVERTIME", 60000L));
        send("LOCK_SERVICE_LASTTIME", new Intent().putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis() - 10000));
        bringToFront("com.example.d");
        assertEquals("within the allowed leave", false, lockRequested("com.example.d"));

        // Clearing first means the earlier request for a cannot satisfy the check. A 5000 ms
        // window against a 10000 ms gap must now lock.
        lockRequests.clear();
        send("LOCK_SERVICE_LEAVERTIME", new Intent().putExtra("LOCK_SERVICE_LEAVERTIME", 5000L));
        bringToFront("com.example.a");
        assertTrue("after the allowed leave", lockRequested("com.example.a"));
    }
}
