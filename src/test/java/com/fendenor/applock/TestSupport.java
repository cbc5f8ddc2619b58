/*
 * Shared helpers for the Robolectric tests. freshStart and awaitBackground order a test's start
 * after the application's background work. idleUntil runs the main looper until a condition holds.
 * The install, uninstall and startWithApps helpers change which launcher apps the shadow package
 * manager reports, through the same launcher intent that launcherIntent builds. Most helpers end
 * in a JUnit assert, so a timeout fails the test.
 */
package com.fendenor.applock;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.fendenor.applock.threading.ThreadPool;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: a clean preference store, waiting for background work, and installed
 * launcher apps.
 */
public final class TestSupport {

    /**
     * Waits for the application's start work, then drops the preference store that an earlier
     * test's context left in LockPreferences.
     */
    public static void freshStart() throws Exception {
        // The wait comes first, so running start work cannot fill the store again after it is
        // dropped.
        awaitBackground();
        // The private static field is set to null through reflection.
        Field preferences = LockPreferences.class.getDeclaredField("preferences");
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    public static void awaitBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // A task that counts down is queued on ThreadPool, so the method returns once the pool has
        // run it. After ten seconds the assert fails the test.
        ThreadPool.getInstance().execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /**
     * Runs the main looper until the condition holds, for ten seconds at most.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each idle, so a condition that already holds costs no
        // looper run.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives background threads time to post their results to the main looper.
            Thread.sleep(20);
        }
        // Checked once more after the deadline, so a timeout fails here.
        assertTrue(condition.getAsBoolean());
    }

    public static Intent launcherIntent() {
        // Same action and category as a home-screen query, so a query built this way finds the
        // apps installed below.
        return new Intent(Intent.ACTION_MAIN, null).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    public static void installLauncherApp(String packageName) {
        AppLockApplication app = AppLockApplication.getInstance();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.name = packageName;
        // Installing the package alone is not enough for launcher queries, so the resolve info is
        // added next.
        shadowOf(app.getPackageManager()).installPackage(packageInfo);
        ResolveInfo resolveInfo = new ResolveInfo();
        resolveInfo.activityInfo = new ActivityInfo();
        resolveInfo.activityInfo.packageName = packageName;
        // Each app gets one launcher activity named after its package plus ".Main".
        resolveInfo.activityInfo.name = packageName + ".Main";
        resolveInfo.activityInfo.applicationInfo = packageInfo.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(launcherIntent(), resolveInfo);
    }

    /**
     * Installs the launcher apps, then starts the application again, which stores them.
     */
    public static void startWithApps(String... packageNames) throws InterruptedException {
        for (String packageName : packageNames) {
            installLauncherApp(packageName);
        }
        AppLockApplication.getInstance().onCreate();
        awaitBackground();
    }

    public static void uninstallLauncherApp(String packageName) {
        AppLockApplication app = AppLockApplication.getInstance();
        // Both the launcher entry and the package are removed, undoing installLauncherApp.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(launcherIntent(), packageName);
        shadowOf(app.getPackageManager()).removePackage(packageName);
    }
}
