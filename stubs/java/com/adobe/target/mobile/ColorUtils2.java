// Stand-in for a class of the Adobe Target visual editor library that the partial
// com.adobe.target.mobile sources use but the tree lacks; only the members those sources call.
package com.adobe.target.mobile;

import android.graphics.Color;

final class ColorUtils2 {

    private ColorUtils2() {
    }

    static boolean isValidColor(final String color) {
        if (color == null) {
            return false;
        }
        try {
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    static int parseColor(final String color) {
        return Color.parseColor(color);
    }

    /** "#RRGGBB" of the colour, alpha left out. */
    static String toHexColor(final int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    /** "#AARRGGBB" of the colour. */
    static String toHexString(final int color) {
        return String.format("#%08X", color);
    }
}
