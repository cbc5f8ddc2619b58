/*
 * Robolectric test of the Wi-Fi lock rule screens against a shadow WifiManager. It has two saved
 * networks, home and office, and is connected to home. The test opens the editor from the manager,
 * picks home on the wheel and one app in the chooser, and saves. It then checks the list row, the
 * rule's app, and that the app needs a lock while connected to home. A new editor must offer only
 * the network without a rule. Switching the rule off must lift the lock, and deleting it must
 * empty the list and show the empty-state layout.
 */
package com.fendenor.applock.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.TestSupport;
import com.fendenor.applock.data.WIFILockManager;
import com.fendenor.applock.service.WifiLockAppService;
import com.fendenor.applock.service.WifiLockRepository;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import kankan.wheel.widget.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiLockTest {
    private AppLockApplication app;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
        TestSupport.startWithApps("com.example.a");
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        for (String ssid : new String[] {"home", "office"}) {
            WifiConfiguration network = new WifiConfiguration();
            // Saved networks keep their SSID in quotes, while the repository must report them
            // bare, as the check on "[home, office]" below expects.
            network.SSID = "\"" + ssid + "\"";
            wifi.addNetwork(network);
        }
        WifiInfo connection = ShadowWifiInfo.newInstance();
        // The current connection is home, the network the rule will be made for, so needsLock can
        // be true below.
        shadowOf(connection).setSSID("home");
        shadowOf(wifi).setConnectionInfo(connection);
    }

    /**
     * Clicks the add button and opens the editor from the intent the manager started.
     */
    private ActivityController<WifiLockEditActivity> openEditor(WifiLockMgrActivity manager) {
        manager.findViewById(R.id.btn_add_wifilock).performClick();
        return Robolectric.buildActivity(WifiLockEditActivity.class, shadowOf(manager).getNextStartedActivity()).setup();
    }

    /**
     * Reads the editor's private ssidNames array by reflection, the names its wheel offers; a
     * renamed field makes getDeclaredField throw NoSuchFieldException.
     */
    private static List<String> offered(WifiLockEditActivity editor) throws Exception {
        Field names = WifiLockEditActivity.class.getDeclaredField("ssidNames");
        names.setAccessible(true);
        return Arrays.asList((String[]) names.get(editor));
    }

    @Test
    public void makesSwitchesAndDeletesARule() throws Exception {
        WifiLockRepository rules = new WifiLockRepository(app);
        assertEquals("[home, office]", rules.getSsidList().toString());
        ActivityController<WifiLockMgrActivity> screen = Robolectric.buildActivity(WifiLockMgrActivity.class).setup();
        WifiLockMgrActivity manager = screen.get();

        ActivityController<WifiLockEditActivity> edit = openEditor(manager);
        WifiLockEditActivity editor = edit.get();
        ((WheelView) editor.findViewById(R.id.wv_wifi)).setCurrentItem(offered(editor).indexOf("home"));
        editor.findViewById(R.id.btn_enter_app).performClick();
        final ChooseAppsActivity chooser = Robolectric.buildActivity(ChooseAppsActivity.class,
                shadowOf(editor).getNextStartedActivity()).setup().get();
        // Waits until the chooser shows a cell for com.example.a before clicking it.
        TestSupport.idleUntil(() -> ChooseAppsTest.cell(chooser.viewPager, "com.example.a") != null);
        ChooseAppsTest.cell(chooser.viewPager, "com.example.a").performClick();
        // Pausing and resuming the editor after the pick is where the test expects it to take up
        // the chosen app.
        edit.pause().resume();
        editor.findViewById(R.id.btn_done).performClick();
        assertTrue(editor.isFinishing());

        // Resuming the manager and running queued work makes the new rule appear as row 0.
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        View row = ((ListView) manager.findViewById(R.id.listview)).getChildAt(0);
        assertEquals("home", ((TextView) row.findViewById(R.id.tv_ssid)).getText().toString());
        WIFILockManager rule = rules.getAll().get(0);
        WifiLockAppService apps = new WifiLockAppService(app);
        assertEquals("com.example.a", apps.getByManager(rule).get(0).getPackageName());
        assertTrue(app.getLockRepository().needsLock("com.example.a"));
        // Once home has a rule, a new editor must offer only office.
        assertEquals("[office]", offered(openEditor(manager).get()).toString());

        // Switching the rule off is stored at once and lifts the lock on com.example.a.
        row.findViewById(R.id.iv_check).performClick();
        assertFalse(new WifiLockRepository(app).getAll().get(0).getIsOn());
        assertFalse(app.getLockRepository().needsLock("com.example.a"));

        row.findViewById(R.id.layout_item).performLongClick();
        row.findViewById(R.id.layout_item).performClick();
        // The deletion is checked without idling the looper: no rule, no app link and the
        // layout_none view visible.
        row.findViewById(R.id.btn_del).performClick();
        assertTrue(new WifiLockRepository(app).getAll().isEmpty());
        assertTrue(apps.getByManager(rule).isEmpty());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.layout_none).getVisibility());
    }
}
