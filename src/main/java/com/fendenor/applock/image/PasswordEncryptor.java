package com.fendenor.applock.image;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One-way digests for stored secrets, and the clock format of the time rules.
 */
public class PasswordEncryptor {

    /**
     * The SHA-256 digest of the text, as lower-case hex.
     */
    public static String encrypt(String text) {
        try {
            // UTF-8 fixes the bytes, so the same text gives the same digest on every device.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // & 0xff keeps bytes above 127 positive. Each byte gives two hex digits, 64 in
                // all.
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String formatTime(long time) {
        // 24-hour clock in the device's time zone.
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(time));
    }
}
