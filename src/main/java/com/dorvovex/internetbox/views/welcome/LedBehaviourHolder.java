/*
 * Shows the LED info step and chooses its picture by box Type; the title and description are the
 * same for every Type.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

/**
 * Installation step explaining what the box LED shows while it starts.
 */
public class LedBehaviourHolder extends InstallationStepView {

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_LedInfo;
    }

    /**
     * Each constant carries the drawable shown for it.
     */
    public enum Type {
        OTHER(R.drawable.ib_installation_led_info),
        IB_V3(R.drawable.ib_installation_led_info_ib_v3);

        int imageRes;

        Type(int imageRes) {
            this.imageRes = imageRes;
        }
    }

    public LedBehaviourHolder(Context context, Type type) {
        super(context);
        init(type);
    }

    public LedBehaviourHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views made from XML get no type and fall back to the first constant.
        init(null);
    }

    public LedBehaviourHolder(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(null);
    }

    private void init(Type type) {
        // values()[0] is OTHER, so reordering the constants changes the default picture.
        showStep(R.string.IBInstallationLedInfoTitle, R.string.IBInstallationLedInfoDescription, (type != null ? type : Type.values()[0]).imageRes);
    }
}
