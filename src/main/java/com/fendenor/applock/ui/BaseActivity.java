package com.fendenor.applock.ui;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.dotools.applock.R;

/**
 * The screens' base: buttons call onClickEvent (android:onClick in the layouts, or onClick as a
 * listener), whose back button finishes the screen; a "finish" broadcast closes it.
 */
public class BaseActivity extends Activity implements View.OnClickListener {
    private FinishReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishReceiver = new FinishReceiver(this);
        // Registered here and unregistered in onDestroy. Subclasses must call super in both, or
        // the receiver leaks or unregisterReceiver throws.
        registerReceiver(finishReceiver, new IntentFilter("finish"));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /**
     * The screen's root view keeps clear of the system bars.
     */
    public void setRootView(View root) {
        // Only sets the flag; the content view must be set elsewhere.
        root.setFitsSystemWindows(true);
    }

    public void onClickEvent(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Listener clicks go through onClickEvent too, so subclasses override that one method.
        onClickEvent(v);
    }
}
