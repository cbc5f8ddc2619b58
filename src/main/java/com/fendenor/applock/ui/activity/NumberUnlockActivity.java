/*
 * Guards a locked app with a four-digit PIN. Each key calls onNumClick, which fills inputDigits
 * and lights one point per digit. At four digits checkInput compares the encrypted entry with the
 * stored password: a match broadcasts the unlock time and closes the screen, while a miss counts,
 * logs an intrusion from the third miss on, and at the fifth starts lockInput with the current
 * level's length. The lockout state is saved in onStop and onDestroy, and onCreate reads it back.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.data.LookMyPrivate;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.image.PasswordEncryptor;
import com.fendenor.applock.image.ToastUtils;
import com.fendenor.applock.service.CameraCapturer;
import com.fendenor.applock.service.LookMyPrivateManager;
import com.fendenor.applock.service.WarningSoundPlayer;
import com.fendenor.applock.ui.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The PIN screen over a locked app, the twin of GestureUnlockActivity: the right PIN returns to
 * the app, wrong ones lead to a lockout kept in the "user" group of LockPreferences.
 */
public class NumberUnlockActivity extends BaseActivity {
    private LookMyPrivateManager lookMyPrivateManager;

    private WarningSoundPlayer warningSoundPlayer;

    private CameraCapturer camera;

    /**
     * Each key's text is one entry, up to four.
     */
    private List<String> inputDigits = new ArrayList<String>();

    private List<ImageView> pointViews = new ArrayList<ImageView>(4);

    private TextView tipText;

    private Animation shakeAnim;

    private Handler handler = new Handler();

    private CountDownTimer lockoutTimer = null;

    private AppLockApplication appInstance = AppLockApplication.getInstance();

    /**
     * Lengths in ms (1, 2, 3, 10 and 30 minutes), indexed by lockoutLevel 0 to 4.
     */
    private int[] lockoutDurations = {
        60000, 120000, 180000, 600000, 1800000
    };

    private String lockPackageName;

    /**
     * Reset only when a lockout ends, so five misses across the 2 s pauses lead to a lockout.
     */
    private int errorCount = 0;

    private int lockoutLevel = 0;

    /**
     * Set to false by any wrong entry and back to true by the right one. Saved so the next visit
     * knows whether a lockout may still be running.
     */
    private boolean noLockout = true;

    /**
     * Blocks onNumClick during the 2 s pause after a miss and for a whole lockout.
     */
    private boolean inputLocked = false;

    // seconds left of a running lockout, saved as the delay
    private int lockoutSeconds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_unlock);
        lookMyPrivateManager = new LookMyPrivateManager(getApplicationContext());
        warningSoundPlayer = new WarningSoundPlayer(getApplicationContext());
        camera = new CameraCapturer(getApplicationContext(),
                (SurfaceView) findViewById(R.id.picSurfaceView), lookMyPrivateManager);
        tipText = (TextView) findViewById(R.id.tv_text);
        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        pointViews.add((ImageView) findViewById(R.id.num_point_1));
        pointViews.add((ImageView) findViewById(R.id.num_point_2));
        pointViews.add((ImageView) findViewById(R.id.num_point_3));
        pointViews.add((ImageView) findViewById(R.id.num_point_4));

        // If the package is not found, the icon and tip keep what the layout shows.
        lockPackageName = getIntent().getStringExtra("lock_package_name");
        PackageManager pm = getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(lockPackageName, 0);
            ((ImageView) findViewById(R.id.gesturepwd_unlock_face)).setImageDrawable(pm.getApplicationIcon(appInfo));
            tipText.setText(getString(R.string.password_num_tips) + " " + pm.getApplicationLabel(appInfo));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Hides the forgot link when no security answer is set.
        if (TextUtils.isEmpty(appInstance.getSecurityAnswer())) {
            findViewById(R.id.gesturepwd_unlock_forget).setVisibility(View.INVISIBLE);
        }

        // A lockout of an earlier visit goes on for what is left of it; once passed, the next
        // lockout is one level longer.
        noLockout = LockPreferences.getUserEnterCorrectPwd(this);
        // The saved error count serves as the lockout level.
        lockoutLevel = LockPreferences.getUserEnterPwdErrorCount(this);
        if (!noLockout) {
            long elapsed = new Date().getTime() - LockPreferences.getUserEnterPwdLeaveDate(this);
            if (elapsed < LockPreferences.getUserEnterPwdDelayTime(this) * 1000) {
                // Example: a saved delay of 90 s, left 30 s ago, gives lockInput(60000).
                lockInput(LockPreferences.getUserEnterPwdDelayTime(this) * 1000 - elapsed);
            } else {
                // Once the old lockout has passed, the level moves up and is saved, and level 4
                // wraps to 0.
                lockoutLevel++;
                if (lockoutLevel > 4) {
                    lockoutLevel = 0;
                }
                LockPreferences.setUserEnterPwdErrorCount(this, lockoutLevel);
            }
        }
    }

    public void onNumClick(View view) {
        if (inputLocked) {
            return;
        }
        // Delete removes the last digit. Digits are only added while fewer than four are held.
        if (view.getId() == R.id.number_del) {
            if (!inputDigits.isEmpty()) {
                inputDigits.remove(inputDigits.size() - 1);
            }
        } else if (inputDigits.size() < 4) {
            inputDigits.add(((Button) view).getText().toString());
        }
        showPoints();
        // Only a fourth digit triggers the check, since delete only shrinks the list.
        if (inputDigits.size() == 4) {
            checkInput();
        }
    }

    private void showPoints() {
        for (int i = 0; i < pointViews.size(); i++) {
            pointViews.get(i).setImageResource(i < inputDigits.size()
                    ? R.drawable.pager_point_green : R.drawable.pager_point_white);
        }
    }

    /**
     * After 3 errors every error stores an intrusion record (with a photo and sound if enabled);
     * the 5th starts the lockout. Input rests for 2 s after each error.
     */
    private void checkInput() {
        StringBuffer input = new StringBuffer();
        for (String digit : inputDigits) {
            input.append(digit);
        }
        // Cleared before comparing, so both outcomes start with empty input.
        inputDigits.clear();
        // The entry is encrypted and compared with the stored value.
        if (PasswordEncryptor.encrypt(input.toString()).equals(LockManager.getPassword())) {
            noLockout = true;
            // LockService lets the app be from this time on; the app is underneath this screen.
            sendBroadcast(new Intent("LOCK_SERVICE_LASTTIME").putExtra("LOCK_SERVICE_LASTTIME", new Date().getTime()));
            finish();
            return;
        }
        noLockout = false;
        errorCount++;
        int leftCount = 5 - errorCount;
        // Misses 1 to 5 show 4 down to 0 left. At 0 a toast gives the lockout in minutes: at level
        // 0 that is 60000 / 1000 / 60 = 1.
        if (leftCount >= 0) {
            if (leftCount == 0) {
                ToastUtils.show(String.format(getString(R.string.password_error_wait),
                        lockoutDurations[lockoutLevel] / 1000 / 60));
            }
            tipText.setText(String.format(getString(R.string.password_error_count), leftCount));
            tipText.setTextColor(getResources().getColor(R.color.text_red));
            tipText.startAnimation(shakeAnim);
        }
        // Misses 3, 4 and 5 each store an intrusion record.
        if (errorCount >= 3) {
            LookMyPrivate lookMyPrivate = new LookMyPrivate();
            lookMyPrivate.setLookDate(new Date());
            lookMyPrivate.setResolver(lockPackageName);
            // The record gets its new row id before it is handed to the camera.
            lookMyPrivate.setId(lookMyPrivateManager.insert(lookMyPrivate));
            if (LockPreferences.getAutoRecordPic(this)) {
                camera.lookMyPrivate = lookMyPrivate;
                camera.takePicture();
            }
            if (LockPreferences.getPlayWarningSound(this)) {
                warningSoundPlayer.play();
            }
        }
        inputLocked = true;
        // After the 2 s pause the fifth miss starts the lockout; earlier misses just reopen input.
        handler.postDelayed(errorCount >= 5 ? startLockout : resumeInput, 2000);
    }

    private Runnable resumeInput = new Runnable() {
        @Override
        public void run() {
            inputLocked = false;
            showPoints();
        }
    };

    private Runnable startLockout = new Runnable() {
        @Override
        public void run() {
            // Uses the level current when the lockout starts.
            lockInput(lockoutDurations[lockoutLevel] + 1);
        }
    };

    private void lockInput(long millis) {
        inputLocked = true;
        showPoints();
        lockoutTimer = new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds, rounded down: 59999 ms shows 59.
                lockoutSeconds = (int) (millisUntilFinished / 1000L);
                tipText.setText(String.format(getString(R.string.password_time), lockoutSeconds));
            }

            @Override
            public void onFinish() {
                inputLocked = false;
                lockoutSeconds = 0;
                errorCount = 0;
                // Each finished lockout makes the next one longer, running 1, 2, 3, 10 and 30
                // minutes, then back to 1.
                lockoutLevel++;
                if (lockoutLevel > 4) {
                    lockoutLevel = 0;
                }
                tipText.setText(R.string.password_num_tips);
                tipText.setTextColor(Color.WHITE);
            }
        }.start();
    }

    @Override
    public void onClickEvent(View v) {
        // Opens the security-question check and closes this screen. The base handler still runs
        // afterwards for the back button.
        if (v.getId() == R.id.gesturepwd_unlock_forget) {
            Intent intent = new Intent(this, SecretCheckActivity.class);
            intent.putExtra("come_from_lock", true);
            intent.putExtra("fromUnlock", true);
            startActivity(intent);
            finish();
        }
        super.onClickEvent(v);
    }

    @Override
    protected void onStop() {
        camera.release();
        // The state is saved on every stop with the current time as the leave time and
        // lockoutSeconds as the delay, which onCreate uses to resume the lockout.
        appInstance.setUserPwdState(noLockout, new Date().getTime(), lockoutLevel, lockoutSeconds);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        camera.release();
        warningSoundPlayer.release();
        appInstance.setUserPwdState(noLockout, new Date().getTime(), lockoutLevel, lockoutSeconds);
        // Drops any pending pause or lockout runnable so none runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        if (lockoutTimer != null) {
            lockoutTimer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The application handles back first, then the default key handling runs too.
            AppLockApplication.getInstance().onLockBackPressed(this);
        }
        return super.onKeyDown(keyCode, event);
    }
}
