/*
 * Checks a drawn unlock pattern on GestureCheckActivity against the LockManager held by
 * AppLockApplication and drives the activity's failure state. A match opens GestureCreateActivity
 * in change mode or, otherwise, opens LockMainActivity after marking the app unlocked, and then
 * finishes the screen. A miss of four or more points raises the shared failCount and shows how
 * many tries remain. From three failures on, each miss records a LookMyPrivate entry and may take
 * a photo and play a warning sound. At five failures the activity's lockoutTask is posted instead
 * of the usual delayed dismissTask.
 */
package com.fendenor.applock.ui.activity;

import android.content.Intent;

import com.dotools.applock.R;
import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;
import com.fendenor.applock.data.LookMyPrivate;
import com.fendenor.applock.ui.widget.DisplayMode;
import com.fendenor.applock.ui.widget.PatternListener;
import com.fendenor.applock.image.LockManager;
import com.fendenor.applock.image.ToastUtils;

import java.util.Date;
import java.util.List;

class GestureCheckListener implements PatternListener {

    final GestureCheckActivity activity;

    GestureCheckListener(
            GestureCheckActivity activity) {
        super();
        this.activity = activity;
    }

    private void resetPatternState() {
    }

    @Override
    public void onPatternCleared() {
        // Once the pattern is cleared, the pending delayed clear is no longer needed and is
        // cancelled.
        this.activity.lockPatternView.removeCallbacks(
                this.activity.dismissTask);
    }

    @Override
    public void onPatternDetected(
            List pattern) {
        // A null pattern is ignored and changes no state.
        if (pattern != null) {
            if (AppLockApplication.getInstance().getLockManager().checkPattern(pattern)) {
                this.activity.lockPatternView.setDisplayMode(
                        DisplayMode.Correct);
                this.activity.passwordChanging = true;
                this.activity.noLockout = true;
                if (this.activity.changePassword) {
                    Intent intent = new Intent(
                            this.activity,
                            GestureCreateActivity.class);
                    intent.putExtra("change_flag", true);
                    this.activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(
                            this.activity,
                            LockMainActivity.class);
                    // Visitor state is switched off only when it is on and LockManager reports
                    // that user checking is enabled.
                    if (LockPreferences.getVisitorState(
                                    this.activity) && LockManager.isUserCheckEnabled()) {
                        LockPreferences.setVisitorState(this.activity, false);
                    }

                    AppLockApplication.getInstance().setAppUnlocked(true);
                    this.activity.startActivity(intent);
                }
                this.activity.finish();
            } else {
                this.activity.noLockout = false;
                this.activity.lockPatternView.setDisplayMode(
                        DisplayMode.Wrong);
                if (pattern.size() >= 4) {
                    this.activity.failCount = this.activity.failCount + 1;
                    // Tries left: a failCount of 3 gives 2, and a failCount of 5 gives 0 with the
                    // wait toast. Above 5 the value is negative and no hint is shown.
                    int count = 5 - this.activity.failCount;
                    if (count >= 0) {
                        if (count == 0) {
                            // The wait in minutes is the lockDurations entry at failIndex divided
                            // by 1000 and then by 60, so 60000 shows 1.
                            ToastUtils.show(String.format(
                                    this
                                            .activity
                                            .getResources()
                                            .getString(
                                                    R.string.password_error_wait),
                                    this.activity.lockDurations[this.activity.failIndex] / 1000 / 60));
                        }
                        this.activity.textHint.setText(String.format(
                                this.activity.getResources().getString(
                                        R.string.password_error_count),
                                count));
                        this.activity.textHint.setTextColor(
                                this.activity.getResources().getColor(
                                        R.color.text_red));
                        this.activity.textHint.startAnimation(
                                this.activity.shakeAnim);
                    }
                } else {
                    // Patterns under four points only show a toast and do not add to failCount,
                    // but the checks below still run on the current count.
                    ToastUtils.show(R.string.password_short);
                }
                if (this.activity.failCount >= 3) {
                    // The entry takes its id from the insert, and the same object is handed to
                    // picCapture so the photo can be linked to it.
                    LookMyPrivate prove = new LookMyPrivate();
                    prove.setLookDate(new Date());
                    prove.setResolver("com.dotools.applock");
                    prove.setId(this.activity.lookMyPrivateManager.insert(prove));
                    if (LockPreferences.getAutoRecordPic(this.activity) && this.activity.picCapture != null) {
                        this.activity.picCapture.lookMyPrivate = prove;
                        this.activity.picCapture.takePicture();
                    }
                    if (LockPreferences.getPlayWarningSound(
                                    this.activity)) {
                        this.activity.warningSoundPlayer.play();
                    }
                }
                if (this.activity.failCount >= 5) {
                    // At five or more failures the lockout runs on the activity's handler after 2
                    // seconds; below that, the pattern view clears itself after 2 seconds.
                    this.activity.handler.postDelayed(
                            this.activity.lockoutTask,
                            2000L);
                } else {
                    this.activity.lockPatternView.postDelayed(
                            this.activity.dismissTask,
                            2000L);
                }
            }
        }
    }

    @Override
    public void onPatternProgress(
            List pattern) {
    }

    @Override
    public void onPatternStart() {
        // Starting a new pattern cancels any delayed clear, so fresh input is not wiped while it
        // is being drawn.
        this.activity.lockPatternView.removeCallbacks(
                this.activity.dismissTask);
        this.resetPatternState();
    }
}
