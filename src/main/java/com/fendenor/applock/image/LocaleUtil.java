/*
 * Tells whether the default locale's language is Chinese, whatever the region.
 */
package com.fendenor.applock.image;

import java.util.Locale;

public class LocaleUtil {

    public static boolean isChinese() {
        return Locale.getDefault().getLanguage().equals(Locale.CHINESE.getLanguage());
    }
}
