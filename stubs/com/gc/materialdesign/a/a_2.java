// Local replacement for the material design library's unit utility (stand-in; no registry serves it).
package com.gc.materialdesign.a;

import android.content.res.Resources;

public class a_2 {

    /** Density-independent pixels to pixels. */
    public static int a(int dp, Resources resources) {
        return Math.round(dp * resources.getDisplayMetrics().density);
    }
}
