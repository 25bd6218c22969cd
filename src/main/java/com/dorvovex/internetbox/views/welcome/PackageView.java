/*
 * Shows the package-contents installation step, picking its picture from a Type that pairs each
 * connection and box variant with a drawable. The constructor that takes a Type passes it to init,
 * which hands fixed title and description strings plus that picture to showStep. The two layout
 * constructors get no Type and fall back to the first constant, FIBER.
 */
package com.dorvovex.internetbox.views.welcome;

import android.content.Context;
import android.util.AttributeSet;

import com.dorvovex.internetbox.R;

/**
 * Installation step showing what the package holds, for the connection type and box model.
 */
public class PackageView extends InstallationStepView {

    @Override
    public int getAnalyticsPath() {
        return R.string.analytics_IBInstallStep_Package;
    }

    public enum Type {
        FIBER(R.drawable.ib_installation_package_fiber),
        COPPER(R.drawable.ib_installation_package_copper),
        FIBER_IB_V3(R.drawable.ib_installation_package_fiber_ib_v3),
        COPPER_IB_V3(R.drawable.ib_installation_package_copper_ib_v3);

        int imageRes;

        Type(int imageRes) {
            this.imageRes = imageRes;
        }
    }

    public PackageView(Context context, Type type) {
        super(context);
        init(type);
    }

    public PackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(null);
    }

    public PackageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(null);
    }

    private void init(Type type) {
        // Type.values()[0] is FIBER, so reordering the constants changes the picture that
        // layout-inflated views show.
        showStep(R.string.IBInstallationPackageTitle, R.string.IBInstallationPackageDescription, (type != null ? type : Type.values()[0]).imageRes);
    }
}
