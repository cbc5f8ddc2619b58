/*
 * Robolectric tests of the main screen, the settings list and the lock-modes page, each started on
 * a fresh state with two installed apps. They act through the views a user would touch. They then
 * check the stored preferences and repositories, the intents the screens start and the broadcasts
 * sent on the application, so a test fails if a screen stops writing a value or stops telling the
 * lock service. Rows are reached by adapter position and tabs by child index, so reordering a
 * layout or list changes what these tests touch.
 */
package com.fendenor.applock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.data.TimeManagerInfo;
import com.fendenor.applock.data.WIFILockManager;
import com.fendenor.applock.files.activity.HideListActivity;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.service.AppLockRepository;
import com.fendenor.applock.service.HideFileManager;
import com.fendenor.applock.service.LockService;
import com.fendenor.applock.service.SecretChecker;
import com.fendenor.applock.service.TimeManagerStore;
import com.fendenor.applock.service.WifiLockRepository;

import java.io.File;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    private AppLockApplication app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
        TestSupport.startWithApps("com.example.notes", "com.example.bank");
    }

    private static String next(Activity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Collects the package of each item after the header views, which getItemAtPosition counts in
     * its positions; every item must be a CommLockInfo.
     */
    private static List<String> packages(ListView list) {
        List<String> names = new java.util.ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount(); i++) {
            names.add(((com.fendenor.applock.data.CommLockInfo) list.getItemAtPosition(i)).getPackageName());
        }
        return names;
    }

    @Test
    public void theMainScreensTabsShowTheAppsTheVaultAndThePersonPage() throws Exception {
        LockManager.setServiceStarted(false); // a new process, after one that was killed while its service ran
        // The stored flag says the service was running while the static flag says it is not, and
        // the main screen is expected to start LockService on that mismatch.
        LockPreferences.setBooleanPref(app, "service_started", true);
        ActivityController<LockMainActivity> screen = Robolectric.buildActivity(LockMainActivity.class).setup();
        LockMainActivity main = screen.get();
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue("the device-admin prompt", ShadowDialog.getLatestDialog().isShowing());
        ListView apps = (ListView) main.findViewById(R.id.lv_apps);
        // The list opens in name order, bank before notes.
        assertEquals("[com.example.bank, com.example.notes]", packages(apps).toString());

        // Header count plus one is the second app, notes; clicking its check box locks it.
        apps.getAdapter().getView(apps.getHeaderViewsCount() + 1, null, apps).findViewById(R.id.iv_check).performClick();
        assertTrue(app.getLockRepository().needsLock("com.example.notes"));
        main.findViewById(R.id.sort_default).performClick();
        assertEquals("locked first", "[com.example.notes, com.example.bank]", packages(apps).toString());
        main.findViewById(R.id.sort_alpha).performClick();
        assertEquals("[com.example.bank, com.example.notes]", packages(apps).toString());

        // Tab 0 shows the vault's four boxes and tab 2 the person page; the indexes follow the
        // bar's child order.
        android.view.ViewGroup tabs = (android.view.ViewGroup) main.findViewById(R.id.tab_bar);
        tabs.getChildAt(0).performClick();
        ListView boxes = (ListView) main.findViewById(R.id.lv_boxes);
        assertEquals(4, boxes.getCount());
        // Runs the posted work before the file count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getChildAt indexes laid-out children, so KIND_FILE is used here as the row index of the
        // files box.
        TextView filesCount = (TextView) boxes.getChildAt(HideListActivity.KIND_FILE).findViewById(R.id.safebox_count);
        assertEquals("0", filesCount.getText().toString());
        File notes = new File(app.getFilesDir(), "notes.txt");
        // Both the empty file and its hiding must succeed; the && stops at a failed create.
        assertTrue(notes.createNewFile() && new HideFileManager(app).hideFile(notes.getPath(), 0));
        screen.pause().resume(); // back from the files vault
        shadowOf(Looper.getMainLooper()).idle();
        // The count view read before the pause now shows 1, so the resume refreshed it in place.
        assertEquals("1", filesCount.getText().toString());
        tabs.getChildAt(2).performClick();
        assertTrue(((TextView) main.findViewById(R.id.txt_drawer_version_num)).getText().toString().contains(app.getVersionName()));
        main.findViewById(R.id.slide_app).performClick();
        assertEquals(GuideActivity.class.getName(), next(main));
    }

    @Test
    public void settingsStoreTheirValuesAndTellTheLockService() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView rows = (ListView) settings.findViewById(R.id.appsettinglistview);
        // Row 1's switch turns app lock off; the screen must store false and broadcast it, with
        // the same string as both action and extra key.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.setting_switch).performClick();
        assertFalse(LockPreferences.getAppLockState(app));
        Intent told = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals("LOCK_SERVICE_LOCKSTATE", told.getAction());
        assertFalse(told.getBooleanExtra("LOCK_SERVICE_LOCKSTATE", true));

        // Tapping row 10 is expected to store 1 minute and broadcast it as 60000 ms, that is 60 ×
        // 1000.
        rows.getAdapter().getView(10, null, rows).performClick();
        assertEquals("1 minute", LockPreferences.getAllowLeaveTime(app));
        told = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(60000L, told.getLongExtra("LOCK_SERVICE_LEAVERTIME", 0));

        // A PIN is saved first, so changing the password from row 2 goes through the PIN check
        // screen, flagged with change_password.
        app.getLockManager().savePassword("1234", true);
        rows.getAdapter().getView(2, null, rows).performClick();
        Intent check = shadowOf(settings).getNextStartedActivity();
        assertEquals(NumberCheckActivity.class.getName(), check.getComponent().getClassName());
        assertTrue(check.getBooleanExtra("change_password", false));
    }

    @Test
    public void theLockModesPageCountsWhatIsOnAndSwitchesGuestMode() {
        AppLockRepository repository = app.getLockRepository();
        // Two locked apps, two time rules whose last flag differs, one Wi-Fi rule and one guest
        // app give the counts below.
        repository.lockApp("com.example.notes");
        repository.lockApp("com.example.bank");
        TimeManagerStore times = new TimeManagerStore(app);
        times.add(new TimeManagerInfo(null, "night", 0, 1, false, "0000000", true));
        times.add(new TimeManagerInfo(null, "day", 0, 1, false, "0000000", false));
        new WifiLockRepository(app).insert(new WIFILockManager(null, "home", "Home", true));
        new SecretChecker(app).addVisitor("com.example.bank");
        LockManager.setUserHelpEnabled(false);

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals("2", ((TextView) guide.findViewById(R.id.guide_num)).getText().toString());
        // Of the two time rules only night, whose last flag is true, is counted.
        assertEquals("1", ((TextView) guide.findViewById(R.id.tv_tips_time)).getText().toString());
        assertEquals("1", ((TextView) guide.findViewById(R.id.tv_tips_wifi)).getText().toString());
        // Tapping the guest tip turns the visitor state on and relabels the tip ON.
        guide.findViewById(R.id.tv_tips_user).performClick();
        assertTrue(LockPreferences.getVisitorState(app));
        assertEquals("ON", ((TextView) guide.findViewById(R.id.tv_tips_user)).getText().toString());
    }
}
