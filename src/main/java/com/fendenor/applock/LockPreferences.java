/*
 * Wraps one private SharedPreferences file named "lockconfig" in static getters and setters. Every
 * method calls ensurePreferences first, which loads the file once and caches it for all later
 * calls. Typed accessors hold lock and visitor state, leave-time text, a security answer and two
 * parallel sets of password-attempt records, one for the user password and one for the last app.
 * Generic accessors reach any key in the same file. Writes use apply, so they show in memory at
 * once and reach disk asynchronously.
 */
package com.fendenor.applock;

import android.content.Context;
import android.content.SharedPreferences;

import com.dotools.applock.R;
import com.fendenor.applock.image.ToastUtils;

/**
 * Preference storage for the application.
 */
public class LockPreferences {

    /**
     * Null until the first accessor runs, then shared by every method for the rest of the process.
     */
    private static SharedPreferences preferences = null;

    /**
     * Only the context passed on the first call is used to load the file, and later contexts are
     * ignored.
     */
    private static void ensurePreferences(Context context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(
                    "lockconfig", Context.MODE_PRIVATE);
        }
    }

    /**
     * Reads false whenever the key has never been written.
     */
    public static boolean getUnlockState(Context context) {
        ensurePreferences(context);
        return preferences.getBoolean("unlock_state", false);
    }

    /**
     * Check if visitor mode is enabled.
     *
     * @param context Context
     * @return Whether visitor mode is on
     */
    public static boolean getVisitorState(Context context) {
        ensurePreferences(context);
        return preferences.getBoolean("visitor_state", false);
    }

    /**
     * Enable or disable visitor mode
     *
     * @param context Context
     * @param value Visitor mode enabled flag
     */
    public static void setVisitorState(Context context, boolean value) {
        ensurePreferences(context);

        // tell the user about the new mode
        ToastUtils.show(value ? R.string.toast_user_open : R.string.toast_user_close);

        // The toast is shown before the value is stored, and it is shown even when the value does
        // not change.
        preferences.edit().putBoolean("visitor_state", value).apply();
    }

    public static boolean getAppLockState(Context context) {
        ensurePreferences(context);
        // App lock reads as on until something stores false.
        return preferences.getBoolean("applock_state", true);
    }

    public static void setAppLockState(Context context, boolean value) {
        ensurePreferences(context);
        preferences.edit().putBoolean("applock_state", value).apply();
    }

    public static boolean getAllowLeaveFlag(Context context) {
        ensurePreferences(context);
        // The key strings are what is on disk, so changing their spelling would make existing
        // installs fall back to the default.
        return preferences.getBoolean("allow_leave_ament", false);
    }

    public static void setAllowLeaveFlag(Context context, boolean value) {
        ensurePreferences(context);
        preferences.edit().putBoolean("allow_leave_ament", value).apply();
    }

    public static void setAllowLeaveTime(Context context, String value) {
        ensurePreferences(context);
        // Stored as text; AppInitTask writes a string resource here on the first run.
        preferences.edit().putString("allow_leave_time", value).apply();
    }

    public static String getAllowLeaveTime(Context context) {
        ensurePreferences(context);
        return preferences.getString("allow_leave_time", "");
    }

    public static String getSecurityAnswer(Context context) {
        ensurePreferences(context);
        return preferences.getString("security_answer", "");
    }

    /**
     * The answer is stored exactly as passed, with no change made in this class.
     */
    public static void setSecurityAnswer(Context context, String value) {
        ensurePreferences(context);
        preferences.edit().putString("security_answer", value).apply();
    }

    public static void setUserEnterCorrectPwd(Context context, boolean value) {
        ensurePreferences(context);
        preferences.edit().putBoolean("user_enter_corrent_pwd", value).apply();
    }

    public static boolean getUserEnterCorrectPwd(Context context) {
        ensurePreferences(context);
        // Defaults to true, so a user with no recorded attempt counts as having entered the right
        // password.
        return preferences.getBoolean("user_enter_corrent_pwd", true);
    }

    public static long getUserEnterPwdLeaveDate(Context context) {
        ensurePreferences(context);
        // Defaults to 0 when no leave date has been stored.
        return preferences.getLong("user_enterpwd_leaver_date", 0);
    }

    public static void setUserEnterPwdLeaveDate(Context context, long value) {
        ensurePreferences(context);
        preferences.edit().putLong("user_enterpwd_leaver_date", value).apply();
    }

    public static int getUserEnterPwdErrorCount(Context context) {
        ensurePreferences(context);
        // The user-password count, delay and leave date keep the "user_" key prefix, apart from
        // the last-app records below.
        return preferences.getInt("user_enter_pwd_errorcount", 0);
    }

    public static void setUserEnterPwdErrorCount(Context context, int value) {
        ensurePreferences(context);
        preferences.edit().putInt("user_enter_pwd_errorcount", value).apply();
    }

    public static void setUserEnterPwdDelayTime(Context context, int value) {
        ensurePreferences(context);
        preferences.edit().putInt("user_enterpwd_delay_time", value).apply();
    }

    public static int getUserEnterPwdDelayTime(Context context) {
        ensurePreferences(context);
        return preferences.getInt("user_enterpwd_delay_time", 0);
    }

    /**
     * This last-app group mirrors the user-password group, each value with its own key and the
     * same default.
     */
    public static boolean getLastAppEnterCorrectPwd(Context context) {
        ensurePreferences(context);
        return preferences.getBoolean("lastapp_enter_corrent_pwd", true);
    }

    public static void setLastAppEnterCorrectPwd(Context context, boolean value) {
        ensurePreferences(context);
        preferences.edit().putBoolean("lastapp_enter_corrent_pwd", value).apply();
    }

    public static long getLastAppEnterPwdLeaveDate(Context context) {
        ensurePreferences(context);
        return preferences.getLong("lastapp_enterpwd_leaver_date", 0);
    }

    public static void setLastAppEnterPwdLeaveDate(Context context, long value) {
        ensurePreferences(context);
        preferences.edit().putLong("lastapp_enterpwd_leaver_date", value).apply();
    }

    public static int getLastEnterPwdErrorCount(Context context) {
        ensurePreferences(context);
        // This key starts with "last_", not "lastapp_" like its neighbours, so lookups must use it
        // exactly as written.
        return preferences.getInt("last_enter_pwd_errorcount", 0);
    }

    public static void setLastEnterPwdErrorCount(Context context, int value) {
        ensurePreferences(context);
        preferences.edit().putInt("last_enter_pwd_errorcount", value).apply();
    }

    public static int getLastAppEnterPwdDelayTime(Context context) {
        ensurePreferences(context);
        return preferences.getInt("lastapp_enterpwd_delay_time", 0);
    }

    public static void setLastAppEnterPwdDelayTime(Context context, int value) {
        ensurePreferences(context);
        preferences.edit().putInt("lastapp_enterpwd_delay_time", value).apply();
    }

    public static void setAutoRecordPic(Context context, boolean value) {
        ensurePreferences(context);
        preferences.edit().putBoolean("auto_auto_record_pic", value).apply();
    }

    public static boolean getAutoRecordPic(Context context) {
        ensurePreferences(context);
        // Picture recording defaults to on when never stored.
        return preferences.getBoolean("auto_auto_record_pic", true);
    }

    public static void setPlayWarningSound(Context context, boolean value) {
        ensurePreferences(context);
        preferences.edit().putBoolean("play_warnning_sound", value).apply();
    }

    public static boolean getPlayWarningSound(Context context) {
        ensurePreferences(context);
        // The warning sound defaults to on when never stored.
        return preferences.getBoolean("play_warnning_sound", true);
    }

    public static void setRetryMsgSize(Context context, int value) {
        ensurePreferences(context);
        preferences.edit().putInt("retry_msg_size", value).apply();
    }

    public static int getRetryMsgSize(Context context) {
        ensurePreferences(context);
        return preferences.getInt("retry_msg_size", 0);
    }

    /**
     * The generic accessors share keys with the typed ones; AppInitTask reads "appIsInstance"
     * through getBooleanPref. SharedPreferences throws ClassCastException if a key was stored
     * under a different type than the one requested.
     */
    public static long getLongPref(Context context, String key, long def) {
        ensurePreferences(context);
        return preferences.getLong(key, def);
    }

    public static void setLongPref(Context context, String key, long value) {
        ensurePreferences(context);
        preferences.edit().putLong(key, value).apply();
    }

    public static boolean getBooleanPref(Context context, String key, boolean def) {
        ensurePreferences(context);
        return preferences.getBoolean(key, def);
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        ensurePreferences(context);
        preferences.edit().putBoolean(key, value).apply();
    }

    public static int getIntPref(Context context, String key, int def) {
        ensurePreferences(context);
        return preferences.getInt(key, def);
    }

    public static void setIntPref(Context context, String key, int value) {
        ensurePreferences(context);
        preferences.edit().putInt(key, value).apply();
    }

    public static String getStringPref(Context context, String key, String def) {
        ensurePreferences(context);
        return preferences.getString(key, def);
    }

    public static void setStringPref(Context context, String key, String value) {
        ensurePreferences(context);
        preferences.edit().putString(key, value).apply();
    }

}
