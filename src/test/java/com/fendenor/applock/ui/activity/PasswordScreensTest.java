/*
 * Robolectric tests of the screens that pick, create and check a password. They cover the splash
 * screen's choice of first screen, creating a pattern or PIN by entering it twice, and the
 * security question that leads to a new password. The drawL helper is shared with the check-screen
 * tests in this package, which save the same L pattern so it passes there. Each test reads results
 * from the lock manager's stored secret and from the next activity the shadow recorded.
 */
package com.fendenor.applock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.image.PasswordEncryptor;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {
    private AppLockApplication app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * The splash starts nothing at first; after two seconds of looper time it is expected to
     * finish and name the next screen.
     */
    private String splashNext() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    @Test
    public void startOpensTheScreenOfThePassword() {
        shadowOf(app).checkActivities(true); // each screen that is started must be declared
        // With no secret the splash goes to pattern creation; after each save it goes to the check
        // screen of the kind saved last.
        assertEquals(GestureCreateActivity.class.getName(), splashNext());
        app.getLockManager().savePassword("1234", true);
        assertEquals(NumberCheckActivity.class.getName(), splashNext());
        app.getLockManager().savePattern(Arrays.asList("(0,0)", "(1,0)", "(2,0)", "(2,1)"));
        assertEquals(GestureCheckActivity.class.getName(), splashNext());
        GestureCheckActivity check = Robolectric.buildActivity(GestureCheckActivity.class).setup().get();
        drawL(check.lockPatternView);
        assertEquals(LockMainActivity.class.getName(), next(check));
    }

    /** Draws (0,0) (1,0) (2,0) (2,1) on the pattern laid out at 300 x 300. */
    static void drawL(View view) {
        // Fixes the view at 300 by 300, so each of the 3 × 3 cells is 100 wide, with centres at
        // 50, 150 and 250.
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        view.measure(spec, spec);
        view.layout(0, 0, 300, 300);
        // x, y pairs: (50, 150) is the cell named (1,0), so a name is row then column and y picks
        // the row.
        float[] xy = {50, 50, 50, 150, 50, 250, 150, 250};
        for (int i = 0; i < xy.length; i += 2) {
            // The first point presses down and the others move; each event's time is its array
            // index.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
        }
        // Lifting at the last point, (150, 250), ends the gesture.
        view.onTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 150, 250, 0));
    }

    /**
     * Draws once, moves on, then draws the same pattern again to reach ChoiceConfirmed and
     * confirms; afterwards the pattern must check true and locking must be on.
     */
    private GestureCreateActivity createPattern(Intent intent) {
        GestureCreateActivity screen = Robolectric.buildActivity(GestureCreateActivity.class, intent).setup().get();
        drawL(screen.lockPatternView);
        screen.footerRightButton.performClick();
        drawL(screen.lockPatternView);
        assertEquals(CreateStage.ChoiceConfirmed, screen.stage);
        screen.footerRightButton.performClick();
        assertTrue(app.getLockManager().checkPattern(Arrays.asList("(0,0)", "(1,0)", "(2,0)", "(2,1)")));
        assertTrue(LockManager.isEnabled());
        assertTrue(screen.isFinishing());
        return screen;
    }

    @Test
    public void aPatternDrawnTwiceIsSaved() {
        assertEquals(LockMainActivity.class.getName(), next(createPattern(new Intent())));
        // After a first pattern, isNeedSecretConfig is expected to be true.
        assertTrue(app.isNeedSecretConfig());
        // With change_flag set, the screen finishes without starting anything.
        assertNull(next(createPattern(new Intent().putExtra("change_flag", true))));
    }

    /**
     * Appends one digit at a time, so the input sees each key as a user would type it.
     */
    private static void type(EditText input, String digits) {
        for (char digit : digits.toCharArray()) {
            input.append(String.valueOf(digit));
        }
    }

    @Test
    public void aPinTypedTwiceIsSaved() {
        NumberCreateActivity screen = Robolectric.buildActivity(NumberCreateActivity.class).setup().get();
        EditText input = (EditText) screen.findViewById(R.id.num_create_input);
        type(input, "12345678");
        assertTrue(LockManager.getPassword().isEmpty());
        // Sixteen digits in all: 1234, 5678, 5678, 5678. The first eight save nothing, and the
        // stored PIN is the encrypted 5678.
        type(input, "56785678");
        assertTrue(LockManager.isNumberLock());
        assertEquals(PasswordEncryptor.encrypt("5678"), LockManager.getPassword());
        assertEquals(LockMainActivity.class.getName(), next(screen));
    }

    @Test
    public void theRightAnswerOpensTheCreateScreen() {
        LockPreferences.setSecurityAnswer(app, PasswordEncryptor.encrypt("Rex"));
        app.setQuestionIndex(1);
        app.getLockManager().savePassword("1234", true);
        SecretCheckActivity screen = Robolectric.buildActivity(SecretCheckActivity.class).setup().get();
        // Question index 1 shows the second question's string, password_question_02.
        assertEquals(app.getString(R.string.password_question_02),
                ((TextView) screen.findViewById(R.id.secret_question)).getText().toString());
        EditText answer = (EditText) screen.findViewById(R.id.secretanswer);
        answer.setText("Cat");
        screen.findViewById(R.id.btn_check).performClick();
        // A wrong answer starts nothing.
        assertNull(next(screen));
        answer.setText("Rex");
        screen.findViewById(R.id.btn_check).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(NumberCreateActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("change_flag", false));
        assertTrue(screen.isFinishing());
    }
}
