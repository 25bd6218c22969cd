/*
 * Turns pairing results into dialogs, all shown through the view's FragmentManager under one
 * shared tag. While pairing runs there is a progress dialog; afterwards there are warning dialogs
 * for success, a missing plus press, a timeout and final failure, and a connection error goes to
 * the view. onNext handles the result of the start call and, if nothing has concluded, shows
 * progress and asks the view to start listening. onProgress and onProgressError handle later
 * results and stop listening before they show an outcome. Success during polling finishes the
 * progress bar, and the success dialog then comes from onFinish.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.dialog.utils.IconType;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressHelper;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;

class DialogsHelper implements DialogProgressHelper.DialogProgressHelperListener {

    private static final String TAG_DIALOG = "tag_dialog";
    private final FragmentManager fragmentManager;
    private final Resources resources;
    private final PairingView pairingView;
    private final DialogProgressHelper dialogProgressHelper;
    private final boolean isCableConnection;
    /**
     * Counts timeouts since the last final-error dialog and goes back to 0 when that dialog is
     * shown.
     */
    private int timeoutCount = 0;
    private final int MAX_RETRY_AFTER_TIMEOUT = 2;
    /**
     * Dialog tags passed to the builders, with pairingView as the click listener; PAIRING_DIALOG
     * is also the tag of the progress helper.
     */
    static final int PAIRING_DIALOG  = 1;
    static final int SUCCESS_DIALOG = 2;
    static final int ERROR_FINAL_DIALOG = 3;
    static final int ERROR_NO_PLUS_DIALOG = 4;
    static final int ERROR_CONNECTION_DIALOG = 5;
    static final int ERROR_TIMEOUT_DIALOG = 6;
    static final int CANCEL_INSTALLATION_CONFIRMATION_DIALOG = 7;

    private int SIZE_PAIRING_PROGRESS_BAR = 120;

    private int MAX_PAIRING_PROGRESS_BAR = 80;

    /**
     * Reads the fragment manager and resources from the view once, at construction, and registers
     * this helper as the progress helper's listener so that onFinish is called back here.
     */
    DialogsHelper(PairingView pairingView, boolean isCableConnection) {
        this.pairingView = pairingView;
        this.fragmentManager = pairingView.getFragmentManager();
        this.resources = pairingView.getResources();
        this.isCableConnection = isCableConnection;
        this.dialogProgressHelper = new DialogProgressHelper(this, fragmentManager, SIZE_PAIRING_PROGRESS_BAR, MAX_PAIRING_PROGRESS_BAR, TAG_DIALOG, PAIRING_DIALOG);
    }

    /**
     * Handles the response to the start request. The checks run in the order error, timeout,
     * success, so a result that has both an error and a timeout shows the connection error. Any
     * other result means pairing is under way.
     */
    void onNext(PairingPresenter.PairingResult result) {
        if (result != null) {
            if (result.hasError()) {
                showConnectionErrorDialog();
            } else if(result.hasTimeout()) {
                showTimeoutErrorDialog();
            } else if (result.hasSuccess()) {
                showSuccessDialog();
            } else {
                showPairingProgress();
                // This is the only place that starts listening; every ending branch of onProgress
                // and onProgressError stops it.
                pairingView.startListenForParingResult();
            }
        }
    }

    /**
     * Each branch that ends pairing stops listening first. A result that has paired, or one
     * without success that reports pairing started, changes nothing, so waiting goes on.
     */
    void onProgress(PairingPresenter.PairingResult result) {
        if (result != null) {
            if (result.hasError()) {
                pairingView.stopListenForParingResult();
                showConnectionErrorDialog();
            } else if(result.hasTimeout()) {
                pairingView.stopListenForParingResult();
                showTimeoutErrorDialog();
            } else if (!result.hasPaired()) {
                if (result.hasSuccess()) {
                    pairingView.stopListenForParingResult();
                    // The success dialog is not shown here but from onFinish, once the progress
                    // helper reports that the bar has completed.
                    dialogProgressHelper.finishProgress();
                } else {
                    // A result with no pairingStarted leads to the dialog asking the user to press
                    // the plus button.
                    if (!result.hasPairingStarted()) {
                        pairingView.stopListenForParingResult();
                        showNoPlusButtonErrorDialog();
                    }
                }
            } else {
                // do nothing
            }
        }
    }

    /**
     * A null throwable is ignored.
     */
    void onProgressError(Throwable throwable) {
        if (throwable != null) {
            pairingView.stopListenForParingResult();
            showConnectionErrorDialog();
        }
    }

    private void showConnectionErrorDialog() {
        dialogProgressHelper.hideProgress();
        pairingView.showConnectionError();
    }

    private void showFinalErrorDialog() {
        dialogProgressHelper.hideProgress();
        new WarningDialogFragment.Builder<>()
            .setAnalyticsState("WLANBoxInstall/Pairing/PairingFailedRestart")
            .setAnalyticsOkAction("RestartInstall")
            .setDialogTag(ERROR_FINAL_DIALOG)
            .setDialogTitle(resources.getString(R.string.wlanPairingFailedTitle))
            .setDialogDescription(resources.getString(R.string.wlanPairingFailedFinalDecription))
            .setButtonOkText(resources.getString(R.string.wlanPairingRestartBtnTitle))
            .setButtonCancelVisibility(View.GONE)
            .setOnClickListener(pairingView)
            .build()
            .show(fragmentManager, TAG_DIALOG);
    }

    private void showNoPlusButtonErrorDialog() {
        dialogProgressHelper.hideProgress();
        new WarningDialogFragment.Builder<>()
            .setAnalyticsState("WLANBoxInstall/Pairing/PairingFailedPressPlus")
            .setAnalyticsOkAction("OK")
            .setDialogTag(ERROR_NO_PLUS_DIALOG)
            .setDialogTitle(resources.getString(R.string.wlanPairingFailedTitle))
            .setDialogDescription(resources.getString(R.string.wlanPairingFailedStartAgainDecription))
            .setButtonOkText(resources.getString(R.string.OK))
            .setButtonCancelVisibility(View.GONE)
            .setOnClickListener(pairingView)
            .build()
            .show(fragmentManager, TAG_DIALOG);
    }

    private void showTimeoutErrorDialog() {
        dialogProgressHelper.hideProgress();
        timeoutCount += 1;
        // Example: the first timeout raises the count to 1 and shows the retry dialog. The second
        // raises it to 2, shows the final restart dialog and resets the count to 0, so a third
        // timeout starts the cycle again.
        if (timeoutCount == MAX_RETRY_AFTER_TIMEOUT) {
            showFinalErrorDialog();
            timeoutCount = 0;
        } else {
            new WarningDialogFragment.Builder<>()
                .setAnalyticsState(isCableConnection ? "WLANBoxInstall/Pairing/PairingFailedEthernet" : "WLANBoxInstall/Pairing/PairingFailedWLAN")
                .setAnalyticsOkAction("OK")
                .setDialogTag(ERROR_TIMEOUT_DIALOG)
                .setDialogTitle(resources.getString(R.string.wlanPairingFailedTitle))
                .setDialogDescription(resources.getString(isCableConnection ? R.string.wlanPairingFailedEthDecription : R.string.wlanPairingFailedWLANDecription))
                .setButtonOkText(resources.getString(R.string.OK))
                .setButtonCancelVisibility(View.GONE)
                .setOnClickListener(pairingView)
                .build()
                .show(fragmentManager, TAG_DIALOG);
        }
    }

    private void showSuccessDialog() {
        dialogProgressHelper.hideProgress();
        new WarningDialogFragment.Builder<>()
            .setAnalyticsState("WLANBoxInstall/Pairing/PairingSuccessful")
            .setAnalyticsOkAction("Next")
            .setDialogTag(SUCCESS_DIALOG)
            .setDialogTitle(resources.getString(R.string.PairingSuccessDialogTitle))
            .setDialogDescription(resources.getString(R.string.PairingSuccessDialogDescription))
            .setDialogIconType(IconType.GREEN_INFO)
            .setButtonOkText(resources.getString(R.string.Next))
            .setButtonCancelVisibility(View.GONE)
            .setOnClickListener(pairingView)
            .build()
            .show(fragmentManager, TAG_DIALOG);
    }

    private void showPairingProgress() {
        dialogProgressHelper.showProgress(resources.getString(R.string.wlanPairingIsInProgress), null);
    }

    void hideProgressDialog() {
        dialogProgressHelper.hideProgress();
    }

    @Override
    public void onProgress(int progressTag, int progress, boolean frozen) {
        // ignore this dialog progress action
    }

    @Override
    public void onFinish(int progressTag) {
        showSuccessDialog();
    }
}
