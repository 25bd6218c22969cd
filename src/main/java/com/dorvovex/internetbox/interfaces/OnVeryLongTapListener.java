package com.dorvovex.internetbox.interfaces;

/**
 * It is a tap with a duration between {@link android.view.ViewConfiguration#LONG_PRESS_TIMEOUT} and  {@link android.view.ViewConfiguration#LONG_PRESS_TIMEOUT} * VERY_LONG_PRESS_TIMEOUT_MULTIPLY
 */
public interface OnVeryLongTapListener {

    /**
     * Called once a touch has lasted into the very-long-tap range described above.
     */
    void onVeryLongTap();
}
