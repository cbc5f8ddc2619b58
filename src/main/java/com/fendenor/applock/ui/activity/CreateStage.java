package com.fendenor.applock.ui.activity;

import com.dotools.applock.R;

/**
 * The steps of GestureCreateActivity: the header shown, whether the right button reads Continue
 * (else Confirm) and whether the pattern takes input.
 */
enum CreateStage {
    Introduction(R.string.lockpattern_recording_intro, true, true),
    ChoiceTooShort(R.string.lockpattern_too_short, true, true),
    /**
     * The pattern stays locked until Continue or Retry.
     */
    FirstChoiceValid(R.string.lockpattern_recorded, true, false),
    NeedToConfirm(R.string.lockpattern_need_confirm, false, true),
    ConfirmWrong(R.string.lockpattern_confirm_wrong, true, true),
    /**
     * Pattern locked and Confirm enabled; the next click saves.
     */
    ChoiceConfirmed(R.string.lockpattern_confirmed, false, false);

    final int header;
    final boolean firstChoice;
    final boolean patternEnabled;

    CreateStage(int header, boolean firstChoice, boolean patternEnabled) {
        this.header = header;
        this.firstChoice = firstChoice;
        this.patternEnabled = patternEnabled;
    }
}
