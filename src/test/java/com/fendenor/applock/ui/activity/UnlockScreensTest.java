/*
 * Robolectric tests of the pattern and PIN unlock screens for one locked package, PKG. setUp
 * installs and locks PKG, saves a four-cell pattern and records the time extra of each
 * LOCK_SERVICE_LASTTIME broadcast. A success is judged by the screen finishing and exactly one
 * such broadcast whose time is not before the test began. Other tests feed wrong patterns or PINs
 * five times, with idles between tries. They expect intruder records from the third try on and a
 * lockout that survives a rebuilt screen. In a lockout, back must start a home-category activity.
 */
package com.fendenor.applock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.data.LookMyPrivate;
import com.fendenor.applock.service.LockService;
import com.fendenor.applock.service.LookMyPrivateManager;
import com.fendenor.applock.ui.widget.LockPatternView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class UnlockScreensTest {
    private static final String PKG = "com.example.bank";
    private AppLockApplication app;
    /**
     * One entry per unlock broadcast caught by the receiver from setUp; empty means no unlock
     * happened.
     */
    private final List<Long> unlockTimes = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
        TestSupport.installLauncherApp(PKG);
        app.getLockRepository().lockApp(PKG);
        // savePattern keeps the digest of the cells' names, so names stand for the cells
        app.getLockManager().savePattern(Arrays.asList("(0,0)", "(1,0)", "(2,0)", "(2,1)"));
        // Registered on the application, so it catches broadcasts sent by any unlock screen during
        // the test.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                unlockTimes.add(intent.getLongExtra("LOCK_SERVICE_LASTTIME", 0));
            }
        }, new IntentFilter("LOCK_SERVICE_LASTTIME"));
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due; idle(0) only
     * runs what is already queued.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Cells are numbered row by row, 0 to 8. */
    private static void draw(LockPatternView view, int... cells) {
        for (int i = 0; i < cells.length; i++) {
            // Cell n sits in column n % 3 and row n / 3, and the point is that cell's centre; on a
            // 300 by 300 view cell 5 gives x = 2.5 * 300 / 3 = 250 and y = 1.5 * 300 / 3 = 150.
            // Cells 0, 3, 6, 7 are (0,0), (1,0), (2,0), (2,1), the saved pattern.
            float x = (cells[i] % 3 + 0.5f) * view.getWidth() / 3, y = (cells[i] / 3 + 0.5f) * view.getHeight() / 3;
            // The first cell is the down and every later one a move, with event time i; the last
            // cell also gets the up at the same point.
            view.onTouchEvent(MotionEvent.obtain(0, i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == cells.length - 1) {
                view.onTouchEvent(MotionEvent.obtain(0, i, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private static void type(Activity screen, String pin) {
        // Indexed by digit, so pin may hold only the characters 0 to 9; any other gives an
        // out-of-bounds index.
        int[] keys = {R.id.number_0, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4,
                R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9};
        for (char c : pin.toCharArray()) {
            screen.findViewById(keys[c - '0']).performClick();
        }
    }

    private void assertUnlocked(Activity screen, long before) {
        // Runs queued work first, so the receiver has had the unlock broadcast before the count is
        // checked.
        idle(0);
        assertTrue(screen.isFinishing());
        assertEquals(1, unlockTimes.size());
        assertTrue(unlockTimes.get(0) >= before);
    }

    private Intent unlockIntent(Class<?> screen) {
        return new Intent(app, screen).putExtra("lock_package_name", PKG);
    }

    @Test
    public void theLockBroadcastOpensThePatternScreenAndTheRightPatternUnlocks() {
        long before = System.currentTimeMillis();
        // The lock broadcast is sent only to this app's own package and names PKG; handling it
        // must start the pattern screen for PKG.
        app.sendBroadcast(new Intent(LockService.ACTION_LOCK).setPackage(app.getPackageName()).putExtra("EX_PKG_NAME", PKG));
        idle(0);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(GestureUnlockActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(PKG, started.getStringExtra("lock_package_name"));

        GestureUnlockActivity screen = Robolectric.buildActivity(GestureUnlockActivity.class, started).setup().get();
        // Cells 0, 1, 2, 5 form a wrong pattern, which must neither finish the screen nor
        // broadcast an unlock.
        draw(screen.patternView, 0, 1, 2, 5);
        idle(0);
        assertFalse(screen.isFinishing());
        assertTrue(unlockTimes.isEmpty());
        draw(screen.patternView, 0, 3, 6, 7);
        assertUnlocked(screen, before);
    }

    @Test
    public void theRightPinUnlocks() {
        long before = System.currentTimeMillis();
        app.getLockManager().savePassword("2580", true);
        Activity screen = Robolectric.buildActivity(NumberUnlockActivity.class, unlockIntent(NumberUnlockActivity.class)).setup().get();
        type(screen, "2581");
        // Two seconds pass after the wrong PIN 2581 so that its delayed handling is over before
        // the next entry.
        idle(2000);
        assertFalse(screen.isFinishing());
        type(screen, "258");
        screen.findViewById(R.id.number_del).performClick();
        // Digits 258, one delete, then 80 give 2580, the saved PIN, so the delete key is tested
        // too.
        type(screen, "80");
        assertUnlocked(screen, before);
    }

    @Test
    public void wrongPatternsRecordTheIntruderAndLockOutEvenAfterARestart() {
        ActivityController<GestureUnlockActivity> first = Robolectric.buildActivity(GestureUnlockActivity.class,
                unlockIntent(GestureUnlockActivity.class)).setup();
        LookMyPrivateManager intrusions = new LookMyPrivateManager(app);
        for (int i = 1; i <= 5; i++) {
            draw(first.get().patternView, 0, 1, 2, 5);
            // No record is expected for the first two wrong tries, then one per try: tries 3, 4
            // and 5 give 1, 2 and 3 records.
            assertEquals(Math.max(0, i - 2), intrusions.getAll().size());
            idle(2000);
        }
        assertEquals(PKG, ((LookMyPrivate) intrusions.getAll().get(0)).getResolver());
        // After five wrong tries the pattern view must be disabled.
        assertFalse(first.get().patternView.isEnabled());

        first.pause().stop().destroy();
        GestureUnlockActivity again = Robolectric.buildActivity(GestureUnlockActivity.class,
                unlockIntent(GestureUnlockActivity.class)).setup().get();
        // After the screen is destroyed and built again, the lockout must still hold 200 ms in.
        // The right pattern, fed straight to onTouchEvent, must not unlock.
        idle(200);
        assertFalse(again.patternView.isEnabled());
        draw(again.patternView, 0, 3, 6, 7);
        idle(0);
        assertTrue(unlockTimes.isEmpty());

        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(again).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(again.isFinishing());
    }

    @Test
    public void wrongPinsLockOutEvenAfterARestart() {
        app.getLockManager().savePassword("2580", true);
        ActivityController<NumberUnlockActivity> first = Robolectric.buildActivity(NumberUnlockActivity.class,
                unlockIntent(NumberUnlockActivity.class)).setup();
        for (int i = 1; i <= 5; i++) {
            type(first.get(), "1111");
            idle(2000);
        }
        // Five wrong PINs leave three intruder records, as five wrong patterns do.
        assertEquals(3, new LookMyPrivateManager(app).getAll().size());
        first.pause().stop().destroy();
        NumberUnlockActivity again = Robolectric.buildActivity(NumberUnlockActivity.class,
                unlockIntent(NumberUnlockActivity.class)).setup().get();
        // The right PIN must not unlock while the lockout lasts, even in a newly built screen.
        type(again, "2580");
        idle(0);
        assertFalse(again.isFinishing());
        assertTrue(unlockTimes.isEmpty());

        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(again).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }
}
