package com.fendenor.applock.image;

/**
 * Rounds a size for display to two decimals.
 */
public class SizeFormatter {

    public static float format(float value) {
        // Rounds half up to two places: 1.236 gives 1.24. The float may not hold the result
        // exactly.
        return Math.round(value * 100.0f) / 100.0f;
    }
}
