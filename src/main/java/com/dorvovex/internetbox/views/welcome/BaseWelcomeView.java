package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorvovex.internetbox.activities.WelcomeActivity;

/**
 * Base of the screens that WelcomeActivity shows before the app is paired.
 */
public abstract class BaseWelcomeView extends FrameLayout {

    public BaseWelcomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWelcomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns null when the view is not hosted by a WelcomeActivity.
     */
    protected WelcomeActivity getWelcomeActivity() {
        return getContext() instanceof WelcomeActivity ? (WelcomeActivity) getContext() : null;
    }

    /**
     * Screens with an input show the error there; the others have nothing to show.
     */
    public void showError() {
    }
}
