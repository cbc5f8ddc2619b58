/*
 * Runs two-step pattern recording on GestureCreateActivity as a stage machine held in the
 * activity's stage field. A first pattern is accepted only in Introduction, ChoiceTooShort or
 * ConfirmWrong. Under four points it moves to ChoiceTooShort; otherwise a copy is kept as
 * chosenPattern and the stage becomes FirstChoiceValid. In NeedToConfirm the new pattern is
 * compared with chosenPattern, which picks ChoiceConfirmed or ConfirmWrong, and the activity's
 * updateStage handles each change.
 */
package com.fendenor.applock.ui.activity;

import com.dotools.applock.R;
import com.fendenor.applock.ui.widget.PatternListener;

import java.util.ArrayList;
import java.util.List;

class GestureCreateListener implements PatternListener {

    final GestureCreateActivity activity;

    GestureCreateListener(
            GestureCreateActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Runs at the start of each stroke and disables both footer buttons while the pattern is
     * drawn.
     */
    private void updateStatusViews() {
        this.activity.headerText.setText(R.string.lockpattern_recording_inprogress);
        this.activity.footerRightButton.setEnabled(false);
        this.activity.footerLeftButton.setEnabled(false);
    }

    @Override
    public void onPatternCleared() {
        this.activity.lockPatternView.removeCallbacks(this.activity.clearPatternTask);
    }

    @Override
    public void onPatternDetected(
            List pattern) {
        if (pattern != null) {
            if (this.activity.stage != CreateStage.NeedToConfirm) {
                if (this.activity.stage != CreateStage.Introduction &&
                        this.activity.stage != CreateStage.ChoiceTooShort &&
                        this.activity.stage != CreateStage.ConfirmWrong) {
                    // Any other stage, such as FirstChoiceValid or ChoiceConfirmed, means input
                    // came when none was expected, and the code throws.
                    throw new IllegalStateException(
                            "Unexpected stage " + this.activity.stage
                                    + " when entering the pattern.");
                }
                if (pattern.size() < 4) {
                    this.activity.updateStage(CreateStage.ChoiceTooShort);
                } else {
                    // A copy is kept so later changes to the list passed in cannot alter the saved
                    // choice.
                    this.activity.chosenPattern = new ArrayList(pattern);
                    this.activity.updateStage(CreateStage.FirstChoiceValid);
                }
            } else {
                if (this.activity.chosenPattern == null) {
                    throw new IllegalStateException("null chosen pattern in stage 'need to confirm");
                }
                // List equality compares points in order, so the same points drawn in another
                // order count as wrong.
                if (this.activity.chosenPattern.equals(pattern)) {
                    this.activity.updateStage(CreateStage.ChoiceConfirmed);
                } else {
                    this.activity.updateStage(CreateStage.ConfirmWrong);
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
        this.activity.lockPatternView.removeCallbacks(this.activity.clearPatternTask);
        this.updateStatusViews();
    }
}
