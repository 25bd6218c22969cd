/*
 * Image view that hands each click and long-click listener to an AnalyticsActionsWrapper, which
 * holds the caller's listener and is itself installed as the view's real listener. The wrapper is
 * made in a constructor or, for clicks, on first use. Analytics info is read from the XML
 * attributes in init and returned by getAnalyticsInfo.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

/**
 * Image view whose click and long-click listeners are routed through the analytics wrapper.
 */
public class ExImageView extends AppCompatImageView implements AnalyticsActionsWrapper.AnalyticsActionListener {

    private String analyticsInfo;

    private AnalyticsActionsWrapper analyticsActionsWrapper;

    /**
     * This constructor builds the wrapper without reading attributes, so no analytics info is set.
     */
    public ExImageView(Context context) {
        super(context);
        analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
    }

    public ExImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Keeps a wrapper already made earlier, e.g. by setOnClickListener, so only one wrapper
        // exists.
        if (analyticsActionsWrapper == null) analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Makes the wrapper on demand if a click listener is set before any constructor has
        // created it.
        if (analyticsActionsWrapper == null) analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        analyticsActionsWrapper.setWrappedOnClickListener(l);
        // The wrapper, not l, becomes the view's listener, so each click passes through it to l.
        super.setOnClickListener(analyticsActionsWrapper);
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        // Expects the wrapper to exist already, since this method does not create it.
        analyticsActionsWrapper.setWrappedOnLongClickListener(l);
        super.setOnLongClickListener(analyticsActionsWrapper);
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

}
