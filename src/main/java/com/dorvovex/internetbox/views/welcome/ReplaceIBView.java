/*
 * Shows the box replacement installation step with one fixed title, description and picture. Every
 * constructor ends in init, which hands these to showStep. getAnalyticsPath reports the step's
 * analytics string resource.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

/**
 * Installation step for replacing an old box: unplug the old box before connecting the new one.
 */
public class ReplaceIBView extends InstallationStepView {

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_ReplaceIB;
    }

    public ReplaceIBView(Context context) {
        super(context);
        init();
    }

    public ReplaceIBView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReplaceIBView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // No variant is chosen here, unlike the package or positioning steps.
        showStep(R.string.IBInstallationReplaceTitle, R.string.IBInstallationReplaceDescription, R.drawable.ib_installation_replace);
    }
}
