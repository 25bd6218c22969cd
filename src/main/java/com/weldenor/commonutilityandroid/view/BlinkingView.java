/*
 * Text view that plays a blink animation when it becomes visible and clears it when set to GONE.
 * The animation resource comes from an optional animation attribute, defaulting to R.anim.blink,
 * and is loaded once at construction through AppHolder.context.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;

import com.weldenor.commonutilityandroid.R;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class BlinkingView extends AppCompatTextView {
    /**
     * Loaded once and reused on every visibility change.
     */
    private Animation blinkAnimation;

    public BlinkingView(Context context) {
        super(context);
        init(null);
    }

    public BlinkingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BlinkingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        setSizeFromAttrs(attrs);
    }

    private void setSizeFromAttrs(AttributeSet attrs) {
        // Used when no attributes are given, as with the code-only constructor.
        int animation = R.anim.blink;
        if (attrs != null) {
            TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.BlinkingView);
            animation = values.getResourceId(R.styleable.BlinkingView_animation, R.anim.blink);
            // Returns the TypedArray for reuse; this must come after all values are read.
            values.recycle();
        }
        blinkAnimation = AnimationUtils.loadAnimation(AppHolder.context, animation);
    }

    @Override
    public void setVisibility(int visibility) {
        int prev = getVisibility();
        super.setVisibility(visibility);
        // Reacts only to a real change; INVISIBLE also starts the animation, and only GONE stops
        // it.
        if (prev != visibility) {
            if (visibility == View.GONE) {
                clearAnimation();
            } else {
                startAnimation(blinkAnimation);
            }
        }
    }
}
