/*
 * Turns pairing results from the presenter into dialogs on the pairing view's fragment manager.
 * onNext handles the first result: error, timeout and success get their dialog at once, and
 * anything else opens the progress dialog and asks the view to start listening. onProgress handles
 * later polled results and stops the listening before any final dialog. All dialogs share one
 * fragment tag, and the progress helper calls back onFinish, which shows the success dialog.
 */
package nl.symevan.homengti.internal.pairing;

import android.content.res.Resources;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.DialogProgressHelper;

class DialogsHelper implements DialogProgressHelper.DialogProgressHelperListener {

    /**
     * Tags that identify each dialog; PAIRING_DIALOG also tags the progress dialog built by the
     * helper.
     */
    static final int PAIRING_DIALOG = 1;
    static final int SUCCESS_DIALOG = 2;
    static final int ERROR_FINAL_DIALOG = 3;
    static final int ERROR_NO_PLUS_DIALOG = 4;
    static final int ERROR_CONNECTION_DIALOG = 5;
    static final int ERROR_TIMEOUT_DIALOG = 6;
    static final int CANCEL_INSTALLATION_CONFIRMATION_DIALOG = 7;

    private static final String TAG_DIALOG = "tag_dialog";
    /**
     * Timeout count at which the retry dialog is replaced by the final error dialog.
     */
    private final int MAX_RETRY_AFTER_TIMEOUT = 2;
    private final PairingView pairingView;
    private final FragmentManager fragmentManager;
    private final DialogProgressHelper dialogProgressHelper;
    private final Resources resources;
    private final boolean isCableConnection;
    /**
     * Timeouts seen by this helper since the last final error dialog.
     */
    private int timeoutCount = 0;
    private int SIZE_PAIRING_PROGRESS_BAR = 120;
    private int MAX_PAIRING_PROGRESS_BAR = 80;

    DialogsHelper(PairingView pairingView, boolean isCableConnection) {
        this.pairingView = pairingView;
        fragmentManager = pairingView.getFragmentManager();
        resources = pairingView.getResources();
        this.isCableConnection = isCableConnection;
        dialogProgressHelper = new DialogProgressHelper(this, fragmentManager, SIZE_PAIRING_PROGRESS_BAR, MAX_PAIRING_PROGRESS_BAR, TAG_DIALOG, PAIRING_DIALOG);
    }

    /**
     * Checks run in the order error, timeout, success; a result with none of them means pairing is
     * under way, so the progress dialog opens and listening starts. A null result is ignored.
     */
    void onNext(PairingPresenter.PairingResult pairingResult) {
        if (pairingResult != null) {
            if (pairingResult.hasError()) {
                showConnectionErrorDialog();
            } else if (pairingResult.hasTimeout()) {
                showTimeoutErrorDialog();
            } else if (pairingResult.hasSuccess()) {
                showSuccessDialog();
            } else {
                showPairingProgress();
                pairingView.startListenForParingResult();
            }
        }
    }

    /**
     * Error and timeout stop listening and show their dialog. A paired result does nothing here.
     * Otherwise success stops listening and finishes the progress bar, and a result that is
     * neither successful nor started stops listening and asks the user to press the plus button. A
     * result that is started but not yet successful leaves listening running.
     */
    void onProgress(PairingPresenter.PairingResult pairingResult) {
        if (pairingResult != null) {
            if (pairingResult.hasError()) {
                pairingView.stopListenForParingResult();
                showConnectionErrorDialog();
            } else if (pairingResult.hasTimeout()) {
                pairingView.stopListenForParingResult();
                showTimeoutErrorDialog();
            } else if (!pairingResult.hasPaired()) {
                if (pairingResult.hasSuccess()) {
                    pairingView.stopListenForParingResult();
                    dialogProgressHelper.finishProgress();
                } else if (!pairingResult.hasPairingStarted()) {// Pairing was never started on the box
                    pairingView.stopListenForParingResult();
                    showNoPlusButtonErrorDialog();
                }
            }
        }
    }

    /**
     * Any stream failure while listening is shown as a connection error; a null throwable is
     * ignored.
     */
    void onProgressError(Throwable throwable) {
        if (throwable != null) {
            pairingView.stopListenForParingResult();
            showConnectionErrorDialog();
        }
    }

    @Override
    public void onProgress(int progressTag, int progress, boolean frozen) {

    }

    /**
     * Callback from the progress helper; after finishProgress in onProgress, the success dialog
     * appears from here rather than directly.
     */
    @Override
    public void onFinish(int progressTag) {
        showSuccessDialog();
    }

    /**
     * Hides the progress dialog before the view shows its connection error.
     */
    private void showConnectionErrorDialog() {
        dialogProgressHelper.hideProgress();
        pairingView.showConnectionError();
    }

    /**
     * Final dialog after repeated timeouts; it offers only a restart action, with the cancel
     * button hidden.
     */
    private void showFinalErrorDialog() {
        dialogProgressHelper.hideProgress();
        new DialogPictureView.Builder<>()
                .setAnalyticsState("WLANBoxInstallation/Pairing/PairingFailedRestart")
                .setAnalyticsOkAction("RestartInstallation")
                .setDialogImageResource(R.drawable.ic_cloud)
                .setDialogTag(ERROR_FINAL_DIALOG)
                .setDialogTitle(resources.getString(R.string.pairing_failed_title))
                .setDialogDescription(resources.getString(R.string.pairing_failed_final_description))
                .setDialogOkButtonText(resources.getString(R.string.pairing_restart_installation))
                .setCancelButtonVisibility(View.GONE)
                .setOnClickListener(pairingView)
                .build()
                .show(fragmentManager, TAG_DIALOG);
    }

    private void showNoPlusButtonErrorDialog() {
        dialogProgressHelper.hideProgress();
        new DialogPictureView.Builder<>()
                .setAnalyticsState("WLANBoxInstallation/Pairing/PairingFailedPressPlus")
                .setAnalyticsOkAction("OK")
                .setDialogImageResource(R.drawable.ic_cloud)
                .setDialogTag(ERROR_NO_PLUS_DIALOG)
                .setDialogTitle(resources.getString(R.string.pairing_failed_title))
                .setDialogDescription(resources.getString(R.string.pairing_failed_start_pairing_description))
                .setDialogOkButtonText(resources.getString(R.string.ok))
                .setCancelButtonVisibility(View.GONE)
                .setOnClickListener(pairingView)
                .build()
                .show(fragmentManager, TAG_DIALOG);
    }

    /**
     * Example with the limit of 2: the first timeout makes the count 1 and shows the retry dialog
     * with cable or WLAN text; the second makes it 2, shows the final error dialog and resets the
     * count to 0, so a third timeout starts the cycle again.
     */
    private void showTimeoutErrorDialog() {
        dialogProgressHelper.hideProgress();
        timeoutCount++;
        if (timeoutCount == MAX_RETRY_AFTER_TIMEOUT) {
            showFinalErrorDialog();
            timeoutCount = 0;
        } else {

            new DialogPictureView.Builder<>()
                    .setAnalyticsState(isCableConnection ? "WLANBoxInstallation/Pairing/PairingFailedEthernet" : "WLANBoxInstallation/Pairing/PairingFailedWLAN")
                    .setAnalyticsOkAction("OK")
                    .setDialogImageResource(R.drawable.ic_cloud)
                    .setDialogTag(ERROR_TIMEOUT_DIALOG)
                    .setDialogTitle(resources.getString(R.string.pairing_failed_title))
                    .setDialogDescription(resources.getString(isCableConnection ? R.string.pairing_failed_eth_description : R.string.pairing_failed_wlan_description))
                    .setDialogOkButtonText(resources.getString(R.string.ok))
                    .setCancelButtonVisibility(View.GONE)
                    .setOnClickListener(pairingView)
                    .build()
                    .show(fragmentManager, TAG_DIALOG);
        }
    }


    /**
     * Reached directly from onNext or through onFinish; the progress dialog is hidden first either
     * way.
     */
    private void showSuccessDialog() {
        dialogProgressHelper.hideProgress();
        new DialogPictureView.Builder<>()
                .setAnalyticsState("WLANBoxInstallation/Pairing/PairingSuccessful")
                .setAnalyticsOkAction("Next")
                .setDialogImageResource(R.drawable.ic_success)
                .setDialogTag(SUCCESS_DIALOG)
                .setDialogDescription(resources.getString(R.string.pairing_successful_description))
                .setDialogOkButtonText(resources.getString(R.string.next))
                .setCancelButtonVisibility(View.GONE)
                .setOnClickListener(pairingView)
                .build()
                .show(fragmentManager, TAG_DIALOG);
    }

    private void showPairingProgress() {
        dialogProgressHelper.showProgress(resources.getString(R.string.pairing_progress), "WLANBoxInstallation/Pairing/PairingInProgress");
    }

    void hideProgressDialog() {
        dialogProgressHelper.hideProgress();
    }
}
