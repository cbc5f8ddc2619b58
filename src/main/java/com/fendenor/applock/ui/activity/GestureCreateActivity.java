/*
 * Records an unlock pattern drawn twice, with CreateStage as its only state. updateStage sets the
 * header, the footer buttons and pattern input from the stage, GestureCreateListener reports each
 * drawing, and the footer buttons retry, continue or save. Saving goes through passwordSaved,
 * which NumberCreateActivity also calls. The PIN button moves to NumberCreateActivity with the
 * same extras.
 */
package com.fendenor.applock.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.ui.BaseActivity;
import com.fendenor.applock.ui.widget.DisplayMode;
import com.fendenor.applock.ui.widget.LockPatternView;

import java.util.List;

/**
 * Creates the pattern: drawn once, then again to confirm. With "change_flag" the screen returns
 * where it came from; else it opens the main screen.
 */
public class GestureCreateActivity extends BaseActivity {

    TextView headerText;
    Button footerLeftButton;
    Button footerRightButton;
    LockPatternView lockPatternView;
    /**
     * Holds the first valid drawing until it is saved, and is cleared on retry.
     */
    List chosenPattern;
    /**
     * Posted 2 s after a wrong or too-short drawing.
     */
    final Runnable clearPatternTask = new GestureCreateResetRunnable(this);
    CreateStage stage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_create);
        headerText = (TextView) findViewById(R.id.gesturepwd_create_text);
        footerLeftButton = (Button) findViewById(R.id.left_btn);
        footerRightButton = (Button) findViewById(R.id.right_btn);
        lockPatternView = (LockPatternView) findViewById(R.id.gesturepwd_create_lockview);
        lockPatternView.setOnPatternListener(new GestureCreateListener(this));
        updateStage(CreateStage.Introduction);
    }

    void updateStage(CreateStage stage) {
        this.stage = stage;
        headerText.setText(stage.header);
        // The left button reads Cancel only at the start; everywhere else it reads Retry.
        footerLeftButton.setText(stage == CreateStage.Introduction ? R.string.cancel : R.string.lockpattern_retry);
        footerLeftButton.setEnabled(true);
        footerRightButton.setText(stage.firstChoice ? R.string.lockpattern_continue : R.string.lockpattern_confirm);
        // Enabled only in the two stages where onClickEvent acts on the right button.
        footerRightButton.setEnabled(stage == CreateStage.FirstChoiceValid || stage == CreateStage.ChoiceConfirmed);
        lockPatternView.setEnabled(stage.patternEnabled);
        if (stage == CreateStage.ChoiceTooShort || stage == CreateStage.ConfirmWrong) {
            lockPatternView.setDisplayMode(DisplayMode.Wrong);
            // The wrong drawing stays visible for 2 s before clearPatternTask runs, and each such
            // stage posts its own task.
            lockPatternView.postDelayed(clearPatternTask, 2000);
        } else if (stage == CreateStage.Introduction || stage == CreateStage.NeedToConfirm) {
            // Each fresh drawing, first or confirming, starts on an empty grid.
            lockPatternView.clearPattern();
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                if (stage == CreateStage.Introduction) {
                    finish();
                } else {
                    // Dropping the first pattern means the next valid drawing becomes the new
                    // first choice.
                    chosenPattern = null;
                    updateStage(CreateStage.Introduction);
                }
                break;
            case R.id.right_btn:
                if (stage == CreateStage.FirstChoiceValid) {
                    updateStage(CreateStage.NeedToConfirm);
                } else if (stage == CreateStage.ChoiceConfirmed) {
                    // The first drawing is the one saved; the confirming drawing only had to match
                    // it.
                    AppLockApplication.getInstance().getLockManager().savePattern(chosenPattern);
                    passwordSaved(this);
                }
                break;
            case R.id.btn_use_pin:
                // Passing the whole intent carries change_flag, so PIN creation ends the same way
                // this screen would.
                startActivity(new Intent(this, NumberCreateActivity.class).putExtras(getIntent()));
                finish();
                break;
        }
    }

    /**
     * Turns the lock on, then returns (a change) or opens the main screen, which asks for the
     * security question.
     */
    static void passwordSaved(Activity activity) {
        LockManager.setEnabled(true);
        if (!activity.getIntent().getBooleanExtra("change_flag", false)) {
            // Only on first setup; a change of password leaves the security question as it is.
            AppLockApplication.getInstance().setNeedSecretConfig(true);
            activity.startActivity(new Intent(activity, LockMainActivity.class));
        }
        activity.finish();
    }
}
