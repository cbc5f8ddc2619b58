/*
 * Lock screen that asks for a gesture pattern before the app named by the "lock_package_name"
 * intent extra can be used. onCreate shows that app's icon and label, uses the icon as a
 * provisional background and hands it to a pre-draw listener, then restores the lockout state from
 * LockPreferences to decide whether a lockout is still running. Pattern input goes to a
 * PatternEventHandler and delayed work to LockoutCheckTask and PendingAction, all built with this
 * activity. onStop and onDestroy release the camera and store the lockout state through the
 * application object. The bitmap helpers build cropped, dimmed, pixel-filled or blurred
 * backgrounds.
 */
package com.fendenor.applock.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.analytics.Analytics;
import com.fendenor.applock.image.FastBlur;
import com.fendenor.applock.service.CameraCapturer;
import com.fendenor.applock.service.LookMyPrivateManager;
import com.fendenor.applock.service.WarningSoundPlayer;
import com.fendenor.applock.ui.BaseActivity;
import com.fendenor.applock.ui.anim.AnimationEndListener;
import com.fendenor.applock.ui.widget.LockPatternView;
import com.fendenor.applock.ui.widget.PatternListener;
import com.fendenor.applock.ui.widget.actionview.ActionHideAnimation;
import com.fendenor.applock.ui.widget.actionview.ActionShowAnimation;
import com.fendenor.applock.ui.widget.actionview.ActionView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GestureUnlockActivity extends BaseActivity {
    TextView hintText;

    LockPatternView patternView;

    /**
     * 解锁失败动画
     */
    Animation shakeAnimation;

    /**
     * 是否忘记密码
     */
    boolean forgetPressed = false;

    /**
     * 解锁失败的次数
     */
    int failCount = 0;
    /**
     * 锁定剩余的时间
     */
    CountDownTimer lockoutTimer = null;

    /**
     * 锁定状态
     */
    boolean inLockout = false;
    /**
     * Created on the thread that constructs the activity, normally the main thread, so runnables
     * posted here run on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * 各级别的锁定时长
     */
    int[] lockoutDurations = {60000, 120000, 180000, 600000, 1800000};

    /**
     * Posted 100 ms after onCreate only when the stored lockout wait has not yet run out.
     */
    Runnable lockoutCheckTask = new LockoutCheckTask(this);

    Runnable clearPatternTask = new PendingAction(this);
    private Context appContext;
    /**
     * Fetched once at construction; onStop and onDestroy use it to hand lockExpired, lockLevel and
     * lockoutSeconds back for storage.
     */
    private AppLockApplication appInstance = AppLockApplication.getInstance();


    RelativeLayout rootLayout;
    private SurfaceView picSurfaceView;
    private ImageView lockFaceImage;

    CameraCapturer camera;
    LookMyPrivateManager lookMyPrivateManager;
    WarningSoundPlayer warningSoundPlayer;
    //引发锁屏的应用包名
    String lockPackageName;
    /**
     * Passed to setUserPwdState on stop and destroy; nothing in this class changes it from 0.
     */
    int lockoutSeconds = 0;
    boolean lockExpired = true;// 连续错误次数的等待时间过期
    int lockLevel = 0;// 连续错误输入密码的次数

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_unlock);
        appContext = this;

        lookMyPrivateManager = new LookMyPrivateManager(getApplicationContext());

        warningSoundPlayer = new WarningSoundPlayer(getApplicationContext());

        picSurfaceView = (SurfaceView) findViewById(R.id.picSurfaceView);
        camera = new CameraCapturer(getApplicationContext(), picSurfaceView,lookMyPrivateManager);
        rootLayout = (RelativeLayout) findViewById(R.id.gesturepwd_root);
        lockFaceImage = (ImageView) findViewById(R.id.gesturepwd_unlock_face);
        patternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);
        hintText = (TextView) findViewById(R.id.gesturepwd_unlock_text);
        // 震动动画
        shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_x);
        //获取锁屏的应用图标和label显示
        lockPackageName = getIntent().getStringExtra("lock_package_name");
        PackageManager pm = getPackageManager();
        try {
            // GET_UNINSTALLED_PACKAGES also finds packages that were uninstalled but kept their
            // data; a name that is not found is only printed, leaving the layout's default icon,
            // text and background.
            ApplicationInfo appInfo = pm.getApplicationInfo(lockPackageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            if (appInfo != null) {
                lockFaceImage.setImageDrawable(pm.getApplicationIcon(appInfo));
                hintText.setText(getString(R.string.password_gestrue_tips) + " " + pm.getApplicationLabel(appInfo));

                final Drawable drawable = pm.getApplicationIcon(appInfo);
                // The icon is set as the background right away, and the drawable is also handed to
                // a pre-draw listener, which runs after layout has given rootLayout its size;
                // drawableToBlurredBitmap needs that size.
                rootLayout.setBackgroundDrawable(drawable);
                ViewTreeObserver vto = rootLayout.getViewTreeObserver();
                vto.addOnPreDrawListener(new BackgroundDrawListener(this, drawable));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        lookMyPrivateManager = new LookMyPrivateManager(this);
        lockExpired = LockPreferences.getUserEnterCorrectPwd(this);
        lockLevel = LockPreferences.getUserEnterPwdErrorCount(this);
        if (!lockExpired) {
            inLockout = true;//锁定状态
            // The wait counts from the stored leave time; for example, with a stored delay of 60 s
            // and a leave time 30 s ago, 30000 < 60000, so the lockout goes on and the check task
            // is posted.
            if (new Date().getTime() - LockPreferences.getUserEnterPwdLeaveDate(this) < LockPreferences.getUserEnterPwdDelayTime(this) * 1000) {//解锁时间是否超过了剩余的时间
                handler.postDelayed(lockoutCheckTask, 100);
            } else {
                inLockout = false;
                // The wait has run out, so the level moves up and wraps from 5 back to 0; the
                // range 0–4 matches the five entries of lockoutDurations.
                lockLevel++;
                if (lockLevel > 4) { // 大于锁定时间的最大级别
                    lockLevel = 0;
                }
                LockPreferences.setUserEnterPwdErrorCount(this, lockLevel);
            }
        }

        // These lookups must come before initPopAnimations, because its end listeners are built
        // with popLayout.
        popLayout = findViewById(R.id.layout_pop);
        moreButton = (ActionView) findViewById(R.id.btn_more);
        initPopAnimations();

        // The menu button is shown only when a security answer has been set; otherwise it stays
        // INVISIBLE and keeps its space in the layout.
        if (!TextUtils.isEmpty(AppLockApplication.getInstance().getSecurityAnswer())) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.INVISIBLE);
        }
        Analytics.onEventWithLabel(this, "lock", "stgl");
    }

    private void initPopAnimations() {
        int duration = 160;
        Interpolator showInterpolator = new AccelerateInterpolator();
        // Both animations scale around the view's top-right corner (x pivot 1.0, y pivot 0 of its
        // own size), so the menu grows out of and shrinks back into that corner over 160 ms.
        popShowAnimation = new ScaleAnimation(0, 1.0f, 0, 1.0f, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0);
        popHideAnimation = new ScaleAnimation(1.0f, 0, 1.0f, 0, Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0);
        popShowAnimation.setDuration(duration);
        popShowAnimation.setInterpolator(showInterpolator);
        popShowAnimation.setAnimationListener(new AnimationEndListener(popLayout, View.VISIBLE));

        popHideAnimation.setDuration(duration);
        popHideAnimation.setInterpolator(showInterpolator);
        popHideAnimation.setAnimationListener(new AnimationEndListener(popLayout, 1));

    }

    /**
     * 弹出式菜单显示与隐藏
     */
    private void togglePopMenu() {
        // clearAnimation first, so a show or hide still running is stopped before the opposite one
        // starts.
        if (popLayout.getVisibility() == View.VISIBLE) {
            moreButton.setAction(new ActionHideAnimation(), 1);
            popLayout.clearAnimation();
            popLayout.startAnimation(popHideAnimation);
        } else {
            moreButton.setAction(new ActionShowAnimation(), 1);
            popLayout.clearAnimation();
            popLayout.startAnimation(popShowAnimation);
        }
    }

    /**
     * Takes the middle half of the bitmap and enlarges it 2.5 times; a 200×200 source gives the
     * region from (50,50) of size 99×99, scaled to roughly 248×248, which is then dimmed with
     * value 85.
     */
    static Bitmap cropCenterBlur(Bitmap bitmap) {
        Matrix m = new Matrix();
        //2.5倍放大固定
        m.postScale(2.5f, 2.5f);
        // 截取中间区域并放大
        Bitmap centerBlurredBitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 4, bitmap.getHeight() / 4,
                bitmap.getWidth() / 2 - 1, bitmap.getHeight() / 2 - 1, m, true);
        return applyBrightness(centerBlurredBitmap, 85);
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size, with red, green and blue multiplied by
     * value/127 and alpha kept; 127 leaves colours unchanged, and 85 gives a factor of about 0.67,
     * which darkens them.
     */
    public static Bitmap applyBrightness(Bitmap src, int value) {
        int width = src.getWidth();
        int height = src.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        ColorMatrix cMatrix = new ColorMatrix();
        ColorMatrix cMatrix2 = new ColorMatrix();
        float scale = 1f * value / 127f;
        cMatrix.reset();
        cMatrix.setScale(scale, scale, scale, 1);
        cMatrix2.reset();
        // Concatenating onto a freshly reset identity matrix leaves cMatrix2 equal to cMatrix.
        cMatrix2.postConcat(cMatrix);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cMatrix2);
        paint.setColorFilter(filter);

        canvas.drawBitmap(src, 0f, 0f, paint);

        return bitmap;
    }

    /**
     * 用应用图标生成与根布局等大的背景图,透明像素用其后的不透明颜色填充
     *
     * @param d 应用图片
     */
    public Bitmap drawableToBlurredBitmap(Drawable d) {
        // The icon is drawn at only 20×20, so each source pixel becomes a large block once
        // stretched across the root layout.
        int origW = 20;
        int origH = 20;

        Bitmap bitmap = Bitmap.createBitmap(origW, origH, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, origW, origH);
        d.draw(canvas);

        int final_color;
        int[] pixels = new int[origW * origH];
        List<Integer> transparentPos = new ArrayList<Integer>();
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                final_color = bitmap.getPixel(x, y);
                // Pixels with alpha below 200 are queued in row-major order; the next pixel with
                // alpha of 200 or more fills every queued position, even across a row break. For
                // example, a row of two faint pixels followed by a red pixel becomes three red
                // pixels.
                if (Color.alpha(final_color) < 200) {
                    transparentPos.add(y * origW + x);
                } else {
                    if (transparentPos.size() > 0) {
                        for (int index : transparentPos) {
                            pixels[index] = final_color;
                        }
                        transparentPos.clear();
                        pixels[y * origW + x] = final_color;
                    } else {
                        pixels[y * origW + x] = final_color;
                    }
                }
            }
        }
        //创建背景图片
        Bitmap background = Bitmap.createBitmap(rootLayout.getWidth(), rootLayout.getHeight(), Bitmap.Config.ARGB_8888);
        //绘制背景图片
        Canvas finalCanvas = new Canvas(background);
        RectF rectF = new RectF(0, 0, rootLayout.getWidth(), rootLayout.getHeight());
        Bitmap pixelBitmap = Bitmap.createBitmap(pixels, origW, origH, Bitmap.Config.ARGB_8888);
        // A null paint requests no bitmap filtering while the 20×20 image is stretched to fill the
        // whole rectangle.
        finalCanvas.drawBitmap(pixelBitmap, null, rectF, null);
        return background;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        camera.release();

        // The current time is stored with the lockout state; onCreate later subtracts the stored
        // leave time from the clock to see whether the wait has passed.
        appInstance.setUserPwdState(lockExpired, new Date().getTime(), lockLevel, lockoutSeconds);
        if (!forgetPressed) {
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        camera.release();
        warningSoundPlayer.release();
        // Repeats the camera release and state save from onStop, then cancels any running lockout
        // timer.
        appInstance.setUserPwdState(lockExpired, new Date().getTime(), lockLevel, lockoutSeconds);
        if (lockoutTimer != null) {
            lockoutTimer.cancel();
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                togglePopMenu();
                break;
            case R.id.gesturepwd_unlock_forget: {
                // Marks the forgot-password path before SecretCheckActivity opens, and this screen
                // finishes so it does not stay behind it.
                forgetPressed = true;
                Intent intent = new Intent(this, SecretCheckActivity.class);
                intent.putExtra("come_from_lock", true);
                intent.putExtra("fromUnlock", true);
                startActivity(intent);
                finish();
                break;
            }

        }
        // Runs for every click, including the two handled above.
        super.onClickEvent(v);
    }


    private ActionView moreButton;
    private View popLayout;
    private ScaleAnimation popShowAnimation, popHideAnimation;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_BACK:
                // The application is notified first; the key event is still passed on to the
                // superclass.
                AppLockApplication.getInstance().onLockBackPressed(this);
                break;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Instance field initializers run before onCreate, so this listener already exists when
     * onCreate hands it to patternView.
     */
    protected PatternListener patternListener = new PatternEventHandler(this);

    /**
     * 缩小目标区域的图像并进行高斯模糊,设为目标的背景
     *
     * @param sentBitmap 源图
     * @param target     目标视图
     */
    private void blurBehindView(Bitmap sentBitmap, View target) {
        System.currentTimeMillis();
        int radius = 70;
        int sample = 8;

        // Draws the source at 1/8 scale, shifted by the target's position, so the small bitmap
        // covers only the area behind the target; a 400×800 target at top 100 gives a 50×100
        // bitmap shifted up 12.5 pixels. That bitmap is then blurred with radius 70 and set as the
        // target's background.
        Bitmap bitmap = Bitmap.createBitmap((int) (target.getMeasuredWidth() / (float) sample),
                (int) (target.getMeasuredHeight() / (float) sample), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(-target.getLeft() / (float) sample, -target.getTop() / (float) sample);
        canvas.scale(1 / (float) sample, 1 / (float) sample);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(sentBitmap, 0, 0, paint);

        Bitmap bm = FastBlur.blur(bitmap, radius, true);
        Drawable drawable = new BitmapDrawable(getResources(), bm);
        target.setBackgroundDrawable(drawable);
    }
}
