/*
 * Image button whose layered tint follows the finger. A down event sets the pressed flag, and an
 * up, outside or cancel event clears it. Both go through setButtonIsPressedState, so the image is
 * rebuilt only when the flag changes.
 */
package com.weldenor.commonutilityandroid.view.buttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class MultiLayerImageButton extends AbstractMultiLayerImageButton {

    public MultiLayerImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    setButtonIsPressedState(true);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                case MotionEvent.ACTION_CANCEL:
                    setButtonIsPressedState(false);
                    break;
            }

            // Returning false leaves the event unconsumed, so normal click handling still runs.
            return false;
        });
    }

    @Override
    public MultiLayerImageButton setLayer(LayerLevel layerLevel, @DrawableRes Integer drawableId, @ColorRes Integer tintId, @ColorRes Integer pressedTintId, @ColorRes Integer disabledTintId) {
        return (MultiLayerImageButton)super.setLayer(layerLevel, drawableId, tintId, pressedTintId, disabledTintId);
    }
}
