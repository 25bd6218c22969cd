/*
 * Abstract wizard screen that runs booster pairing. Next asks the presenter to start polling
 * booster info and shows a progress dialog through the dialogs helper. Presenter states come back
 * through onBoosterInfo, which hides the progress, finishes it, or swaps it for a connection
 * error. The progress helper's callbacks then show the success dialog on finish, or the timeout
 * dialog when progress freezes. OK clicks in every dialog return to onOkButtonClicked, which
 * advances, retries or cancels the wizard through the coordinator. Subclasses supply the layout,
 * the title and whether the connection is by cable.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogProgressHelper;

import javax.inject.Inject;

public abstract class BoosterPairingBaseView extends BaseViewWithError implements DialogProgressHelper.DialogProgressHelperListener {
    @Inject
    BoosterWizardCoordinator wizardCoordinator;
    @Inject
    BoosterPairingPresenter presenter;

    @BindView(R.id.link_led_behaviour)
    View linkBehaviour;

    private BoosterPairingDialogsHelper pairingDialogsHelper;

    public BoosterPairingBaseView() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A tap on the LED behaviour link records the analytics action first, then asks the
        // coordinator to open the LED behaviour screen.
        linkBehaviour.setOnClickListener(v -> {
            trackAnalyticsAction("LedBehaviour");
            wizardCoordinator.startLedBehaviour(getFragmentManager());
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is built in onCreate, before any click or presenter state can reach onNext or
        // onBoosterInfo. This object is passed twice: as the parent view, which supplies the
        // fragment manager, resources and dialog click target, and as the progress listener that
        // receives onFinish and onProgress.
        pairingDialogsHelper = new BoosterPairingDialogsHelper(this, isCableConnection(), this);
        // observeBoosterInfoChanged sets IDLE before it subscribes, so this observer's first
        // delivery hides any progress dialog and does not replay an old SUCCESS or ERROR.
        presenter.observeBoosterInfoChanged(this, this::onBoosterInfo);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels any running poll and posts IDLE, which the observer turns
        // into hiding the progress dialog.
        presenter.stopBoosterInfo();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(getTitleId()))
                .setOkButtonTitle(getString(R.string.Next))
                .setOkAction("Next")
                .setOkClickListener(v -> onNext())
                .setRightAction("Cancel")
                .setRightClickListener(v -> showConfirmation("BoosterInstall/ConfirmCancel"))
                .setRightButtonTitle(getString(R.string.Cancel))
                .setLeftClickListener(v -> wizardCoordinator.back(getFragmentManager()))
                .build();
    }

    /**
     * Used both for the footer's Next button and as the retry action of the connection error
     * dialog, so a retry restarts polling and shows a fresh progress dialog.
     */
    private void onNext() {
        presenter.startBoosterInfo();
        pairingDialogsHelper.showPairingProgress();
    }

    /**
     * SUCCESS does not show the success dialog directly: it finishes the progress dialog, and the
     * progress helper's onFinish callback then opens the success dialog.
     */
    void onBoosterInfo(BoosterPairingPresenter.BoosterInfoState boosterState) {
        switch (boosterState) {
            case IDLE:
                pairingDialogsHelper.hideProgressDialog();
                break;
            case SUCCESS:
                pairingDialogsHelper.finishProgressDialog();
                break;
            case ERROR:
                pairingDialogsHelper.hideProgressDialog();
                // The error dialog gets the ERROR_CONNECTION_DIALOG tag, so its OK button comes
                // back to onOkButtonClicked and calls onNext again.
                showError(BoosterPairingDialogsHelper.ERROR_CONNECTION_DIALOG, "WLANBoxError");
                break;
        }
    }

    @Override
    protected int getConfirmationDialogTag() {
        return BoosterPairingDialogsHelper.CANCEL_INSTALLATION_CONFIRMATION_DIALOG;
    }

    @Override
    public void onFinish(int progressDialogTag) {
        pairingDialogsHelper.showSuccessDialog();
    }

    @Override
    public void onProgress(int progressDialogTag, int progress, boolean frozen) {
        // A frozen progress dialog means no SUCCESS arrived in time. The helper counts these
        // timeouts and, on the second one, shows the final restart dialog instead of the retryable
        // one.
        if (frozen) {
            pairingDialogsHelper.showTimeoutErrorDialog();
        }
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        // ERROR_TIMEOUT_DIALOG has no case here, so its OK click triggers nothing in this method.
        // The final error dialog and the cancel confirmation both end the wizard.
        switch (dialogTag) {
            case BoosterPairingDialogsHelper.SUCCESS_DIALOG:
                wizardCoordinator.startInstallationComplete(getFragmentManager());
                break;
            case BoosterPairingDialogsHelper.ERROR_CONNECTION_DIALOG:
                onNext();
                break;
            case BoosterPairingDialogsHelper.ERROR_FINAL_DIALOG:
            case BoosterPairingDialogsHelper.CANCEL_INSTALLATION_CONFIRMATION_DIALOG:
                wizardCoordinator.cancel(getFragmentManager());
        }
    }

    @Override
    public void onDismiss(int dialogTag) {

    }

    /**
     * Layout inflated by onCreateView; it must contain the link_led_behaviour view that is bound
     * here.
     */
    protected abstract int getLayoutId();

    protected abstract int getTitleId();

    /**
     * Chooses the cable or WLAN analytics names and the timeout description in the dialogs helper.
     */
    protected abstract boolean isCableConnection();
}
