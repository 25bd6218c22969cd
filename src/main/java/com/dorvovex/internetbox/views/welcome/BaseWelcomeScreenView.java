package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Base for welcome wizard screens; subclasses supply the title and button ids, and a missing id
 * leaves the listener unset instead of failing.
 */
public abstract class BaseWelcomeScreenView extends FrameLayout {

    /**
     * Id of the WelcomeCustomTitle inside the layout; title listeners do nothing if it is not
     * found.
     */
    abstract int getWelcomeCustomTitleId();

    /**
     * Defaults to 0, so screens without a blue button silently get no next listener.
     */
    protected int getNextBtnId() {
        return 0;
    }

    /**
     * Defaults to 0, so screens without a grey button silently get no listener.
     */
    protected int getGreyBtnId() {
        return 0;
    }

    public BaseWelcomeScreenView(Context context) {
        super(context);
    }

    public BaseWelcomeScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWelcomeScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets listener for the back button on the top title
     *
     * @param listener a View.OnClickListener instance
     */
    public void setOnBackClicked(OnClickListener listener) {
        WelcomeCustomTitle title = findViewById(getWelcomeCustomTitleId());
        if (title != null) {
            title.setBackClickListener(listener);
        }
    }

    /**
     * Sets listener for the right icon on the top title
     *
     * @param listener a View.OnClickListener instance
     */
    public void setOnRightClicked(OnClickListener listener) {
        WelcomeCustomTitle title = findViewById(getWelcomeCustomTitleId());
        if (title != null) {
            title.setRightClickListener(listener);
        }
    }

    /**
     * Sets listeners for both title buttons
     *
     * @param backListener listener for the back button
     * @param rightListener listener for the right button
     */
    public void setOnTitleClickListeners(OnClickListener backListener, OnClickListener rightListener) {
        setOnBackClicked(backListener);
        setOnRightClicked(rightListener);
    }

    /**
     * Sets listener for the blue button from the center
     *
     * @param listener a View.OnClickListener instance
     */
    public void setOnNextClickListener(OnClickListener listener) {
        // The id must belong to a Button or subclass, otherwise assigning the lookup result fails
        // with a cast error.
        Button nextButton = findViewById(getNextBtnId());
        if (nextButton != null) {
            nextButton.setOnClickListener(listener);
        }
    }

    /**
     * Sets listener for the grey button from the center
     *
     * @param listener a View.OnClickListener instance
     */
    public void setOnGreyClickListener(OnClickListener listener) {
        Button greyButton = findViewById(getGreyBtnId());
        if (greyButton != null) {
            greyButton.setOnClickListener(listener);
        }
    }

    /**
     * Sets listeners for the center buttons
     */
    public void setOnButtonClickListeners(OnClickListener nextListener, OnClickListener greyListener) {
        setOnNextClickListener(nextListener);
        setOnGreyClickListener(greyListener);
    }

    /**
     * String resource id used as the analytics path for this step.
     */
    public abstract int getAnalyticsPath();
}
