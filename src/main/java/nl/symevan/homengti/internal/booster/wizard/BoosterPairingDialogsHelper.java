/*
 * Builds and shows the dialogs of the booster pairing step: a progress dialog run through
 * DialogProgressHelper, plus success, timeout and final error picture dialogs. Each result dialog
 * first hides the progress. It takes its analytics state and texts from the cable flag given at
 * construction and sends its clicks to the parent view, which tells dialogs apart by the integer
 * tags here. A timeout counter kept across calls decides when a timeout becomes the final error.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.DialogProgressHelper;

public class BoosterPairingDialogsHelper {

    /**
     * Every dialog, including the progress dialog, is shown under this one fragment tag, so
     * callbacks identify dialogs by their integer tags, not by this string.
     */
    private static final String TAG_DIALOG = "tag_dialog";

    /**
     * Tags returned in click callbacks; they must stay distinct from each other because the parent
     * switches on them.
     */
    static final int PAIRING_DIALOG = 1;
    static final int SUCCESS_DIALOG = 2;
    static final int ERROR_FINAL_DIALOG = 3;
    static final int ERROR_CONNECTION_DIALOG = 5;
    static final int ERROR_TIMEOUT_DIALOG = 6;
    static final int CANCEL_INSTALLATION_CONFIRMATION_DIALOG = 7;

    private final BaseViewWithError parentView;
    private final FragmentManager fragmentManager;
    private final Resources resources;
    private final DialogProgressHelper dialogProgressHelper;
    private final boolean isCableConnection;
    /**
     * With 2, the first timeout gives count 1 and the retryable dialog, and the second gives count
     * 2, the final error and a reset to 0.
     */
    private final int MAX_RETRY_AFTER_TIMEOUT = 2;

    /**
     * Passed to DialogProgressHelper by value at construction, so changing it afterwards does not
     * reach the helper already built.
     */
    public int MAX_PAIRING_PROGRESS_BAR = 80;
    private int timeoutCount = 0;
    private int SIZE_PAIRING_PROGRESS_BAR = 120;

    /**
     * Reads the fragment manager and resources from the parent once, so the parent must be
     * attached when this helper is created.
     */
    BoosterPairingDialogsHelper(BaseViewWithError parentView, boolean isCableConnection, DialogProgressHelper.DialogProgressHelperListener progressHelperListener) {
        this.parentView = parentView;
        this.fragmentManager = parentView.getFragmentManager();
        this.resources = parentView.getResources();
        this.isCableConnection = isCableConnection;
        dialogProgressHelper = new DialogProgressHelper(progressHelperListener, fragmentManager, SIZE_PAIRING_PROGRESS_BAR, MAX_PAIRING_PROGRESS_BAR, TAG_DIALOG, PAIRING_DIALOG);
    }

    /**
     * OK carries ERROR_FINAL_DIALOG, which the parent treats as leaving the wizard; there is no
     * cancel button to stay.
     */
    private void showFinalErrorDialog() {
        dialogProgressHelper.hideProgress();
        new DialogPictureView.Builder<>()
                .setAnalyticsState(isCableConnection ? "InternetBoosterStatus/CableConnection/PairingFailedRestart" : "InternetBoosterStatus/PairingWLAN/PairingFailedRestart")
                .setAnalyticsOkAction("RestartInstallation")
                .setDialogImageResource(R.drawable.ic_cloud)
                .setDialogTag(ERROR_FINAL_DIALOG)
                .setDialogTitle(resources.getString(R.string.booster_pairing_failed_title))
                .setDialogDescription(resources.getString(R.string.booster_pairing_failed_final_description))
                .setDialogOkButtonText(resources.getString(R.string.booster_pairing_restart_installation))
                .setCancelButtonVisibility(View.GONE)
                .setOnClickListener(parentView)
                .build().show(fragmentManager, TAG_DIALOG);
    }

    public void showTimeoutErrorDialog() {
        dialogProgressHelper.hideProgress();
        // The count lasts for this helper's life and is reset only after the final error, so
        // timeouts from separate attempts add up.
        timeoutCount++;

        if (timeoutCount == MAX_RETRY_AFTER_TIMEOUT) {
            showFinalErrorDialog();
            timeoutCount = 0;
        } else {
            new DialogPictureView.Builder<>()
                    .setAnalyticsState(isCableConnection ? "InternetBoosterStatus/CableConnection/PairingFailedEthernet" : "InternetBoosterStatus/PairingWLAN/PairingFailedWLAN")
                    .setAnalyticsOkAction("OK")
                    .setDialogImageResource(R.drawable.ic_cloud)
                    .setDialogTag(ERROR_TIMEOUT_DIALOG)
                    .setDialogTitle(resources.getString(R.string.booster_pairing_failed_title))
                    .setDialogDescription(resources.getString(isCableConnection ?
                            R.string.booster_pairing_failed_eth_description :
                            R.string.booster_pairing_failed_wlan_description))
                    .setDialogOkButtonText(resources.getString(R.string.ok))
                    .setCancelButtonVisibility(View.GONE)
                    .setOnClickListener(parentView)
                    .build().show(fragmentManager, TAG_DIALOG);
        }
    }

    /**
     * The OK tag SUCCESS_DIALOG is what the parent uses to move to the completion screen.
     */
    public void showSuccessDialog() {
        dialogProgressHelper.hideProgress();
        new DialogPictureView.Builder<>()
                .setAnalyticsState(isCableConnection ? "InternetBoosterStatus/CableConnection/PairingSuccessful" : "InternetBoosterStatus/PairingWLAN/PairingSuccessful")
                .setAnalyticsOkAction("Next")
                .setDialogImageResource(R.drawable.ic_success)
                .setDialogTag(SUCCESS_DIALOG)
                .setDialogDescription(resources.getString(R.string.booster_pairing_successful_description))
                .setDialogOkButtonText(resources.getString(R.string.next))
                .setCancelButtonVisibility(View.GONE)
                .setOnClickListener(parentView)
                .build()
                .show(fragmentManager, TAG_DIALOG);
    }

    /**
     * The text is the same for both connection types; only the analytics state differs.
     */
    public void showPairingProgress() {
        dialogProgressHelper.showProgress(resources.getString(R.string.booster_pairing_progress),
                isCableConnection ?
                        "InternetBoosterStatus/CableConnection/PairingInProgress" : "InternetBoosterStatus/PairingWLAN/PairingInProgress");
    }

    /**
     * Closes the progress without a result, for the error and idle states.
     */
    void hideProgressDialog() {
        dialogProgressHelper.hideProgress();
    }

    /**
     * Completes the progress rather than hiding it; the parent shows the success dialog from its
     * onFinish callback.
     */
    void finishProgressDialog() {
        dialogProgressHelper.finishProgress();
    }
}
