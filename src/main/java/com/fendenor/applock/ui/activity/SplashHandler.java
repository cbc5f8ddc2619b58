/*
 * Moves the splash screen on through goNext when message 0 arrives on the handler's thread. Other
 * codes do nothing here before the base Handler call.
 */
package com.fendenor.applock.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

@SuppressLint("HandlerLeak")
class SplashHandler extends Handler {

	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.goNext();
				break;
		}
		super.handleMessage(msg);
	}

}
