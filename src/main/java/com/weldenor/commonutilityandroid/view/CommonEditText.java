/*
 * Text input that hides the keyboard and gives up focus on back or Done, moving focus to its
 * parent, which it makes focusable when attached. A host can forward touches to
 * hasHandledTouchOutside. It calls the registered listener for touches outside this field and the
 * optional ignored view, and reports whether the touch was inside either.
 */
package com.weldenor.commonutilityandroid.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;

import com.google.android.material.textfield.TextInputEditText;
import com.weldenor.commonutilityandroid.utils.ActivityUtils;

public class CommonEditText extends TextInputEditText {
    private OnTouchOutsideListener onTouchOutsideListener;
    /**
     * Extra area where touches don't count as outside; null means only this field's own bounds.
     */
    private View viewToIgnoreTouchOutside;

    public interface OnTouchOutsideListener {
        void onTouchOutside();
    }

    public CommonEditText(Context context) {
        super(context);
        init();
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final ViewParent parent = getParent();
        // The parent must be focusable so hideKeyboardAndCursor can move focus to it; the cast
        // assumes the parent is a View.
        if (parent != null) {
            ((View) parent).setFocusable(true);
            ((View) parent).setFocusableInTouchMode(true);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only key up reacts, so one back press hides once; the event still goes on to super.
        if ((event.getKeyCode() ==  KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            hideKeyboardAndCursor();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Moving focus to the parent takes the cursor out of this field.
     */
    protected void hideKeyboardAndCursor() {
        ActivityUtils.hideKeyboardAndClearCurrentFocus();
        ViewParent parent = getParent();
        if (parent != null) {
            ((View) parent).requestFocus();
        }
    }

    @Override
    public void onEditorAction(int actionCode) {
        // Done hides first, then the default editor action runs.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            hideKeyboardAndCursor();
        }
        super.onEditorAction(actionCode);
    }

    public boolean hasHandledTouchOutside(MotionEvent motionEvent) {
        boolean isInsideIgnoredTouchArea = isInsideIgnoredTouchArea(motionEvent);

        if (onTouchOutsideListener != null && !isInsideIgnoredTouchArea) {
            onTouchOutsideListener.onTouchOutside();
        }

        // True means inside this field or the ignored view; the listener fires only when this is
        // false and a listener is set.
        return isInsideIgnoredTouchArea;
    }

    private boolean isInsideIgnoredTouchArea(MotionEvent motionEvent) {
        Rect rect = new Rect();
        this.getGlobalVisibleRect(rect);
        // The rects use global coordinates, so the event's getX and getY must be in that same
        // space for the check to hold.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();

        if (rect.contains(x, y)) {
            return true;
        }

        if (viewToIgnoreTouchOutside == null) {
            return false;
        }

        Rect outsideRect = new Rect();
        viewToIgnoreTouchOutside.getGlobalVisibleRect(outsideRect);

        return outsideRect.contains(x, y);
    }

    public void setOnTouchOutsideListener(OnTouchOutsideListener onTouchOutsideListener) {
        this.onTouchOutsideListener = onTouchOutsideListener;
    }
}
