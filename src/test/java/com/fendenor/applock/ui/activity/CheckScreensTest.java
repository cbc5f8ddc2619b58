/*
 * Robolectric tests drive the gesture and PIN check screens with real touches and key clicks. They
 * then read what each screen did from the shadow's queue of started activities and from the
 * intrusion records that LookMyPrivateManager returns. Each test saves the secret through the
 * application's lock manager before the screen is built. The lockout tests destroy the first
 * screen and build a second one, so the locked state checked on it has to come from outside that
 * first activity instance.
 */
package com.fendenor.applock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.service.LookMyPrivateManager;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's own check screens: the right password opens the main screen; from the third wrong
 * one each is recorded as an intrusion, and the fifth locks input for the lockout time, which
 * lasts across a restart of the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckScreensTest {
    private AppLockApplication app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
    }

    /**
     * Takes the next started intent off the shadow's queue, so a second call sees the one after
     * it; null means the screen started nothing.
     */
    private static String next(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Moves the main looper's clock forward by the given milliseconds and runs the tasks that fall
     * due in that span.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int intrusions() {
        return new LookMyPrivateManager(app).getAll().size();
    }

    @Test
    public void theRightPatternOpensTheMainScreen() {
        app.getLockManager().savePattern(Arrays.asList("(0,0)", "(1,0)", "(2,0)", "(2,1)"));
        GestureCheckActivity screen = Robolectric.buildActivity(GestureCheckActivity.class).setup().get();
        PasswordScreensTest.drawL(screen.lockPatternView);
        assertEquals(LockMainActivity.class.getName(), next(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongPatternsAreRecordedAndLockTheScreenAcrossARestart() {
        // A diagonal pattern, so each L that drawL makes is wrong.
        app.getLockManager().savePattern(Arrays.asList("(0,0)", "(1,1)", "(2,2)", "(2,1)"));
        ActivityController<GestureCheckActivity> controller = Robolectric.buildActivity(GestureCheckActivity.class).setup();
        for (int i = 1; i <= 5; i++) {
            PasswordScreensTest.drawL(controller.get().lockPatternView);
            // The first two misses record nothing; from the third the count is the attempt number
            // minus two, so attempt 5 gives 3.
            assertEquals(i < 3 ? 0 : i - 2, intrusions());
        }
        idle(3000);
        assertFalse(controller.get().lockPatternView.isEnabled());
        controller.pause().stop().destroy();

        GestureCheckActivity again = Robolectric.buildActivity(GestureCheckActivity.class).setup().get();
        // Lets the new screen's posted start-up work run before its pattern view is read.
        idle(200);
        assertFalse(again.lockPatternView.isEnabled());
    }

    /**
     * Each character must be a digit: digit - '0' indexes the key ids, so '5' clicks number_5 and
     * any other character falls outside the array.
     */
    private static void typePin(Activity screen, String pin) {
        int[] keys = {R.id.number_0, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4,
                R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9};
        for (char digit : pin.toCharArray()) {
            screen.findViewById(keys[digit - '0']).performClick();
        }
    }

    @Test
    public void theRightPinOpensTheMainScreen() {
        app.getLockManager().savePassword("2580", true);
        NumberCheckActivity screen = Robolectric.buildActivity(NumberCheckActivity.class).setup().get();
        typePin(screen, "2580");
        assertEquals(LockMainActivity.class.getName(), next(screen));
    }

    @Test
    public void wrongPinsAreRecordedAndLockTheScreenAcrossARestart() {
        app.getLockManager().savePassword("2580", true);
        ActivityController<NumberCheckActivity> controller = Robolectric.buildActivity(NumberCheckActivity.class).setup();
        for (int i = 1; i <= 5; i++) {
            typePin(controller.get(), "1111");
            assertEquals(i < 3 ? 0 : i - 2, intrusions());
            // Runs the work each attempt posts before the next one is typed.
            idle(2500);
        }
        assertTrue(controller.get().inputLocked);
        typePin(controller.get(), "2580");
        // While input is locked, even the right PIN starts nothing.
        assertEquals(null, next(controller.get()));
        controller.pause().stop().destroy();

        NumberCheckActivity again = Robolectric.buildActivity(NumberCheckActivity.class).setup().get();
        idle(200);
        assertTrue(again.inputLocked);
    }
}
