package com.fendenor.applock.ui.activity;

/**
 * What a PIN entry gives: the right password, a wrong one, or not yet four digits.
 */
enum PasswordCheckResult {
    /**
     * CONTINUE means keep taking digits; neither SUCCESS nor ERROR is decided yet.
     */
    SUCCESS, ERROR, CONTINUE
}
