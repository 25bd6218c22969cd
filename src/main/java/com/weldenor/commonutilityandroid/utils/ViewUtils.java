/*
 * Static helpers that change a view's layout parameters, run short alpha animations, and walk a
 * view tree to install or remove a touch listener that hides the soft keyboard. Each layout helper
 * writes the changed parameters back with setLayoutParams so the view is laid out again.
 */
package com.weldenor.commonutilityandroid.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ViewUtils {
    private static final long FADE_IN_DURATION = 300;
    private static final long FLASH_DURATION = 150;

    public static void setLeftMargin(View view, int leftMargin) {
        // Views whose parameters carry no margins are left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.leftMargin = leftMargin;
            // The start margin is set too, so that a start margin from an XML layout does not
            // override the new left value in a left-to-right layout.
            params.setMarginStart(leftMargin);
            view.setLayoutParams(params);
        }
    }

    public static void updateViewSize(View view, int size) {
        updateViewSize(view, size, size);
    }

    public static void updateViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet attached to a parent may have no parameters; plain ViewGroup parameters
        // are made for it then.
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void fadeInEffect(View view) {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(FADE_IN_DURATION);
        view.startAnimation(animation);
    }

    /**
     * Shows the view shortly fully opaque and fades it out, like a camera flash.
     */
    public static void flashEffect(View view) {
        // The view is made visible first, since an animation on a hidden view would not be seen.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(FLASH_DURATION);
        // Fill-after keeps the view drawn at alpha 0 once the animation ends, while its visibility
        // stays VISIBLE.
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * When disabled, a touch on any non-input view (recursively) hides the soft keyboard.
     */
    public static void setIsStickyKeyboardEnabled(View view, boolean isEnabled) {
        if (!(view instanceof EditText)) {
            if (isEnabled) {
                // Enabling removes any touch listener on the view, including one set elsewhere.
                view.setOnTouchListener(null);
            } else {
                view.setOnTouchListener(ViewUtils::hideKeyboardOnTouch);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // The recursion reaches every descendant, so calling this on a root view covers the
            // whole layout.
            for (int i = 0; i < group.getChildCount(); i++) {
                setIsStickyKeyboardEnabled(group.getChildAt(i), isEnabled);
            }
        }
    }

    private static boolean hideKeyboardOnTouch(View view, MotionEvent event) {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Returning false leaves the touch unconsumed, so the view's own click and scroll handling
        // still runs.
        return false;
    }
}
