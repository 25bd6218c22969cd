/*
 * Base for connection-related requirements that adds openWLANSettings, which opens the device's
 * Wi-Fi settings through AndroidUtils.
 */
package com.dorvovex.internetbox.tabs.newdesign.base;

import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public abstract class RequirementConnectionState extends AbstractRequirementView {
    public RequirementConnectionState(RequiredViewInterface root) {
        super(root);
    }

    public void openWLANSettings() {
        AndroidUtils.openWLANSettings();
    }
}
