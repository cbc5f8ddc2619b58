/*
 * Shows the saved security question and compares the typed answer with the stored one. On a match,
 * it opens NumberCreateActivity or GestureCreateActivity, depending on the lock kind, with
 * change_flag set, then closes this screen. On a mismatch, it only shows a toast.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.image.PasswordEncryptor;
import com.fendenor.applock.image.ToastUtils;
import com.fendenor.applock.ui.BaseActivity;

/**
 * Forgotten password: the right answer to the security question leads to the create screen of
 * the password's kind.
 */
public class SecretCheckActivity extends BaseActivity {

    private EditText answerInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_check);
        answerInput = (EditText) findViewById(R.id.secretanswer);
        // The stored index picks from SecretConfig.questionIds, with 0 used when none is saved.
        // The saved value must lie within that array.
        int question = LockPreferences.getIntPref(this, "question_index", 0);
        ((TextView) findViewById(R.id.secret_question)).setText(SecretConfig.questionIds[question]);
    }

    @Override
    public void onClickEvent(View v) {
        if (v.getId() != R.id.btn_check) {
            return;
        }
        String answer = answerInput.getText().toString();
        // Only the encrypted form of the typed text is compared with getSecurityAnswer's value. An
        // empty field is encrypted and compared like any other text.
        if (PasswordEncryptor.encrypt(answer).equals(LockPreferences.getSecurityAnswer(this))) {
            Intent intent = new Intent(this, LockManager.isNumberLock() ? NumberCreateActivity.class : GestureCreateActivity.class);
            intent.putExtra("change_flag", true);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.show(R.string.secret_wrong);
        }
    }
}
