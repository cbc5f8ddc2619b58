// Local replacement for the material design library's unit utility (stand-in; no registry serves it).
package com.gc.materialdesign.utils;

import android.content.res.Resources;

public class Utils {

    /** Density-independent pixels to pixels. */
    public static int dpToPx(int dp, Resources resources) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
