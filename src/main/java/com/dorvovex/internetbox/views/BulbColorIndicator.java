/*
 * Compound layout showing a single ImageView whose tint marks a bulb's colour. Every constructor
 * inflates the layout into this view and binds the image field, so the setters can tint it at
 * once. setColorForBulb converts the device's BulbColor to an RGB int first, while setColor takes
 * one directly.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.ColorUtils;
import com.weldenor.redisconnectionlibrary.models.data.colors.BulbColor;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;

public class BulbColorIndicator extends LinearLayout {
    @BindView(R.id.bulb_color)          protected ImageView     bulbColor;

    public BulbColorIndicator(Context context) {
        super(context);
        init();
    }

    public BulbColorIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BulbColorIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){

        // Inflating with this as root attaches the layout's children to this LinearLayout, and the
        // returned root is where binding looks up bulb_color.
        final View view = inflate(getContext(), R.layout.view_bulb_color_indicator, this);
        ButterKnife.bind(this, view);
    }

    public void setColorForBulb(DeviceBulb bulbDevice){
        BulbColor bc = bulbDevice.getBulbColor();
        int rgb = ColorUtils.convertBulbColorToRGBNoOpaque(bc);
        bulbColor.setColorFilter(rgb);
    }

    public void setColor(int rgb){
        bulbColor.setColorFilter(rgb);
    }
}
