/*
 * Checks that starting the application stores the launcher apps of the package manager and later
 * starts bring that store up to date. Each test first clears the shared preference store through
 * TestSupport and waits for earlier background work. storedPackages reads the app table through
 * AppLockRepository and sorts the package names, so the comparisons do not depend on row order.
 */
package com.fendenor.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fendenor.applock.data.CommLockInfo;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.service.AppLockRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private AppLockApplication app;

    @Before
    public void setUp() throws Exception {
        // This runs before the instance is taken, so no earlier test's preferences or running work
        // can leak in.
        TestSupport.freshStart();
        app = AppLockApplication.getInstance();
    }

    private List<String> storedPackages() {
        AppLockRepository repository = new AppLockRepository(app);
        repository.open();
        List<String> packages = new ArrayList<>();
        for (CommLockInfo info : repository.getAllApps()) {
            packages.add(info.getPackageName());
        }
        repository.close();
        // Sorting gives a fixed order, so the list's string form can be compared directly.
        Collections.sort(packages);
        return packages;
    }

    @Test
    public void firstStartStoresTheLauncherAppsAndLaterStartsSyncThem() throws Exception {
        TestSupport.installLauncherApp("com.example.mail");
        TestSupport.installLauncherApp("com.example.maps");
        app.onCreate();
        // onCreate's store work runs in the background, so the asserts wait for it.
        TestSupport.awaitBackground();

        assertEquals("[com.example.mail, com.example.maps]", storedPackages().toString());
        assertTrue(LockPreferences.getBooleanPref(app, "appIsInstance", false));
        // A first start also writes the defaults: the start flag, a leave time of "30 seconds" and
        // the lock enabled.
        assertEquals("30 seconds", LockPreferences.getAllowLeaveTime(app));
        assertTrue(LockManager.isEnabled());

        // The second start must drop the removed app and add the new one, leaving mail and notes.
        TestSupport.uninstallLauncherApp("com.example.maps");
        TestSupport.installLauncherApp("com.example.notes");
        app.onCreate();
        TestSupport.awaitBackground();

        assertEquals("[com.example.mail, com.example.notes]", storedPackages().toString());
    }
}
