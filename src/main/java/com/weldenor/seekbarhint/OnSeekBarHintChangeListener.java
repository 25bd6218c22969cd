package com.weldenor.seekbarhint;

import android.widget.SeekBar;

/**
 * SeekBar listener that also gives the hint text shown above the thumb while it is dragged. Every
 * method has a default, so a listener overrides only what it needs.
 */
public interface OnSeekBarHintChangeListener extends SeekBar.OnSeekBarChangeListener {

    /**
     * Text of the hint for the given progress; the progress itself by default.
     */
    default String onHintTextChanged(SeekBarHint seekBarHint, int progress) {
        return String.valueOf(progress);
    }

    @Override
    default void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    default void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    default void onStopTrackingTouch(SeekBar seekBar) {
    }
}
