/*
 * Gives the licence screen the open-source licence text and a jade green button colour, and hides
 * the accept button. onClickAccept only closes the screen and stores nothing.
 */
package com.dorvovex.internetbox.activities;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.licenses.AbstractLicenseActivity;

/**
 * The licences of the open-source libraries the app uses, to read only.
 */
public class OpenSourceActivity extends AbstractLicenseActivity {

    @Override
    protected void onClickAccept() {
        finish();
    }

    @Override
    protected int setupLicenseId() {
        return R.string.OpenSourceLicensesText;
    }

    @Override
    protected int setupButtonColorId() {
        return R.color.jade_green;
    }

    @Override
    protected boolean setupIsAcceptButtonVisible() {
        return false;
    }
}
