/*
 * Shows the power adapter installation step, picking the picture from Type: OTHER or IB_V3. The
 * Type constructor passes its choice to init, which calls showStep with fixed title and
 * description strings. The two layout constructors pass null and so fall back to the first
 * constant, OTHER.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

/**
 * Installation step showing how to plug in the power adapter.
 */
public class PowerAdapterView extends InstallationStepView {

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_PowerAdapter;
    }

    public enum Type {
        OTHER(R.drawable.ib_installation_power_adapter),
        IB_V3(R.drawable.ib_installation_power_adapter_ib_v3);

        int imageRes;

        Type(int imageRes) {
            this.imageRes = imageRes;
        }
    }

    public PowerAdapterView(Context context, Type type) {
        super(context);
        init(type);
    }

    public PowerAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public PowerAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(null);
    }

    private void init(Type type) {
        // A null type takes Type.values()[0], which is OTHER, so the order of the constants
        // decides the fallback.
        showStep(R.string.IBInstallationPowerAdapterTitle, R.string.IBInstallationPowerAdapterDescription, (type != null ? type : Type.values()[0]).imageRes);
    }
}
