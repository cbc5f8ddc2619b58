/*
 * Lets the user pick a security question on a cyclic wheel and type an answer, then stores both.
 * The save button rejects an empty answer with a toast. Otherwise it records the wheel's current
 * position as the question index on the application object and the encrypted answer in
 * preferences, then closes the screen.
 */
package com.fendenor.applock.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.image.PasswordEncryptor;
import com.fendenor.applock.image.ToastUtils;
import com.fendenor.applock.ui.BaseActivity;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 密保问题设置
 */
public class SecretConfig extends BaseActivity {

    /**
     * Nine question string resource ids in a fixed order, exposed as a public static array.
     */
    public static final int[] questionIds = new int[]{
            R.string.password_question_01,
            R.string.password_question_02,
            R.string.password_question_03,
            R.string.password_question_04,
            R.string.password_question_05,
            R.string.password_question_06,
            R.string.password_question_07,
            R.string.password_question_08,
            R.string.password_question_09
    };

    private WheelView questionWheel;

    /**
     * The application singleton, fetched at construction; it receives the chosen question index on
     * save.
     */
    private AppLockApplication appLock = AppLockApplication.getInstance();

    private EditText answerInput = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_set);
        this.answerInput =  (EditText) findViewById(R.id.secretanswer);
        questionWheel = (WheelView) findViewById(R.id.wv_question);

        questionWheel.invalidateWheel(true);
        AbstractWheelTextAdapter questionAdapter = new QuestionAdapter(this, getApplicationContext());
        QuestionChangeListener questionChangeListener = new QuestionChangeListener(this);
        QuestionScrollStartListener questionScrollStart = new QuestionScrollStartListener(this);
        QuestionScrollStopListener questionScrollStop = new QuestionScrollStopListener(this);

        // Each wheel row is inflated from this layout, with the question text placed in its
        // tv_text view.
        questionAdapter.setItemResource(R.layout.item_wheel_setsecret);
        questionAdapter.setItemTextResource(R.id.tv_text);

        questionWheel.setViewAdapter(questionAdapter);
        // Cyclic, so scrolling past the last question wraps around to the first.
        questionWheel.setCyclic(true);
        questionWheel.addClickingListener(questionScrollStart);
        questionWheel.addScrollingListener(questionScrollStop);
        questionWheel.addChangingListener(questionChangeListener);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_menu:
                this.finish();
                break;
            case R.id.btn_save:
                saveSecretAnswer();
                break;
            default:
                break;
        }
        // Runs after every branch, including after finish() for the menu and save buttons.
        super.onClickEvent(v);
    }

    private void saveSecretAnswer()
    {
        String answer = null;
        // Any exception while reading the field is swallowed and leaves answer null.
        try {
            answer = this.answerInput.getText().toString();
        } catch (Exception e) {
        }
        // TextUtils.isEmpty is true for both null and "", so a failed read and a blank field both
        // show the toast and keep the screen open.
        if (TextUtils.isEmpty(answer)) {
            ToastUtils.show(R.string.password_answer_null_toast);
        } else {
            // The stored index is the wheel's current item, e.g. 2 when the third row is centered.
            this.appLock.setQuestionIndex(this.questionWheel.getCurrentItem());
            // The answer passes through PasswordEncryptor.encrypt first, so preferences receive
            // only its encrypted form.
            LockPreferences.setSecurityAnswer(this, PasswordEncryptor.encrypt(answer));
            ToastUtils.show(R.string.password_answer_set_toast);
            this.finish();
        }
    }


}
