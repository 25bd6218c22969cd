/*
 * Shows the phone registration installation step with one fixed title, description and picture.
 * Every constructor ends in init, which hands these to showStep. getAnalyticsPath reports the
 * step's analytics string resource.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

/**
 * Installation step explaining how phones register with the box.
 */
public class RegistrationView extends InstallationStepView {

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_RegistrationMode;
    }

    public RegistrationView(Context context) {
        super(context);
        init();
    }

    public RegistrationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RegistrationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The same three resources are used whichever constructor built the view.
        showStep(R.string.IBInstallationRegistrationTitle, R.string.IBInstallationRegistrationDescription, R.drawable.ib_installation_registration);
    }
}
