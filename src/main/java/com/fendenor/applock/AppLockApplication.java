package com.fendenor.applock;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.service.AppLockRepository;
import com.fendenor.applock.threading.ThreadPool;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

/**
 * The application: first-run setup, the lock screens' saved states, and what the screens share
 * while the app runs.
 */
public class AppLockApplication extends Application {

    /**
     * Null until onCreate runs; screens reach the application through getInstance after that.
     */
    public static AppLockApplication instance;
    public static boolean appInstalled;
    public static LockInfoComparator lockInfoComparator = new LockInfoComparator();

    private final LockManager lockManager = new LockManager();
    private AppLockRepository lockRepository;
    /**
     * Raw list with no element type; null until setSelectedApps is called.
     */
    private List selectedApps;
    private boolean needSecretConfig;
    private boolean appUnlocked;

    public static AppLockApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the init task is queued, so the task and every screen find the instance
        // already there.
        instance = this;
        // The image loader has to be initialised before any screen asks it for an image; this uses
        // its default configuration.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        // Setup runs on the pool, so onCreate returns without waiting for it to finish.
        ThreadPool.getInstance().execute(new AppInitTask(this));
    }

    /**
     * The defaults of a new install, set once before the apps are stored.
     */
    void onFirstRun() {
        LockPreferences.setAppLockState(this, true);
        LockPreferences.setAllowLeaveFlag(this, false);
        LockManager.setUserHelpEnabled(true);
    }

    /**
     * The state of the app's own check screen.
     */
    public void setUserPwdState(boolean correct, long leaveDate, int errorCount, int delaySeconds) {
        LockPreferences.setUserEnterCorrectPwd(this, correct);
        LockPreferences.setUserEnterPwdLeaveDate(this, leaveDate);
        LockPreferences.setUserEnterPwdErrorCount(this, errorCount);
        LockPreferences.setUserEnterPwdDelayTime(this, delaySeconds);
    }

    /**
     * The state of the unlock screen of the last locked app.
     */
    public void setLastAppPwdState(boolean correct, long leaveDate, int errorCount, int delaySeconds) {
        LockPreferences.setLastAppEnterCorrectPwd(this, correct);
        LockPreferences.setLastAppEnterPwdLeaveDate(this, leaveDate);
        LockPreferences.setLastEnterPwdErrorCount(this, errorCount);
        LockPreferences.setLastAppEnterPwdDelayTime(this, delaySeconds);
    }

    /**
     * The saved security answer, empty while none is set; the "forgot password" menu shows only
     * when there is one.
     */
    public String getSecurityAnswer() {
        return LockPreferences.getSecurityAnswer(this);
    }

    public void setQuestionIndex(int index) {
        LockPreferences.setIntPref(this, "question_index", index);
    }

    /**
     * Synchronized so that two first callers on different threads open only one repository. It is
     * then kept for the life of the process.
     */
    public synchronized AppLockRepository getLockRepository() {
        if (lockRepository == null) {
            lockRepository = new AppLockRepository(this);
            lockRepository.open();
        }
        return lockRepository;
    }

    public LockManager getLockManager() {
        return lockManager;
    }

    public String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty name rather than null when the package can't be looked up.
            return "";
        }
    }

    /**
     * The apps chosen for a rule that isn't saved yet.
     */
    public List getSelectedApps() {
        return selectedApps;
    }

    public void setSelectedApps(List apps) {
        selectedApps = apps;
    }

    public boolean isNeedSecretConfig() {
        return needSecretConfig;
    }

    public void setNeedSecretConfig(boolean need) {
        needSecretConfig = need;
    }

    /**
     * Set when the owner has opened the app with the password.
     */
    public void setAppUnlocked(boolean unlocked) {
        appUnlocked = unlocked;
    }

    /**
     * A locked app asks for the password, so the owner's session is over.
     */
    public void onLockTriggered() {
        appUnlocked = false;
    }

    /**
     * Back on an unlock screen leaves the locked app for the home screen.
     */
    public void onLockBackPressed(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        // The home screen runs in its own task, apart from the unlock screen's task.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
        // Finishing keeps the unlock screen from staying behind the home screen, where it could be
        // reached again with Back.
        activity.finish();
    }
}
