package com.fendenor.applock.image;

import com.fendenor.applock.AppLockApplication;
import com.fendenor.applock.LockPreferences;

import java.util.List;

/**
 * The lock's own settings: the password and its kind, and the switches that the lock screens
 * share. They live in LockPreferences' store.
 */
public class LockManager {

    private static AppLockApplication context() {
        return AppLockApplication.getInstance();
    }

    /**
     * The saved password: the digest of the PIN, or of the pattern's cells.
     */
    public static String getPassword() {
        // An empty string means no password is saved.
        return LockPreferences.getStringPref(context(), "lock_password", "");
    }

    /**
     * Defaults to false, so with no saved kind the lock counts as a pattern.
     */
    public static boolean isNumberLock() {
        return LockPreferences.getBooleanPref(context(), "lock_is_number", false);
    }

    /**
     * Saves a password of either kind; the plain text is never stored.
     */
    public void savePassword(String plain, boolean numberLock) {
        // Both the digest and the kind are replaced, so saving a pattern turns number lock off.
        LockPreferences.setStringPref(context(), "lock_password", PasswordEncryptor.encrypt(plain));
        LockPreferences.setBooleanPref(context(), "lock_is_number", numberLock);
    }

    public void savePattern(List cells) {
        // The pattern is stored as text, so PINs and patterns share one digest check.
        savePassword(patternToString(cells), false);
    }

    public boolean checkPattern(List cells) {
        // False for a number lock or when no password is saved, so no pattern matches an unset
        // password.
        return cells != null && !isNumberLock() && !getPassword().isEmpty()
                && PasswordEncryptor.encrypt(patternToString(cells)).equals(getPassword());
    }

    /**
     * Each cell's text followed by ';': cells A and B give "A;B;". Order counts, so the same cells
     * drawn in reverse do not match.
     */
    private static String patternToString(List cells) {
        StringBuilder builder = new StringBuilder();
        for (Object cell : cells) {
            builder.append(cell).append(';');
        }
        return builder.toString();
    }

    public static boolean isEnabled() {
        // Off until set.
        return LockPreferences.getBooleanPref(context(), "lock_enabled", false);
    }

    public static void setEnabled(boolean enabled) {
        LockPreferences.setBooleanPref(context(), "lock_enabled", enabled);
    }

    /**
     * Set when the next lock request is to be skipped once.
     */
    public static boolean isLockSkipped() {
        return LockPreferences.getBooleanPref(context(), "lock_skipped", false);
    }

    public static void setLockSkipped(boolean skipped) {
        LockPreferences.setBooleanPref(context(), "lock_skipped", skipped);
    }

    /**
     * The check screen's box: leave visitor mode when the owner opens the app.
     */
    public static boolean isUserCheckEnabled() {
        // Defaults to true.
        return LockPreferences.getBooleanPref(context(), "user_check", true);
    }

    public static void setUserCheckEnabled(boolean enabled) {
        LockPreferences.setBooleanPref(context(), "user_check", enabled);
    }

    /**
     * Lives as long as the process: a restart or a killed process runs no LockService.onDestroy.
     */
    private static boolean serviceStarted;

    public static boolean isServiceStarted() {
        return serviceStarted;
    }

    public static void setServiceStarted(boolean started) {
        serviceStarted = started;
    }

    public static boolean isUserHelpNeeded() {
        // Defaults to true, so help shows until it is turned off.
        return LockPreferences.getBooleanPref(context(), "user_help", true);
    }

    public static void setUserHelpEnabled(boolean enabled) {
        LockPreferences.setBooleanPref(context(), "user_help", enabled);
    }
}
