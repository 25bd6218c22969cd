/*
 * Relative layout that routes click and long-click callbacks through an AnalyticsActionsWrapper
 * and exposes an analytics label for it. The wrapper is created on first need, by init or by a
 * listener setter, so the one-argument constructor still supports listeners. The label is read
 * from the layout attributes at construction. It is read again, without attributes, whenever the
 * content description changes.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

public class ExRelativeLayout extends RelativeLayout implements AnalyticsActionsWrapper.AnalyticsActionListener {

    private String analyticsInfo;
    private AnalyticsActionsWrapper analyticsActionsWrapper;

    /**
     * Without attrs, init is skipped and the wrapper is created when a listener is first set.
     */
    public ExRelativeLayout(Context context) {
        super(context);
    }

    public ExRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Checked for null so an existing wrapper, and the listeners it holds, is not replaced.
        if (analyticsActionsWrapper == null) analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        super.setContentDescription(contentDescription);
        // With null attrs, the label is recomputed from the view alone, after super has stored the
        // new description.
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, null);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (analyticsActionsWrapper == null) analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        analyticsActionsWrapper.setWrappedOnClickListener(l);
        // The wrapper is registered in place of l and forwards to it.
        super.setOnClickListener(analyticsActionsWrapper);
    }

    @Override
    public void setOnLongClickListener(@Nullable OnLongClickListener l) {
        if (analyticsActionsWrapper == null) analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        analyticsActionsWrapper.setWrappedOnLongClickListener(l);
        super.setOnLongClickListener(analyticsActionsWrapper);
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }

}
