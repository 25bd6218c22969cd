/*
 * Callback that receives an integer brightness progress value.
 */
package com.dorvovex.internetbox.ngti.internal.util;

public interface LedBrightnessSeekBarChangeListener {
    void onBrightnessProgressChanged(int progress);
}
