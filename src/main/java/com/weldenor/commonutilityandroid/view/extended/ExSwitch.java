package com.weldenor.commonutilityandroid.view.extended;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import com.weldenor.commonutilityandroid.analytics.AnalyticsActionsWrapper;
import com.weldenor.commonutilityandroid.analytics.AnalyticsInfoHelper;

/**
 * Switch whose checked-change listener is wrapped so that state changes are reported to analytics.
 */
public class ExSwitch extends SwitchCompat implements AnalyticsActionsWrapper.AnalyticsActionListener{

    private String analyticsInfo;
    private AnalyticsActionsWrapper analyticsActionsWrapper;
    /**
     * After the change of the state, the switch view sends analytics action. Sometimes in the program logic we need to change the switch state
     * and don't get analytics about the action. This flag can stop giving the corresponding information about action to analytics.
     */
    private boolean isReadyToSendAnalytics = true;

    public ExSwitch(Context context) {
        super(context);
        init();
    }

    public ExSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Stores the info read from attrs, but getAnalyticsInfo recomputes it from the view and never
     * returns this field.
     */
    private void init(AttributeSet attrs) {
        init();
        this.analyticsInfo = AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this, attrs);

    }

    private void init(){
        analyticsActionsWrapper = new AnalyticsActionsWrapper(this);
    }


    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        analyticsActionsWrapper.setWrappedOnCheckedChangeListener(l);
        // Passes through the public setter so the wrapper, not the caller's listener, is
        // registered with the platform.
        setOnCheckedChangeListenerWithWrapper(analyticsActionsWrapper);

    }

    public void setOnCheckedChangeListenerWithWrapper(CompoundButton.OnCheckedChangeListener onCheckedChangeListenerWithWrapper) {
        super.setOnCheckedChangeListener(onCheckedChangeListenerWithWrapper);
    }

    @Override
    public String getAnalyticsInfo() {
        // Returning null tells the wrapper that this state change is not reported.
        return isReadyToSendAnalytics ? AnalyticsInfoHelper.INSTANCE.getAnalyticsInfo(this) : null;
    }

    /**
     * The flag is cleared only during super.setChecked, which fires the listener synchronously. It
     * is then restored to the value it had before.
     */
    public void setChecked(boolean checked, boolean sendAnalytics) {
        boolean previousReadyToSendAnalytics = isReadyToSendAnalytics;
        isReadyToSendAnalytics = sendAnalytics;
        super.setChecked(checked);
        isReadyToSendAnalytics = previousReadyToSendAnalytics;
    }

    public boolean isReadyToSendAnalytics() {
        return isReadyToSendAnalytics;
    }

    public void setReadyToSendAnalytics(boolean readyToSendAnalytics) {
        isReadyToSendAnalytics = readyToSendAnalytics;
    }
}
