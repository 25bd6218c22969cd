/*
 * Main license screen. The accept button shows only while app reports the license as not yet
 * accepted. Tapping it records acceptance and lets NavigationUtils pick the next screen. Entering
 * and leaving use custom transitions.
 */
package com.dorvovex.internetbox.activities.licenses;

import android.os.Bundle;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.NavigationUtils;

public class LicenseActivity extends AbstractLicenseActivity {

    @Override
    protected void onClickAccept() {
        app.acceptLicense();
        NavigationUtils.conditionalActivityChange();
    }

    @Override
    protected int setupLicenseId() {
        return R.string.LicenseText;
    }

    @Override
    protected int setupButtonColorId() {
        return R.color.material_colorButtonNormal;
    }

    @Override
    protected boolean setupIsAcceptButtonVisible() {
        // Once accepted, reopening this screen shows only the text, and the base class then leaves
        // backDisabled false.
        return !app.isLicenseAccepted();
    }

    @Override
    protected void setOnCreate(Bundle bundle) {
        super.setOnCreate(bundle);
        setCustomEnterTransition();
    }

    @Override
    public void finish() {
        super.finish();
        setCustomExitTransition();
    }

}
