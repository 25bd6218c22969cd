/*
 * Shows a connection-error alert as soon as the activity is created and finishes the activity when
 * the user presses the retry button.
 */
package com.dorvovex.internetbox.activities;

import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.utils.DialogUtils;
import com.weldenor.commonutilityandroid.app.AppHolder;

public class CommunicationProblemActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three texts are looked up from string resources through AppHolder rather than
        // through this activity's own context.
        String title = AppHolder.getString(R.string.ConnectionError);
        String message = AppHolder.getString(R.string.CommunicationError);
        String btnText = AppHolder.getString(R.string.TryAgain);
        DialogUtils.showAlertDialog(title, message, btnText, new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                dialog.dismiss();
                // Finishing, not just dismissing, is what takes the user off this otherwise empty
                // screen.
                CommunicationProblemActivity.this.finish();
            }
        });
    }

    /**
     * Left empty, so whatever the base class does on a communication problem is suppressed while
     * this error screen is showing.
     */
    @Override
    public void handleCommunicationProblem() {
        // do nothing
    }
}
