/*
 * Runs the pattern unlock screen: it wires a LockPatternView to a listener object, shows a popup
 * menu, and may request a splash ad when the lock manager is enabled and no password change was
 * asked for. Failed-attempt lockout state is read from LockPreferences in onCreate and handed back
 * to the application object in onStop and onDestroy, each time with the current time. Countdown
 * and reset work is done by runnables and listeners that each hold this activity and share its
 * fields.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.SplashAd;
import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.analytics.Analytics;
import com.fendenor.applock.image.LockManager;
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

import java.util.Date;

public class GestureCheckActivity extends BaseActivity {
	LockPatternView lockPatternView;	
	TextView textHint;	
	Animation shakeAnim;
	CameraCapturer picCapture;
	LookMyPrivateManager lookMyPrivateManager;
	WarningSoundPlayer warningSoundPlayer;	
	boolean changePassword;

	private SurfaceView picSurfaceView;	
	RelativeLayout adLayout;
	private ImageView userCheckIcon;
	
	boolean passwordChanging = false;
	int failCount = 0;	
	CountDownTimer lockTimer = null;
	Handler handler = new Handler();
	/**
	 * Five durations in milliseconds: 1, 2, 3, 10 and 30 minutes, that is 60000 up to 1800000.
	 */
	int[] lockDurations = new int[]{ 
			1 * 60 * 1000, 2 * 60 * 1000,
			3 * 60 * 1000,10 * 60 * 1000, 
			30 * 60 * 1000 
	};
	
	
	/**
	 * Stored error step; the expiry branch in onCreate keeps it within 0 to 4, matching the five
	 * entries above.
	 */
	int failIndex = 0;	
	/**
	 * True when the last stored entry was correct; false means a lockout may still be running.
	 */
	boolean noLockout = true;	
	boolean lockedOut = false;
	
	int lockoutSeconds = 0;
	private AppLockApplication app = AppLockApplication.getInstance();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_check);
		
		lookMyPrivateManager = new LookMyPrivateManager(getApplicationContext());
		warningSoundPlayer = new WarningSoundPlayer(getApplicationContext());
		picSurfaceView = (SurfaceView) findViewById(R.id.picSurfaceView);
		picCapture = new CameraCapturer(getApplicationContext(), picSurfaceView, lookMyPrivateManager);
		lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_unlock_lockview);
		lockPatternView.setOnPatternListener(patternListener);
		lockPatternView.setTactileFeedbackEnabled(true);

		textHint = (TextView) findViewById(R.id.gesturepwd_unlock_text);						
		
		shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_x);
		adLayout = (RelativeLayout) findViewById(R.id.splash_ad_layout);
		userCheckIcon = (ImageView) findViewById(R.id.iv_user_check);
		
		final String secretAnswer = AppLockApplication.getInstance().getSecurityAnswer();
		
		changePassword = getIntent().getBooleanExtra("change_password", false);
		
		passwordChanging = changePassword;
		
		noLockout = LockPreferences.getLastAppEnterCorrectPwd(this);	
		failIndex = LockPreferences.getLastEnterPwdErrorCount(this);
		
		
		// Example: a stored delay of 60 s and a leave time 30 s ago gives 30000 < 60000, so the
		// countdown resumes after 100 ms; 90 s ago gives 90000, not less, so the lockout is
		// treated as over.
		if (!noLockout){
			
			lockedOut = true;						
			long now = new Date().getTime();
			long then = LockPreferences.getLastAppEnterPwdLeaveDate(this);
			
			// still inside the previous lockout period: resume it
			if (now - then < LockPreferences.getLastAppEnterPwdDelayTime(this) * 1000){
				handler.postDelayed(lockoutTask, 100);				
			}else{
				
				lockedOut = false;
				// Each expired lockout moves to the next step; 4 becomes 5 and wraps to 0, so the
				// steps cycle.
				failIndex += 1;				
				if (failIndex > 4){
					failIndex = 0;				
				}
				LockPreferences.setLastEnterPwdErrorCount(this, failIndex);				
			}
		}
		
		popView = findViewById(R.id.layout_pop);
		moreButton = (ActionView) findViewById(R.id.btn_more);				
		
		// Must run after popView is assigned, because both animation listeners are built with
		// popView.
		initAnimations();
		
		// The menu button appears only when a security answer is set.
		if (!TextUtils.isEmpty(secretAnswer))
			moreButton.setVisibility(View.VISIBLE);
		else
			moreButton.setVisibility(View.INVISIBLE);
		
		// Any exception from the lock manager or the ad setup is swallowed, so the unlock screen
		// still opens.
		try{
			if(AppLockApplication.getInstance().getLockManager().isEnabled() && !changePassword){
				Analytics.onEventWithLabel(this, "mssp", "request");
				new SplashAd(this, adLayout, new GestureAdListener(this), "YOUR_SPLASH_AD_PLACE_ID", true);				
			}
		}catch(Exception e){}
	}		
	
	private View popView;
	private ScaleAnimation showAnim;
	private ScaleAnimation hideAnim;
	private void hidePopup(){
		if(popView.getVisibility() == View.VISIBLE){
			moreButton.setAction(new ActionHideAnimation(),1);
			popView.clearAnimation();		
			popView.startAnimation(hideAnim);
		}
	};

	
	private ActionView moreButton;
	private void initAnimations(){
		AccelerateInterpolator interpolator = new AccelerateInterpolator();
		// Pivot at (1, 0) relative to the view, its top-right corner, so the popup grows from and
		// shrinks into that corner over 160 ms.
		showAnim = new ScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,1f,Animation.RELATIVE_TO_SELF,0f);
		hideAnim = new ScaleAnimation(1f,0f,1f,0f,Animation.RELATIVE_TO_SELF,1f,Animation.RELATIVE_TO_SELF,0f);
		showAnim.setDuration(160);
		showAnim.setInterpolator(interpolator);
		showAnim.setAnimationListener(new AnimationEndListener(popView,View.VISIBLE));
		hideAnim.setDuration(160);
		hideAnim.setInterpolator(interpolator);
		hideAnim.setAnimationListener(new AnimationEndListener(popView,1));
	}
	
	/**
	 * Picks the animation from the current visibility; clearAnimation first stops one still
	 * running so a quick second tap starts cleanly.
	 */
	private void togglePopup(){
		if(popView.getVisibility() == View.VISIBLE){
			moreButton.setAction(new ActionHideAnimation(),1);
			popView.clearAnimation();		
			popView.startAnimation(hideAnim);
		}
		else{
			moreButton.setAction(new ActionShowAnimation(),1);
			popView.clearAnimation();
			popView.startAnimation(showAnim);
		}
	}  
	
	protected PatternListener patternListener = new GestureCheckListener(this);

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// When the lock manager reports it is not enabled, this screen is replaced by
			// GestureCreateActivity; passwordChanging is set first, as for the other screen
			// switches.
			if(!AppLockApplication.getInstance().getLockManager().isEnabled()){
				passwordChanging = true;
				Intent intent = new Intent(this, GestureCreateActivity.class);
				startActivity(intent);
				finish();
			}
		} catch (Exception e) {
		}
	};
	
	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.btn_more:
			togglePopup();
			break;
		case R.id.gesturepwd_unlock_forget:			
			passwordChanging = true;
			Intent intent = new Intent(GestureCheckActivity.this, SecretCheckActivity.class);
			startActivity(intent);
			hidePopup();
			break;
		case R.id.btn_user_model:
			LockPreferences.setVisitorState(this, true);
			finish();
			break;
    case R.id.btn_user_check:
      // Flips the static flag, then reads it back so the checkbox icon matches the new value.
      LockManager.setUserCheckEnabled(!LockManager.isUserCheckEnabled());
      if (LockManager.isUserCheckEnabled()) {
        userCheckIcon.setImageResource(R.drawable.checkbox_select);
      } else {
        userCheckIcon.setImageResource(R.drawable.checkbox_unselect);
      }
      break;
		}
		super.onClickEvent(view);
	};
    
    Runnable lockoutTask = new GestureCountdownRunnable(this);
    
    Runnable dismissTask = new GestureResetRunnable(this);

	@Override
	protected void onStop() {
		// The camera capturer is released whenever the screen stops; onDestroy releases it again.
		picCapture.release();
		
		// Hands the lockout flag, the current time, the error step and lockoutSeconds to the
		// application object.
		app.setLastAppPwdState(noLockout, new Date().getTime(), failIndex, lockoutSeconds);				
		
		if (!passwordChanging){
			
		}
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {		
		super.onDestroy();
		picCapture.release();
		warningSoundPlayer.release();

		
		app.setLastAppPwdState(noLockout, new Date().getTime(), failIndex,lockoutSeconds);			
		

		// Cancels any running countdown so it does not tick after the activity is gone.
		if (lockTimer!=null){
			lockTimer.cancel();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		default:
			return super.onKeyDown(keyCode, event);
		}
	};		
}
