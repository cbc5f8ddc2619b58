/*
 * Checks a four-digit PIN. Taps collect digits in inputDigits, which are mirrored on four point
 * images. At the fourth digit the input is encrypted and compared with LockManager's stored
 * password. Success either opens PIN creation (change mode) or the main screen. Each error shakes
 * a red tip. From the third error it logs a LookMyPrivate record, can take a photo and play a
 * warning sound, and from the fifth it posts the lockout runnable. Lockout state is written
 * through AppLockApplication on stop and destroy, and read back from LockPreferences in onCreate.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.SplashAd;
import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.analytics.Analytics;
import com.fendenor.applock.data.LookMyPrivate;
import com.fendenor.applock.image.Logger;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.image.PasswordEncryptor;
import com.fendenor.applock.image.ToastUtils;
import com.fendenor.applock.service.CameraCapturer;
import com.fendenor.applock.service.LookMyPrivateManager;
import com.fendenor.applock.service.SecretChecker;
import com.fendenor.applock.service.WarningSoundPlayer;
import com.fendenor.applock.ui.BaseActivity;
import com.fendenor.applock.ui.anim.AnimationEndListener;
import com.fendenor.applock.ui.widget.actionview.ActionHideAnimation;
import com.fendenor.applock.ui.widget.actionview.ActionShowAnimation;
import com.fendenor.applock.ui.widget.actionview.ActionView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 描述：数字密码解锁
 */
public class NumberCheckActivity extends BaseActivity {
    private LookMyPrivateManager lookMyPrivateManager;

    private WarningSoundPlayer warningSoundPlayer;

    private SurfaceView surfaceView;

    private CameraCapturer camera;

    /**
     * Read from the change_password extra. When true, success opens NumberCreateActivity, the
     * visitor button is hidden and no splash ad is requested.
     */
    private boolean changePassword;

    RelativeLayout splashAdLayout;

    /**
     * Holds up to four digit strings in the order typed. verifyInput empties it at the fourth
     * digit.
     */
    private List<String> inputDigits;

    List<ImageView> pointViews;

    private View popLayout;

    private ActionView moreButton;

    private ScaleAnimation showAnim;

    private ScaleAnimation hideAnim;

    private ImageView userCheckIcon;

    /**
     * Starts as changePassword. It is set true on success or when the forgot-password entry is
     * tapped.
     */
    boolean passwordVerified = false;

    private Handler handler = new Handler();

    boolean inputLocked = false;

    CountDownTimer lockoutTimer = null;

    /**
     * Counts wrong PINs for this activity instance only. It is not stored; the persisted lockout
     * state lives in noLockout and lockoutLevel.
     */
    int errorCount = 0;

    private TextView tipText;

    private Animation shakeAnim;

    private AppLockApplication appInstance = AppLockApplication.getInstance();

    // lockout durations in milliseconds
    int[] lockoutDurations = {
        60000, 120000, 180000, 600000, 1800000
    };

    /**
     * Index into lockoutDurations, kept within 0 to 4: onCreate wraps it back to 0 after 4.
     */
    int lockoutLevel = 0;

    /**
     * True when the last attempt was correct and false after any wrong PIN. It is saved in onStop
     * and onDestroy.
     */
    private boolean noLockout = true;

    boolean lockoutInProgress = false;

    int lockoutSeconds = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are looked up before super.onCreate, which runs near the
        // end of this method.
        setContentView(R.layout.activity_num_check);
        lookMyPrivateManager = new LookMyPrivateManager(getApplicationContext());
        warningSoundPlayer = new WarningSoundPlayer(getApplicationContext());
        surfaceView = (SurfaceView) findViewById(R.id.picSurfaceView);
        camera = new CameraCapturer(getApplicationContext(), surfaceView,
                lookMyPrivateManager);

        tipText = (TextView) findViewById(R.id.tv_text);

        shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        userCheckIcon = (ImageView) findViewById(R.id.iv_user_check);

        splashAdLayout = (RelativeLayout) findViewById(R.id.splash_ad_layout);

        initPasswordPoints();
        changePassword = getIntent().getBooleanExtra(
                "change_password", false);
        passwordVerified = changePassword;
        SecretChecker secretChecker = new SecretChecker(
                getApplicationContext());
        // The visitor button is hidden in change mode or when no visitors exist. Otherwise the
        // check option appears only while visitor mode is on, and its icon shows LockManager's
        // current flag.
        if (changePassword || !secretChecker.hasVisitors()) {
            findViewById(R.id.btn_user_model).setVisibility(View.INVISIBLE);
        } else {
            if (LockPreferences.getVisitorState(this)) {
                findViewById(R.id.btn_user_check).setVisibility(View.VISIBLE);
                if (LockManager.isUserCheckEnabled()) {
                    userCheckIcon.setImageResource(R.drawable.checkbox_select);
                } else {
                    userCheckIcon
                            .setImageResource(R.drawable.checkbox_unselect);
                }
            }
        }

        // Restores the lockout after a wrong last attempt by comparing the time since the saved
        // leave date with the saved delay in seconds. For example, with a 60-second delay left 30
        // s ago, 30000 is less than 60000, so the check runnable is posted after 100 ms. Once the
        // delay has passed, the level moves up one and wraps from 5 to 0, then is saved.
        noLockout = LockPreferences.getLastAppEnterCorrectPwd(this);
        lockoutLevel = LockPreferences.getLastEnterPwdErrorCount(this);
        if (!noLockout) {
            lockoutInProgress = true;
            long now = new Date().getTime();
            long lastLockoutTime = LockPreferences.getLastAppEnterPwdLeaveDate(this);
            if (now - lastLockoutTime < LockPreferences.getLastAppEnterPwdDelayTime(this) * 1000) {
                handler.postDelayed(lockoutCheckRunnable, 100);
            } else {
                lockoutInProgress = false;
                lockoutLevel++;
                if (lockoutLevel > 4) {
                    lockoutLevel = 0;
                }
                LockPreferences.setLastEnterPwdErrorCount(this, lockoutLevel);
            }
        }

        popLayout = findViewById(R.id.layout_pop);
        moreButton = (ActionView) findViewById(R.id.btn_more);

        initPopAnimations();

        // The more menu, which holds the forgot-password entry, is shown only when a security
        // answer is stored.
        if (TextUtils.isEmpty(AppLockApplication.getInstance().getSecurityAnswer())) {
            moreButton.setVisibility(View.INVISIBLE);
        } else {
            moreButton.setVisibility(View.VISIBLE);
        }

        super.onCreate(savedInstanceState);

        // A splash ad is requested only for a normal unlock, never in change mode.
        if (!changePassword) {
            Analytics.onEventWithLabel(this, "mssp", "request");
            new SplashAd(this, splashAdLayout, new SplashAdListener(this),
                    "YOUR_AD_PLACE_ID", true);
        }
    }

    /**
     * Runs the hide animation only when the popup is visible, so a second call does nothing.
     */
    private void hidePopMenu() {
        if (popLayout.getVisibility() == View.VISIBLE) {
            moreButton.setAction(new ActionHideAnimation(), 1);
            popLayout.clearAnimation();
            popLayout.startAnimation(hideAnim);
        }
    }

    private void initPopAnimations() {
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        // Both scales pivot at the popup's top-right corner, so it grows from and shrinks toward
        // that corner over 160 ms.
        showAnim = new ScaleAnimation(0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        hideAnim = new ScaleAnimation(1, 0, 1, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);

        showAnim.setDuration(160);
        showAnim.setInterpolator(interpolator);
        showAnim.setAnimationListener(new AnimationEndListener(popLayout, View.VISIBLE));

        hideAnim.setDuration(160);
        hideAnim.setInterpolator(interpolator);
        hideAnim.setAnimationListener(new AnimationEndListener(popLayout, 1));
    }

    private void togglePopMenu() {
        if (popLayout.getVisibility() == View.VISIBLE) {
            moreButton.setAction(new ActionHideAnimation(), 1);
            popLayout.clearAnimation();
            popLayout.startAnimation(hideAnim);
        } else {
            moreButton.setAction(new ActionShowAnimation(), 1);
            popLayout.clearAnimation();
            popLayout.startAnimation(showAnim);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        camera.release();
        warningSoundPlayer.release();
        // The same state is saved as in onStop, and any running timer is cancelled.
        appInstance.setLastAppPwdState(noLockout, new Date().getTime(), lockoutLevel,
                lockoutSeconds);
        if (lockoutTimer != null) {
            lockoutTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                togglePopMenu();
                break;
            case R.id.gesturepwd_unlock_forget:
                // Marked verified before leaving for SecretCheckActivity, and the popup is closed.
                passwordVerified = true;
                startActivity(new Intent(this, SecretCheckActivity.class));
                hidePopMenu();
                break;
            case R.id.btn_user_model:
                // Visitor mode switches on and the screen closes without checking a PIN.
                LockPreferences.setVisitorState(this, true);
                finish();
                break;
            case R.id.btn_user_check:
                LockManager.setUserCheckEnabled(!LockManager.isUserCheckEnabled());
                if (LockManager.isUserCheckEnabled()) {
                    userCheckIcon.setImageResource(R.drawable.checkbox_select);
                } else {
                    userCheckIcon
                            .setImageResource(R.drawable.checkbox_unselect);
                }
                break;
            default:
                break;
        }

        super.onClickEvent(view);
    }

    @Override
    protected void onStop() {
        camera.release();

        appInstance.setLastAppPwdState(noLockout, new Date().getTime(), lockoutLevel,
                lockoutSeconds);

        if (!passwordVerified) {
        }
        super.onStop();
    }

    private void initPasswordPoints() {
        inputDigits = new ArrayList<String>();
        pointViews = new ArrayList<ImageView>(4);
        pointViews.add((ImageView) findViewById(R.id.num_point_1));
        pointViews.add((ImageView) findViewById(R.id.num_point_2));
        pointViews.add((ImageView) findViewById(R.id.num_point_3));
        pointViews.add((ImageView) findViewById(R.id.num_point_4));

        for (ImageView point : pointViews) {
            point.setImageResource(R.drawable.num_point);
        }
    }

    /**
     * Taps are ignored while inputLocked is set, and then the base class does not see them either.
     */
    public void onNumClick(View view) {
        if (!inputLocked) {
            switch (view.getId()) {
                case R.id.number_1:
                case R.id.number_2:
                case R.id.number_3:
                case R.id.number_4:
                case R.id.number_5:
                case R.id.number_6:
                case R.id.number_7:
                case R.id.number_8:
                case R.id.number_9:
                case R.id.number_0:
                    appendDigit((Button) view);
                    break;
                case R.id.number_del:
                    deleteLastDigit();
                    break;
                default:
                    break;
            }
            super.onClickEvent(view);
        }
    }

    private void appendDigit(Button button) {
        // Never stores more than four digits. The points are redrawn and verifyInput is called
        // after every tap.
        if (inputDigits.size() < 4) {
            inputDigits.add(button.getText().toString());
        }
        int pointCount = inputDigits.size();
        int index = 0;
        // The first pointCount points are filled. For example, two digits fill points 1 and 2 and
        // leave 3 and 4 empty. After the fourth digit all four stay filled until the next tap
        // redraws them from the emptied list.
        for (ImageView point : pointViews) {
            if (index++ < pointCount) {
                point.setImageResource(R.drawable.num_point_check);
            } else {
                point.setImageResource(R.drawable.num_point);
            }
        }
        StringBuffer input = new StringBuffer();
        for (String digit : inputDigits) {
            input.append(digit);
        }

        handleResult(verifyInput(input.toString()));
    }

    private void handleResult(PasswordCheckResult result) {
        switch (result) {
            case SUCCESS:
                passwordVerified = true;

                noLockout = true;
                Intent intent;
                if (changePassword) {
                    intent = new Intent(this, NumberCreateActivity.class);
                    intent.putExtra("change_flag", true);
                    startActivity(intent);
                } else {
                    // A correct PIN leaves visitor mode only when the user-check option is
                    // enabled.
                    if (LockPreferences.getVisitorState(this) && LockManager.isUserCheckEnabled()) {
                        LockPreferences.setVisitorState(this, false);
                    }
                    intent = new Intent(this, LockMainActivity.class);
                    // Sets the flag so that LockMainActivity's next onResume opens SecretConfig
                    // once.
                    AppLockApplication.getInstance().setNeedSecretConfig(true);
                    startActivity(intent);
                }
                finish();
                break;
            case ERROR:
                noLockout = false;
                errorCount++;

                // Attempts left equal 5 minus errors. For example, the third error shows 2 left.
                // At the fifth, a toast gives the wait in minutes: at level 0, 60000/1000/60 gives
                // 1. Later errors make the value negative, so no tip is shown.
                int leftCount = 5 - errorCount;
                if (leftCount >= 0) {
                    if (leftCount == 0) {
                        ToastUtils
                                .show(String
                                        .format(
                                                getResources().getString(
                                                        R.string.password_error_wait),
                                                lockoutDurations[lockoutLevel] / 1000 / 60));
                    }
                    String tip = String.format(getResources().getString(
                            R.string.password_error_count), leftCount);
                    tipText.setText(tip);
                    tipText.setTextColor(getResources().getColor(
                            R.color.text_red));
                    tipText.startAnimation(shakeAnim);
                }
                // From the third error on, each wrong PIN stores a dated record. Its generated id
                // is set back on it, so the camera can attach a photo to that record.
                if (errorCount >= 3) {
                    LookMyPrivate lookMyPrivate = new LookMyPrivate();
                    lookMyPrivate.setLookDate(new Date());
                    lookMyPrivate.setResolver("com.dotools.applock");

                    long id = lookMyPrivateManager.insert(lookMyPrivate);
                    lookMyPrivate.setId(id);
                    if (LockPreferences.getAutoRecordPic(this)) {
                        if (camera != null) {
                            camera.lookMyPrivate = lookMyPrivate;
                            camera.takePicture();
                        }
                    }

                    if (LockPreferences.getPlayWarningSound(this)) {
                        warningSoundPlayer.play();
                    }
                }
                // At five or more errors, the lockout check runs after 2 s. Below five, digit
                // input is blocked and the end runnable is posted after 2 s.
                if (errorCount >= 5) {
                    handler.postDelayed(lockoutCheckRunnable, 2000);
                } else {
                    inputLocked = true;
                    handler.postDelayed(lockoutEndRunnable, 2000);
                }
                break;
            case CONTINUE:
                break;
            default:
                break;
        }
    }

    /**
     * Gives a verdict only once four digits are entered, and only the length is logged. The list
     * is cleared before the comparison, so the next entry starts empty whether it matched or not.
     */
    private PasswordCheckResult verifyInput(String input) {
        Logger.verbose("demo3", "input length:" + input.length());
        if (inputDigits.size() == 4) {
            inputDigits.clear();
            if (PasswordEncryptor.encrypt(input).equals(
                    LockManager.getPassword())) {
                return PasswordCheckResult.SUCCESS;
            } else {
                return PasswordCheckResult.ERROR;
            }
        } else {
            return PasswordCheckResult.CONTINUE;
        }
    }

    Runnable lockoutCheckRunnable = new RetryDelayRunnable(this);

    private Runnable lockoutEndRunnable = new LockoutEndRunnable(this);

    /**
     * Resets the point of the last digit and then removes that digit. With an empty list it does
     * nothing.
     */
    private void deleteLastDigit() {
        if (inputDigits.size() != 0) {
            pointViews.get(inputDigits.size() - 1).setImageResource(
                    R.drawable.num_point);
            inputDigits.remove(inputDigits.size() - 1);
        }
    }
}
