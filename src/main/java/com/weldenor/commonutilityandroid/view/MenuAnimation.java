/*
 * Slides child views in and out of a parent. Each control has a side: shown means resting against
 * that edge at full opacity, and hidden means just past it at zero opacity. start first places the
 * controls without animation, in the opposite state when animating. It then moves each included
 * control toward the target with a 500 ms accelerating slide and fade. controls and sides are
 * parallel arrays, and positions come from the parent's cached measured height.
 */
package com.weldenor.commonutilityandroid.view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;

import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.LayoutUtils;

public class MenuAnimation {
    public enum Side {
        TOP, BOTTOM
    }

    private final ViewGroup parent;
    private ViewGroup.LayoutParams layoutParams;
    private final View[] controls;
    private final MenuAnimation.Side[] sides;
    /**
     * Parent height used by getY; zero until init runs.
     */
    private int parentHeight;

    /**
     * Milliseconds.
     */
    private static final int ANIMATION_DURATION = 500;

    public MenuAnimation(final ViewGroup parent,
                         final View[] controls,
                         final MenuAnimation.Side[] sides) {
        this.parent = parent;
        this.layoutParams = layoutParams;
        this.controls = controls;
        this.sides = sides;
    }

    public void start(final boolean animate, final boolean showMenu) {
        // Includes the menu and leaves out navigation.
        start(animate, showMenu, true, false);
    }

    public void start(final boolean animate,
                      final boolean showView,
                      final boolean withMenu,
                      final boolean withNavigation) {
        // Index 0 is always animated, 1 follows withMenu, and 2 and 3 follow withNavigation; this
        // array is indexed by control, so at most four controls fit.
        final boolean[] include = new boolean[]{true, withMenu, withNavigation, withNavigation};
        // when animating, place the controls at the opposite end first; otherwise place them directly
        final boolean initialShow = animate ? !showView : showView;
        init(animate, initialShow, include);

        // Without animation, init has already placed every control in its final state.
        if (!animate) return;

        for (int i = 0; i < controls.length; i++) {
            final View control = controls[i];
            final Side side = sides[i];
            if (include[i]) {
                Log.d(this, "animate " + i + " h " + control.getMeasuredHeight() + " y " + control.getY() + " -> " + getY(control, side, showView));
                setAnimation(control, side, showView);
            } else { // not included: hide instantly, without animation
                // Controls left out are moved only when hiding; when showing they stay where they
                // are.
                if (!showView) {
                    setView(control, side, false);
                }
            }
        }
    }

    private void init(final boolean animate,
                      final boolean delayedShow,
                      final boolean[] preInit) {
        boolean justMeasured = false;
        // An unmeasured parent is measured on the spot so that getY has heights to work with.
        if (parent.getMeasuredHeight() == 0) {
            LayoutUtils.forceMeasure(parent);
            justMeasured = true;
        }
        // Positions are reset only on a height change or a direct placement; otherwise an animated
        // call starts from the current positions.
        if (parent.getMeasuredHeight() != parentHeight || !animate) {
            parentHeight = parent.getMeasuredHeight();
            Log.d(this, "parentHeight change " + parentHeight);
            for (int i = 0; i < controls.length; i++) {
                final View control = controls[i];
                final Side side = sides[i];
                Log.d(this, "init " + i + " h " + control.getMeasuredHeight() + " show " + delayedShow + " include " + preInit[i]);
                final boolean hidden = !delayedShow || !preInit[i];
                // Right after a forced measure, controls meant to be shown keep their layout
                // position, and only hidden ones are moved off.
                if (!justMeasured || hidden)
                    setView(control, side, !hidden);
                // Controls stay VISIBLE in both states; hiding is done by position and alpha.
                control.setVisibility(View.VISIBLE);
                Log.d(this, "init " + i + " y " + control.getY());
            }
        }
    }

    private void setView(final View control, final Side side, final boolean toTop) {
        control.setY(getY(control, side, toTop));
        control.setAlpha(getAlpha(toTop));
    }

    private float getAlpha(final boolean toTop) {
        return toTop ? 1 : 0;
    }

    private float getY(final View control, final Side side, final boolean toTop) {
        // expects control.getMeasuredHeight()
        float y;
        if (toTop) {
            // Example: parentHeight 800 and control height 100 give BOTTOM shown 700 and hidden
            // 800, and TOP shown 0 and hidden -100.
            y = side.equals(Side.TOP) ? 0 : parentHeight - control.getMeasuredHeight();
        } else {
            y = side.equals(Side.TOP) ? -control.getMeasuredHeight() : parentHeight;
        }
        return y;
    }

    private void setAnimation(final View view, final Side side, final boolean show) {
        ViewPropertyAnimator animator = view.animate();
        // Stops any running animation first so the distance below is measured from the current
        // position.
        animator.cancel();
        view.clearAnimation();
        // translationYBy is relative, so target y minus current y is the distance; for example
        // moving from 800 to 700 gives -100.
        final float bottomY = getY(view, side, show) - view.getY();
        animator = animator
                .translationYBy(bottomY)
                .alpha(getAlpha(show))
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        view.bringToFront();
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        view.bringToFront();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        Log.d(this, "menu onClick cancel " + show + " y " + view.getY());
                    }
                });
        // Calling bringToFront at start, on each frame and at the end keeps the moving control
        // drawn above its siblings.
        animator.setUpdateListener(animation -> view.bringToFront());
        animator.start();
    }
}
