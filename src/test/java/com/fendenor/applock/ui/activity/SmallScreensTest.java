/*
 * Robolectric tests of the smaller screens: the security-question setup, the intruder log,
 * feedback, the questions page, guest help and the new-app tip that the package receiver raises.
 * Each test builds one screen on a fresh state and acts through its views or dialog buttons. It
 * then checks the stored preferences, the list adapters' rows or the next started activity. The
 * package test feeds install and removal intents to the receiver only after checking that the
 * manifest resolves them to it.
 */
package com.fendenor.applock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.data.LookMyPrivate;
import com.fendenor.applock.image.PasswordEncryptor;
import com.fendenor.applock.service.DeviceMyReceiver;
import com.fendenor.applock.service.LookMyPrivateManager;

import java.util.GregorianCalendar;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SmallScreensTest {
    private AppLockApplication app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
    }

    /**
     * Builds the row view for a position from the adapter and reads its text; a textId of 0 means
     * the row itself is the TextView.
     */
    private static String row(ListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) (textId == 0 ? row : row.findViewById(textId))).getText().toString();
    }

    @Test
    public void secretConfigSavesThePickedQuestionAndTheEncryptedAnswer() {
        SecretConfig screen = Robolectric.buildActivity(SecretConfig.class).setup().get();
        ((WheelView) screen.findViewById(R.id.wv_question)).setCurrentItem(4);
        ((EditText) screen.findViewById(R.id.secretanswer)).setText("Rex");
        screen.findViewById(R.id.btn_save).performClick();
        // The wheel's item index, 4, is what is stored as question_index.
        assertEquals(4, LockPreferences.getIntPref(app, "question_index", -1));
        assertEquals(PasswordEncryptor.encrypt("Rex"), LockPreferences.getSecurityAnswer(app));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void secretConfigWithAnEmptyAnswerOnlyShowsTheToast() {
        SecretConfig screen = Robolectric.buildActivity(SecretConfig.class).setup().get();
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(app.getString(R.string.password_answer_null_toast), ShadowToast.getTextOfLatestToast());
        // Nothing is saved: the answer stays empty and the index keeps the default -1 passed in.
        assertEquals("", LockPreferences.getSecurityAnswer(app));
        assertEquals(-1, LockPreferences.getIntPref(app, "question_index", -1));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void intruderLogListsTheRecordAndTheClearButtonEmptiesIt() {
        LookMyPrivateManager log = new LookMyPrivateManager(app);
        // GregorianCalendar months count from zero, so month 4 shows as 05 in the row; the
        // record's package is this app, whose row shows the app's name.
        log.insert(new LookMyPrivate(null, new GregorianCalendar(2024, 4, 1, 10, 30).getTime(), app.getPackageName(), null));
        LookMyPrivateActivity screen = Robolectric.buildActivity(LookMyPrivateActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.myprivatelistview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("2024-05-01 10:30", row(list, 0, R.id.private_date));
        assertEquals(app.getString(R.string.app_name), row(list, 0, R.id.private_app_name));

        // Clearing empties the store and swaps the list for the empty view.
        screen.findViewById(R.id.btn_clear).performClick();
        assertTrue(log.getAll().isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.myprivate_noshow).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aSentMessageFollowsTheDefaultReply() {
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.fb_send_content)).setText("The lock is great");
        screen.findViewById(R.id.fb_send_btn).performClick();
        // Runs the posted reply work before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) screen.findViewById(R.id.fb_reply_list);
        // The default reply is row 0 and the sent text follows as row 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(app.getString(R.string.default_reply), row(list, 0, R.id.fb_reply_item));
        assertEquals("The lock is great", row(list, 1, R.id.fb_reply_item));
    }

    @Test
    public void faqShowsTheThreeQuestionsAndAnswers() {
        NormalQAActivity screen = Robolectric.buildActivity(NormalQAActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.qalistview);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(row(list, 0, 0).startsWith("I forgot my password."));
        assertTrue(row(list, 1, 0).contains("usage access"));
        assertTrue(row(list, 2, 0).startsWith("How does guest mode work?"));
    }

    /**
     * Depth-first search for the first Button whose text matches; returns null when none does.
     */
    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** As the system does: to the receivers that the manifest declares for the intent. */
    private void deliver(Intent intent) {
        // Resolves receivers as the manifest declares them, requires exactly one,
        // DeviceMyReceiver, and then calls it directly on the application.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        assertEquals(DeviceMyReceiver.class.getName(), receivers.get(0).activityInfo.name);
        new DeviceMyReceiver().onReceive(app, intent);
    }

    @Test
    public void guestHelpOpensTheChoiceOfVisitorApps() {
        UserHelpActivity screen = Robolectric.buildActivity(UserHelpActivity.class).setup().get();
        screen.findViewById(R.id.btn_none).performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseAppsActivity.class.getName(), started.getComponent().getClassName());
        // Flag 3 is the same value the app picker uses for guest apps.
        assertEquals(3, started.getIntExtra("app_list_flag", 0));
    }

    @Test
    public void aNewAppIsOfferedAndLockedAndARemovedAppIsDropped() {
        String pkg = "com.example.newapp";
        LockPreferences.setBooleanPref(app, DeviceMyReceiver.TIPS_NEW_APP, true);
        // The package is installed as a launcher app before its ACTION_PACKAGE_ADDED is delivered.
        TestSupport.installLauncherApp(pkg);
        deliver(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        // The receiver starts the tip screen on the application context, so the intent is read
        // from the application's shadow.
        Intent tip = shadowOf(app).getNextStartedActivity();
        assertEquals(TipsLockActivity.class.getName(), tip.getComponent().getClassName());

        // The tip screen is built from that intent and shows a dialog; its new_app_btn button
        // locks the package.
        Robolectric.buildActivity(TipsLockActivity.class, tip).setup();
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.new_app_btn)).performClick();
        assertTrue(app.getLockRepository().needsLock(pkg));

        // Uninstalling first and then delivering the removal is expected to drop the package's
        // lock.
        TestSupport.uninstallLauncherApp(pkg);
        deliver(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + pkg)));
        assertFalse(app.getLockRepository().needsLock(pkg));
    }
}
