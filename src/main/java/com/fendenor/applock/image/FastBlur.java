package com.fendenor.applock.image;

import android.graphics.Bitmap;

/**
 * A box blur in two passes, rows then columns, for the unlock screen's background.
 */
public class FastBlur {

    /**
     * Blurs the bitmap itself when canReuse is set and it is mutable, otherwise a copy.
     */
    public static Bitmap blur(Bitmap source, int radius, boolean canReuse) {
        // With canReuse, the caller's bitmap is changed in place. A copy is mutable ARGB_8888, as
        // setPixels needs.
        Bitmap bitmap = canReuse && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // A radius under 1 returns the pixels unchanged, but still as a copy when the source could
        // not be reused.
        if (radius < 1) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel: a 1000x1000 bitmap takes 4 MB here.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            pass(pixels, y * width, 1, width, radius);
        }
        // The columns read the row-blurred pixels, so together the two passes average a square
        // box.
        for (int x = 0; x < width; x++) {
            pass(pixels, x, width, height, radius);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each of count pixels, step apart from start, with its neighbours within radius.
     */
    private static void pass(int[] pixels, int start, int step, int count, int radius) {
        // The line is copied first, so each average uses unblurred neighbours and not values
        // already written.
        int[] line = new int[count];
        for (int i = 0; i < count; i++) {
            line[i] = pixels[start + i * step];
        }
        for (int i = 0; i < count; i++) {
            // Near the ends the window is clipped and n shrinks: with radius 2, pixel 0 averages
            // pixels 0 to 2, n = 3.
            int from = Math.max(0, i - radius);
            int to = Math.min(count - 1, i + radius);
            int a = 0, r = 0, g = 0, b = 0;
            for (int j = from; j <= to; j++) {
                int c = line[j];
                // >>> keeps alpha unsigned. The other channels are masked to 0..255.
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            int n = to - from + 1;
            // Integer division rounds each channel down.
            pixels[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
        }
    }
}
