/*
 * Draws an image button as a stack of up to five drawables, each with its own normal, pressed and
 * disabled tint read from the MultiLayerImageButton styleable attributes. The constructor fills
 * the layers array before building the image, so setupLayout always finds all five Layer objects.
 * Each change to the pressed flag, selection or enabled state rebuilds a new LayerDrawable from
 * the tinted layers. setLayer only edits the stored layer, and the image changes on the next
 * rebuild, such as reload().
 */
package com.weldenor.commonutilityandroid.view.buttons;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

import com.weldenor.commonutilityandroid.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;
import com.weldenor.commonutilityandroid.view.extended.ExImageButton;

import java.util.ArrayList;

public abstract class AbstractMultiLayerImageButton extends ExImageButton {

    /**
     * Per-level settings: the drawable, which is null when none was given and is then skipped by
     * setupLayout, plus the tint colors for the normal, pressed and disabled states.
     */
    class Layer {
        Drawable drawable;
        int tint;
        int pressedTint;
        int disabledTint;

        Layer(Drawable drawable, int tint, int pressedTint, int disabledTint) {
            this.drawable = drawable;
            this.tint = tint;
            this.pressedTint = pressedTint;
            this.disabledTint = disabledTint;
        }
    }

    /**
     * Each constant's ordinal indexes layers and the four attribute-id arrays, so the constant
     * order must match the array order. BOTTOM, at ordinal 0, is drawn underneath in the
     * LayerDrawable.
     */
    public enum LayerLevel {
        BOTTOM(),
        LOWER(),
        MIDDLE(),
        HIGHER(),
        TOP()
    }

    private static final int[] drawableAttrsIds = new int[]{R.styleable.MultiLayerImageButton_bottomDrawable,
            R.styleable.MultiLayerImageButton_lowerDrawable, R.styleable.MultiLayerImageButton_middleDrawable,
            R.styleable.MultiLayerImageButton_higherDrawable, R.styleable.MultiLayerImageButton_topDrawable};
    private static final int[] tintAttrsIds = new int[]{R.styleable.MultiLayerImageButton_bottomDrawableTint,
            R.styleable.MultiLayerImageButton_lowerDrawableTint, R.styleable.MultiLayerImageButton_middleDrawableTint,
            R.styleable.MultiLayerImageButton_higherDrawableTint, R.styleable.MultiLayerImageButton_topDrawableTint};
    private static final int[] pressedTintAttrsIds = new int[]{R.styleable.MultiLayerImageButton_pressedBottomDrawableTint,
            R.styleable.MultiLayerImageButton_pressedLowerDrawableTint, R.styleable.MultiLayerImageButton_pressedMiddleDrawableTint,
            R.styleable.MultiLayerImageButton_pressedHigherDrawableTint, R.styleable.MultiLayerImageButton_pressedTopDrawableTint};
    private static final int[] disabledTintAttrsIds = new int[]{R.styleable.MultiLayerImageButton_disabledBottomDrawableTint,
            R.styleable.MultiLayerImageButton_disabledLowerDrawableTint, R.styleable.MultiLayerImageButton_disabledMiddleDrawableTint,
            R.styleable.MultiLayerImageButton_disabledHigherDrawableTint, R.styleable.MultiLayerImageButton_disabledTopDrawableTint};

    /**
     * Five, one slot per LayerLevel constant.
     */
    private static final int LAYER_NUM = LayerLevel.values().length;
    private Layer[] layers = new Layer[LAYER_NUM];
    /**
     * Pressed flag kept separately from the view's own pressed state. Subclasses change it through
     * setButtonIsPressedState or flipButtonIsPressedState, and setupLayout reads it.
     */
    protected boolean isButtonClickedCurrentState;

    public AbstractMultiLayerImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        extractAttribute(context, attrs);
        setupLayout();
    }

    /**
     * Disabled takes priority. When enabled, either the pressed flag or selection picks
     * pressedTint, so an enabled, selected button with no pressed flag uses pressedTint on every
     * layer.
     */
    protected void setupLayout() {
        ArrayList<Drawable> drawTable = new ArrayList<>();
        int currentDrawTint;

        for (int i = 0; i < LAYER_NUM; i++) {
            if (layers[i].drawable != null) {
                if (isEnabled()) {
                    if (isButtonClickedCurrentState || isSelected()) {
                        currentDrawTint = layers[i].pressedTint;
                    } else {
                        currentDrawTint = layers[i].tint;
                    }
                } else {
                    currentDrawTint = layers[i].disabledTint;
                }

                // A tint of 0 counts as unset and skips setColorFilter on this pass.
                if (currentDrawTint != 0) {
                    layers[i].drawable.setColorFilter(currentDrawTint, PorterDuff.Mode.MULTIPLY);
                }
                // Layers without a drawable are left out, so with only BOTTOM and TOP set the
                // LayerDrawable holds two entries.
                drawTable.add(layers[i].drawable);
            }
        }
        LayerDrawable layerDrawable = new LayerDrawable(drawTable.toArray(new Drawable[drawTable.size()]));
        setImageDrawable(layerDrawable);
    }

    private void extractAttribute(Context context, AttributeSet attrs) {
        TypedArray attributesArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.MultiLayerImageButton, 0, 0);
        try {
            for (int i = 0; i < LAYER_NUM; i++) {
                layers[i] = new Layer(LayoutUtils.getDrawableFromStylable(attributesArray, drawableAttrsIds[i]),
                        LayoutUtils.getColorFromStylable(attributesArray, tintAttrsIds[i]),
                        LayoutUtils.getColorFromStylable(attributesArray, pressedTintAttrsIds[i]),
                        LayoutUtils.getColorFromStylable(attributesArray, disabledTintAttrsIds[i]));
                // mutate gives this drawable its own state, so the color filter applied later does
                // not reach other drawables loaded from the same resource.
                if (layers[i].drawable != null) {
                    layers[i].drawable.mutate();
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if a lookup throws.
            attributesArray.recycle();
        }
    }

    /**
     * A null argument keeps the current value of that field. Returns this for chaining; nothing is
     * redrawn until the next rebuild, for example reload().
     */
    public AbstractMultiLayerImageButton setLayer(LayerLevel layerLevel, @DrawableRes Integer drawableId, @ColorRes Integer tintId, @ColorRes Integer pressedTintId, @ColorRes Integer disabledTintId) {
        Layer layer = layers[layerLevel.ordinal()];
        if (drawableId != null) {
            layer.drawable = AppHolder.getDrawable(drawableId);
        }
        if (tintId != null) {
            layer.tint = AppHolder.getColor(tintId);
        }
        if (pressedTintId != null) {
            layer.pressedTint = AppHolder.getColor(pressedTintId);
        }
        if (disabledTintId != null) {
            layer.disabledTint = AppHolder.getColor(disabledTintId);
        }

        return this;
    }

    public void reload() {
        setupLayout();
    }

    public void setButtonIsPressedState(boolean isPressedState) {
        // Rebuilds only on a real change, so repeated touch events with the same state do no work.
        if (isButtonClickedCurrentState != isPressedState) {
            isButtonClickedCurrentState = isPressedState;
            setupLayout();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Read before super changes it, so the rebuild happens only when selection actually
        // changes.
        boolean currentSelectedState = isSelected();
        super.setSelected(selected);
        if (currentSelectedState != selected) {
            setupLayout();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Rebuilds even when the enabled value is unchanged.
        setupLayout();
    }

    public void flipButtonIsPressedState() {
        isButtonClickedCurrentState = !isButtonClickedCurrentState;
        setupLayout();
    }
}
