/*
 * Broadcast receiver that acts only when app locking is on and no unlock state is set. It reads a
 * package name from the intent and, if the lock repository says that package needs locking, opens
 * the number or gesture unlock screen for it.
 */
package com.fendenor.applock.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.ui.activity.GestureUnlockActivity;
import com.fendenor.applock.ui.activity.NumberUnlockActivity;

public class LockReceiver extends BroadcastReceiver {

	private String lockedPackage;

	private AppLockRepository lockRepository;
	

	/**
	 * 监听service返回的广播
	 * */
	@Override
	public void onReceive(Context context, final Intent intent) {
		if (LockPreferences.getUnlockState(context) || !LockPreferences.getAppLockState(context)) {
			return;
		}
		// A missing or empty package extra ends handling.
		lockedPackage = intent.getStringExtra("EX_PKG_NAME");
		if (TextUtils.isEmpty(lockedPackage))
			return;
		lockRepository = AppLockApplication.getInstance().getLockRepository();
		if (!lockRepository.needsLock(lockedPackage)) {
			return;
		}
		launchUnlockScreen(context, lockedPackage);
	}


	/**
	 * 按不同图案或者密码模块启动相应activity
	 * 
	 * @param context
	 * @param packageName
	 */
	private void launchUnlockScreen(Context context, String packageName) {
		// A pending skip flag suppresses exactly one unlock screen and is cleared here.
		if (LockManager.isLockSkipped()) {
			LockManager.setLockSkipped(false);
		} else {
			AppLockApplication.getInstance().onLockTriggered();
			Intent intent;
			if (LockManager.isNumberLock()) {
				intent= new Intent(context, NumberUnlockActivity.class);
			} else {
				intent = new Intent(context, GestureUnlockActivity.class);
			}
			intent.putExtra("lock_package_name", packageName);
			// NEW_TASK is required because a receiver's context is not an activity.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
