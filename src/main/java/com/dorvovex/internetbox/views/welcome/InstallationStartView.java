/*
 * Shows the start step's title, description and picture through the shared step layout and names
 * its analytics string id.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

/**
 * First installation step: what the installation of the Internet-Box takes.
 */
public class InstallationStartView extends InstallationStepView {

    @Override
    public int getAnalyticsPath() {
        // Returns a resource id rather than text.
        return R.string.analytics_IBInstallStep_Start;
    }

    public InstallationStartView(Context context) {
        super(context);
        // Each constructor calls init once after super, so showStep runs once per instance.
        init();
    }

    public InstallationStartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public InstallationStartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        showStep(R.string.IBInstallationStartTitle, R.string.IBInstallationStartDescription, R.drawable.ib_installation_start);
    }
}
