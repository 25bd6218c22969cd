/*
 * Shows the pairing screen's dialogs on the parent view's fragment manager: a progress dialog
 * delegated to DialogProgressHelper, plus success, timeout and final failure dialogs. Every dialog
 * uses TAG_DIALOG as its fragment tag. Their clicks go to the parent view, which tells them apart
 * by integer dialog tag. The cable flag picks the analytics state names and the timeout
 * description. A timeout counter turns every second timeout into the final restart dialog.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.utils.IconType;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressHelper;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;

public class BoosterPairingDialogsHelper {

    private static final String TAG_DIALOG = "tag_dialog";
    /**
     * With a value of 2, the first timeout shows the retryable timeout dialog and the second shows
     * the final restart dialog.
     */
    private final int MAX_RETRY_AFTER_TIMEOUT = 2;

    /**
     * These integers are the dialog tags that the parent view switches on in onOkButtonClicked, so
     * changing one means changing that switch as well.
     */
    static final int PAIRING_DIALOG = 1;
    static final int SUCCESS_DIALOG = 2;
    static final int ERROR_FINAL_DIALOG = 3;
    static final int ERROR_CONNECTION_DIALOG = 5;
    static final int ERROR_TIMEOUT_DIALOG = 6;
    static final int CANCEL_INSTALLATION_CONFIRMATION_DIALOG = 7;

    private final FragmentManager fragmentManager;
    private final Resources resources;
    private final boolean isCableConnection;
    private final BaseViewWithError parentView;
    /**
     * Passed by value to DialogProgressHelper at construction together with
     * SIZE_PAIRING_PROGRESS_BAR. Reassigning either field later does not affect the helper that
     * was already built.
     */
    public int MAX_PAIRING_PROGRESS_BAR = 80;
    /**
     * Counts timeouts since the last final dialog and lives as long as this helper, which the base
     * view creates in each onCreate.
     */
    private int timeoutCount = 0;
    private int SIZE_PAIRING_PROGRESS_BAR = 120;
    private final DialogProgressHelper dialogProgressHelper;

    BoosterPairingDialogsHelper(BaseViewWithError parentView, boolean isCableConnection, DialogProgressHelper.DialogProgressHelperListener progressHelperListener) {
        this.parentView = parentView;
        // The fragment manager and resources are read once here, so the parent must already be
        // attached when the helper is constructed.
        this.fragmentManager = parentView.getFragmentManager();
        this.resources = parentView.getResources();
        this.isCableConnection = isCableConnection;
        this.dialogProgressHelper = new DialogProgressHelper(
                progressHelperListener,
                fragmentManager,
                SIZE_PAIRING_PROGRESS_BAR,
                MAX_PAIRING_PROGRESS_BAR,
                TAG_DIALOG,
                PAIRING_DIALOG);
    }

    /**
     * Hides the progress first so the final dialog does not sit under it. The dialog has no cancel
     * button, so its only exit is OK, tagged ERROR_FINAL_DIALOG, which the parent treats as
     * cancelling the wizard.
     */
    private void showFinalErrorDialog() {
        dialogProgressHelper.hideProgress();
        new WarningDialogFragment.Builder<>()
                .setAnalyticsState(isCableConnection ? "BoosterInstall/Cable/PairingFailedRestart" : "BoosterInstall/PairingWLAN/PairingFailedRestart")
                .setAnalyticsOkAction("RestartInstall")
                .setDialogTag(ERROR_FINAL_DIALOG)
                .setDialogTitle(resources.getString(R.string.boosterPairingFailedTitle))
                .setDialogDescription(resources.getString(R.string.boosterPairingFiledFinalDescription))
                .setButtonOkText(resources.getString(R.string.boosterPairingRestartBtnTitle))
                .setButtonCancelVisibility(View.GONE)
                .setOnClickListener(parentView)
                .build()
                .show(fragmentManager, TAG_DIALOG);
    }

    public void showTimeoutErrorDialog() {
        dialogProgressHelper.hideProgress();
        // Trace from 0: the first timeout makes 1, which is not 2, so the timeout dialog appears.
        // The second makes 2, so the final dialog is shown and the counter resets to 0. A third
        // timeout starts over with the retryable dialog.
        timeoutCount = timeoutCount + 1;
        if (timeoutCount == MAX_RETRY_AFTER_TIMEOUT) {
            showFinalErrorDialog();
            timeoutCount = 0;
        } else {
            new WarningDialogFragment.Builder<>()
                    .setAnalyticsState(isCableConnection ? "BoosterInstall/Cable/PairingFailedEthernet" : "BoosterInstall/PairingWLAN/PairingFailedWLAN")
                    .setAnalyticsOkAction("OK")
                    .setDialogTag(ERROR_TIMEOUT_DIALOG)
                    .setDialogTitle(resources.getString(R.string.boosterPairingFailedTitle))
                    .setDialogDescription(resources.getString(isCableConnection ? R.string.boosterPairingFiledDescription_Ethernet : R.string.boosterPairingFiledDescription_WLAN))
                    .setButtonOkText(resources.getString(R.string.OK))
                    .setButtonCancelVisibility(View.GONE)
                    .setOnClickListener(parentView)
                    .build()
                    .show(fragmentManager, TAG_DIALOG);
        }
    }

    /**
     * Tagged SUCCESS_DIALOG; the parent answers its OK by starting the installation-complete step.
     */
    public void showSuccessDialog() {
        dialogProgressHelper.hideProgress();
        new WarningDialogFragment.Builder<>()
                .setAnalyticsState(isCableConnection ? "BoosterInstall/Cable/PairingSuccessful" : "BoosterInstall/PairingWLAN/PairingSuccessful")
                .setAnalyticsOkAction("Next")
                .setDialogTag(SUCCESS_DIALOG)
                .setDialogIconType(IconType.GREEN_INFO)
                .setDialogTitle(resources.getString(R.string.PairingSuccessDialogTitle))
                .setDialogDescription(resources.getString(R.string.PairingSuccessDialogDescription))
                .setButtonOkText(resources.getString(R.string.Next))
                .setButtonCancelVisibility(View.GONE)
                .setOnClickListener(parentView)
                .build()
                .show(fragmentManager, TAG_DIALOG);
    }

    public void showPairingProgress() {
        // The text and the analytics state go to DialogProgressHelper, which owns the dialog under
        // PAIRING_DIALOG and TAG_DIALOG.
        dialogProgressHelper.showProgress(
                resources.getString(R.string.boosterPairingIsInProgress),
                isCableConnection ? "BoosterInstall/Cable/PairingInProgress" : "BoosterInstall/PairingWLAN/PairingInProgress");
    }

    void hideProgressDialog() {
        dialogProgressHelper.hideProgress();
    }

    /**
     * Ends the progress through DialogProgressHelper. The parent's onFinish callback, passed in as
     * the listener, then shows the success dialog.
     */
    void finishProgressDialog() {
        dialogProgressHelper.finishProgress();
    }
}
