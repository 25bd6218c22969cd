/*
 * Checkbox that reports checked-state changes for analytics. The listener a caller sets is stored
 * in an AnalyticsActionsWrapper, and the wrapper is registered with the platform in its place. The
 * analytics label is computed once, from the layout attributes, at construction.
 */
package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

public class ExCheckBox extends CheckBox implements AnalyticsActionsWrapper.AnalyticsActionListener {

    private String analyticsInfo;
    private AnalyticsActionsWrapper analyticsActionsWrapper;

    /**
     * This constructor has no attributes, so it creates only the wrapper and leaves analyticsInfo
     * unset.
     */
    public ExCheckBox(Context context) {
        super(context);
        analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
    }

    public ExCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
        // Computed only here; later changes to the view do not update it.
        analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        analyticsActionsWrapper.setWrappedOnCheckedChangeListener(l);
        // The wrapper, not l, becomes the platform listener, so every change passes through it
        // before reaching l.
        super.setOnCheckedChangeListener(analyticsActionsWrapper);
    }

    @Override
    public String getAnalyticsInfo() {
        return analyticsInfo;
    }
}
