/*
 * License screen for legal terms whose accept button is always shown. Accepting returns RESULT_OK
 * to the calling activity and closes this screen.
 */
package com.dorvovex.internetbox.activities.licenses;

import android.app.Activity;
import android.content.Intent;

import com.dorvovex.internetbox.R;

public class LicenseQbeeActivity extends AbstractLicenseActivity {

    @Override
    protected void onClickAccept() {
        // The result intent carries no extras, so the caller can only learn that the user
        // accepted, via the result code.
        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    @Override
    protected int setupLicenseId() {
        return R.string.QBeeLegalAspectsText;
    }

    @Override
    protected int setupButtonColorId() {
        return R.color.jade_green;
    }

    @Override
    protected boolean setupIsAcceptButtonVisible() {
        return true;
    }
}
