/*
 * Epoxy row for an LED brightness slider: bind shows the title, sets the seek bar from the stored
 * brightness scaled down by 10, and forwards user drags to seekbarListener scaled back up; unbind
 * removes the seek bar callback so a recycled row stops reporting to this model.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.util.LedBrightnessSeekBarChangeListener;

public abstract class SimpleLedBrightnessModel extends EpoxyModelWithHolder<SimpleLedBrightnessModel.LedBrightnessHolder> {
    /**
     * Integer division maps brightness to seek bar steps; e.g. brightness 75 shows as step 7, and
     * dragging to 7 reports 70, always a multiple of 10.
     */
    private static final int MULTIPLIER = 10;

    int brightness;

    String title;

    boolean isIBBrightness;

    LedBrightnessSeekBarChangeListener seekbarListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_simple_ledbrightness;
    }

    @Override
    public void bind(LedBrightnessHolder holder) {
        // A null title leaves whatever text the view already shows.
        if (title != null) {
            holder.titleView.setText(title);
        }
        holder.progress.setProgress(brightness / MULTIPLIER);
        holder.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) { // only react to changes made by the user
                    seekbarListener.onBrightnessProgressChanged(progress * MULTIPLIER);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Hide separator line for the IB LED.
        holder.separator.setVisibility(isIBBrightness ? View.GONE : View.VISIBLE);
    }

    @Override
    public void unbind(LedBrightnessHolder holder) {
        // Without this, a recycled holder would keep calling the listener of the model it last
        // showed.
        holder.progress.setOnSeekBarChangeListener(null);
    }

    static class LedBrightnessHolder extends BaseEpoxyHolder {

        @BindView(R.id.device_details_name_title) TextView titleView;
        @BindView(R.id.device_details_led_brightness) SeekBar progress;
        @BindView(R.id.device_details_border) View separator;
    }
}
