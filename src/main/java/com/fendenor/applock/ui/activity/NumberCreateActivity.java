/*
 * Takes a four-digit PIN twice from one watched text field. The first full entry is held in
 * firstPin, a matching second one is saved and ends through GestureCreateActivity.passwordSaved,
 * and a mismatch starts both entries over.
 */
package com.fendenor.applock.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.image.ToastUtils;
import com.fendenor.applock.ui.BaseActivity;

/**
 * Creates a 4-digit PIN, typed twice; "change_flag" as on GestureCreateActivity.
 */
public class NumberCreateActivity extends BaseActivity implements TextWatcher {

    private TextView headerText;
    private String firstPin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_num_create);
        headerText = (TextView) findViewById(R.id.num_create_text);
        ((EditText) findViewById(R.id.num_create_input)).addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Entries shorter than four characters are ignored until the fourth one arrives.
        if (s.length() < 4) {
            return;
        }
        String pin = s.toString();
        // Clearing calls this watcher again with empty text, and the length check above stops that
        // call.
        s.clear();
        if (firstPin == null) {
            firstPin = pin;
            headerText.setText(R.string.num_create_confirm);
        } else if (firstPin.equals(pin)) {
            AppLockApplication.getInstance().getLockManager().savePassword(pin, true);
            GestureCreateActivity.passwordSaved(this);
        } else {
            // After a mismatch both entries must be typed again, not just the second.
            firstPin = null;
            headerText.setText(R.string.num_create_intro);
            ToastUtils.show(R.string.num_create_mismatch);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
