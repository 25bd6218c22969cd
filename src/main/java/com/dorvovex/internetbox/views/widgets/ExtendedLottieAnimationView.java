package com.dorvovex.internetbox.views.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Lottie view that remembers the name of the asset animation it was given, so callers can skip
 * loading the same animation again.
 */
public class ExtendedLottieAnimationView extends LottieAnimationView {

    private String animationName;

    public ExtendedLottieAnimationView(Context context) {
        super(context);
    }

    public ExtendedLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAnimation(String assetName) {
        animationName = assetName;
        super.setAnimation(assetName);
    }

    public String getAnimationName() {
        return animationName;
    }
}
