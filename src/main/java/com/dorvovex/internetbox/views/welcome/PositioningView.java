/*
 * Shows the box positioning installation step, picking the picture from Type: OTHER or IB_V3. The
 * Type constructor passes its choice to init, which calls showStep with fixed title and
 * description strings. The layout constructors pass null, which falls back to the first constant,
 * OTHER.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

/**
 * Installation step showing where to place the box.
 */
public class PositioningView extends InstallationStepView {

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_Positioning;
    }

    public enum Type {
        OTHER(R.drawable.ib_installation_positioning),
        IB_V3(R.drawable.ib_installation_positioning_ib_v3);

        int imageRes;

        Type(int imageRes) {
            this.imageRes = imageRes;
        }
    }

    public PositioningView(Context context, Type type) {
        super(context);
        init(type);
    }

    public PositioningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public PositioningView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(null);
    }

    private void init(Type type) {
        // Type.values()[0] is OTHER, so moving IB_V3 to the top would change the fallback picture.
        showStep(R.string.IBInstallationPositioningTitle, R.string.IBInstallationPositioningDescription, (type != null ? type : Type.values()[0]).imageRes);
    }
}
