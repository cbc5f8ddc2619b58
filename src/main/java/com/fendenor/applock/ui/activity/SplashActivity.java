package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.dotools.applock.R;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.ui.BaseActivity;

/**
 * The launcher: after a short pause, the create screen while no password is set, else the check
 * screen of the password's kind.
 */
public class SplashActivity extends BaseActivity {

    private final SplashHandler handler = new SplashHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Message 0 is the one onDestroy removes, so leaving within the second opens no next
        // screen.
        handler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(0);
        super.onDestroy();
    }

    void goNext() {
        Class next;
        // An empty password means none is set; creating always starts on the gesture screen,
        // whatever kind was chosen before.
        if (LockManager.getPassword().isEmpty()) {
            next = GestureCreateActivity.class;
        } else if (LockManager.isNumberLock()) {
            next = NumberCheckActivity.class;
        } else {
            next = GestureCheckActivity.class;
        }
        startActivity(new Intent(this, next));
        // The splash is finished so Back does not return to it.
        finish();
    }
}
