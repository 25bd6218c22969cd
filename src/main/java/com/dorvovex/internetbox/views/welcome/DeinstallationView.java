/*
 * Fills the shared installation step layout with the deinstallation title, text and picture, and
 * reports its own analytics string id.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

/**
 * Installation step shown while the new box starts: return the old box.
 */
public class DeinstallationView extends InstallationStepView {

    @Override
    public int getAnalyticsPath() {
        // The value returned is a string resource id, not the path text itself.
        return R.string.analytics_IBInstallStep_DeinstallationOldIB;
    }

    public DeinstallationView(Context context) {
        super(context);
        // Every constructor ends in init, so the step is filled however the view is made.
        init();
    }

    public DeinstallationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DeinstallationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        showStep(R.string.IBInstallationDeinstallationTitle, R.string.IBInstallationDeinstallationDescription, R.drawable.ib_installation_deinstallation);
    }
}
