/*
 * Image button that routes click and long-click callbacks through an AnalyticsActionsWrapper,
 * which holds the caller's listener and is itself registered with the platform. The wrapper is
 * created lazily, so the listener setters work even when init never ran, as with the
 * single-argument constructor. The analytics label is read from the layout attributes once, in
 * init.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

public class ExImageButton extends AppCompatImageButton implements AnalyticsActionsWrapper.AnalyticsActionListener {

    private String analyticsInfo;

    private AnalyticsActionsWrapper analyticsActionsWrapper;

    /**
     * This constructor reads no analytics attributes; the wrapper is created when a listener is set.
     */
    public ExImageButton(Context context) {
        super(context);
    }

    public ExImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        getWrapper();
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);
    }

    /**
     * Creates the wrapper on first use and returns the same instance after that.
     */
    private AnalyticsActionsWrapper getWrapper() {
        if (analyticsActionsWrapper == null) {
            analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        }
        return analyticsActionsWrapper;
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        getWrapper().setWrappedOnClickListener(l);
        // Passes the field, which getWrapper on the line above has just made non-null.
        super.setOnClickListener(analyticsActionsWrapper);
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        getWrapper().setWrappedOnLongClickListener(l);
        super.setOnLongClickListener(analyticsActionsWrapper);
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

}
