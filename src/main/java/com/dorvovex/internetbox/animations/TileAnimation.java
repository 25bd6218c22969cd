package com.dorvovex.internetbox.animations;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * Press animation of a home tile: it grows while touched and returns to its base size on release.
 * The tile is raised while it is grown unless that is turned off.
 */
public class TileAnimation {
    private static final float SCALE_UP = 1.1f;
    private static final float SCALE_BASE = 1f;
    private static final long DURATION = 150;
    private static final float RAISED_ELEVATION = 8f;

    private boolean disableElevationChangeUponAnimationStart = false;

    public void setDisableElevationChangeUponAnimationStart(boolean disable) {
        this.disableElevationChangeUponAnimationStart = disable;
    }

    public void scaleUpAnimation(View parent, Runnable onFinish) {
        scaleUpAnimation(parent, null, false, onFinish);
    }

    /**
     * The background, when given, only follows the tile while the device is on (it is hidden when
     * off).
     */
    public void scaleUpAnimation(View parent, View background, boolean state, Runnable onFinish) {
        if (!disableElevationChangeUponAnimationStart) {
            parent.setElevation(RAISED_ELEVATION);
        }
        animate(parent, background, state, SCALE_UP, onFinish);
    }

    public void scaleToBaseAnimation(View parent) {
        scaleToBaseAnimation(parent, null, false, null);
    }

    public void scaleToBaseAnimation(View parent, View background, boolean state, Runnable onFinish) {
        animate(parent, background, state, SCALE_BASE, () -> {
            if (!disableElevationChangeUponAnimationStart) {
                parent.setElevation(0f);
            }
            if (onFinish != null) {
                onFinish.run();
            }
        });
    }

    private void animate(View parent, View background, boolean state, float scale, Runnable onFinish) {
        if (background != null && state) {
            background.animate().scaleX(scale).scaleY(scale).setDuration(DURATION).start();
        }
        ViewPropertyAnimator animator = parent.animate().scaleX(scale).scaleY(scale).setDuration(DURATION);
        if (onFinish != null) {
            animator.withEndAction(onFinish);
        }
        animator.start();
    }
}
