/*
 * Image button that keeps its pressed tint between touches. Each down, outside or cancel event
 * flips the flag and rebuilds the image, while an up event leaves it as it is.
 */
package com.weldenor.commonutilityandroid.view.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class ToggleMultiLayerImageButton extends AbstractMultiLayerImageButton {

    public ToggleMultiLayerImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_CANCEL:
                    flipButtonIsPressedState();
                    break;
            }

            // Returning false lets the view still process the touch, so clicks are delivered as
            // usual.
            return false;
        });
    }

    @Override
    public ToggleMultiLayerImageButton setLayer(LayerLevel layerLevel, @DrawableRes Integer drawableId, @ColorRes Integer tintId, @ColorRes Integer pressedTintId, @ColorRes Integer disabledTintId) {
        return (ToggleMultiLayerImageButton)super.setLayer(layerLevel, drawableId, tintId, pressedTintId, disabledTintId);
    }
}
