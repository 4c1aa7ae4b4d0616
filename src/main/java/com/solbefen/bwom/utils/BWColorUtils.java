/*
 * Derives shades of a base ARGB color by subtracting a fraction from the red and green channels.
 * Each public method supplies its own table of fractions, and the alpha and blue channels are
 * carried over.
 */
package com.solbefen.bwom.utils;

import android.graphics.Color;

public class BWColorUtils {
    private static final double[] DARKER_COLOR = new double[]{0.467, 0.498, 0.521};
    private static final double[] MEDIUM_COLOR = new double[]{0.384, 0.411, 0.521};
    private static final double[] LIGHT_COLOR = new double[]{0.102, 0.149, 1};

    /**
     * Each red and green channel is scaled to the range 0 to 1, reduced by the table entry,
     * clamped to that range and scaled back, then truncated. For example, red 200 with
     * DARKER_COLOR gives 200/255 - 0.467 ≈ 0.317, and 0.317 × 255 ≈ 80.9, which truncates to 80.
     * Green 100 gives 0.392 - 0.498 < 0, which clamps to 0.
     */
    private static int getColorFromColor(int colorInt, double[] colors) {
        return Color.argb(
                Color.alpha(colorInt),
                (int) (255 * Math.max(Math.min(Color.red(colorInt) / 255d - colors[0], 1), 0)),
                (int) (255 * Math.max(Math.min(Color.green(colorInt) / 255d - colors[1], 1), 0)),
                (int) (255 * Math.min(Color.blue(colorInt) / 255d, 1))
        );
    }

    public static int getDarkerColorFromColor(int colorInt) {
        return getColorFromColor(colorInt, DARKER_COLOR);
    }

    public static int getMediumColorFromColor(int colorInt) {
        return getColorFromColor(colorInt, MEDIUM_COLOR);
    }

    public static int getLightColorFromColor(int colorInt) {
        return getColorFromColor(colorInt, LIGHT_COLOR);
    }
}
