/*
 * Relays one Animator's start and end callbacks to lists of runnables and tracks whether an
 * animation is running between those two callbacks; cancel and repeat callbacks do nothing.
 */
package com.dorvovex.internetbox.animations.LottieChain;

import android.animation.Animator;

import java.util.ArrayList;
import java.util.List;

public class LottieAnimationController implements Animator.AnimatorListener {
    private List<Runnable> onAnimationStartListeners = new ArrayList<>();
    private List<Runnable> onAnimationEndListeners = new ArrayList<>();
    /**
     * Set on start and cleared on end; when one controller listens to several animators, it
     * reflects whichever fired last.
     */
    private boolean isAnimating;

    public LottieAnimationController() {}

    public void addOnAnimationStart(Runnable onAnimationStart) {
        onAnimationStartListeners.add(onAnimationStart);
    }

    public void addOnAnimationEnd(Runnable onAnimationEnd) {
        onAnimationEndListeners.add(onAnimationEnd);
    }
    
    public boolean isAnimating() {
    	return isAnimating;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    	isAnimating = true;
        // Runnables run in the order they were added; null entries, which the add methods accept,
        // are skipped.
        for(Runnable onAnimationStart: onAnimationStartListeners) {
            if(onAnimationStart != null) {
                onAnimationStart.run();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    	isAnimating = false;
        for(Runnable onAnimationEnd: onAnimationEndListeners) {
            if(onAnimationEnd != null) {
                onAnimationEnd.run();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

    @Override
    public void onAnimationRepeat(Animator animation) {}
}
