/*
 * Drives one step of the booster pairing wizard. Pressing Next starts the presenter's booster
 * polling and opens a progress dialog. The presenter's state callbacks then hide or complete that
 * dialog, or show a connection error. The dialog callbacks send the user forward, back to retry,
 * or out of the wizard through the coordinator. Subclasses supply the layout, the title and
 * whether the connection is by cable. The dialogs helper is built in onCreate, so every callback
 * that uses it depends on onCreate having run first.
 */
package nl.symevan.homengti.internal.booster.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.dialog.DialogProgressHelper;

public abstract class BoosterPairingBaseView extends BaseViewWithError implements DialogProgressHelper.DialogProgressHelperListener {

    @Inject BoosterWizardCoordinator wizardCoordinator;
    @Inject BoosterPairingPresenter presenter;
    @BindView(R.id.link_led_behaviour) View linkBehaviour;

    /**
     * Holds the dialogs for this screen and, through its timeout counter, the count of timeouts
     * seen so far; it lives as long as this fragment instance.
     */
    private BoosterPairingDialogsHelper pairingDialogsHelper;

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        linkBehaviour.setOnClickListener(v -> {
            trackAnalyticsAction("LedBehaviour");
            wizardCoordinator.startLedBehaviour(getActivity());
        });
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fragment is passed both as the parent, whose fragment manager and resources the
        // helper reads at once, and as the listener for progress events; onCreate is the point
        // where those are available.
        pairingDialogsHelper = new BoosterPairingDialogsHelper(this, isCableConnection(), this);
        // Observing also resets the state to IDLE, so the first callback hides any progress dialog
        // rather than replaying an old result; delivery follows this fragment's lifecycle.
        presenter.observeBoosterInfoChanged(this, this::onBoosterInfo);
    }

    @Override public void onPause() {
        super.onPause();
        // Leaving the screen cancels any pending request and posts IDLE, which hides the progress
        // dialog through onBoosterInfo.
        presenter.stopBoosterInfo();
    }

    @Override protected HeaderFooter initHeaderFooter() {
        // Next calls onNext, the right button asks for confirmation under the tag from
        // getConfirmationDialogTag, and the left button steps back through the coordinator.
        return new HeaderFooter.Builder(getString(getTitleId()))
                .setOkButtonTitle(getString(nl.symevan.homengti.R.string.next))
                .setOkAction("Next")
                .setOkClickListener(v -> onNext())
                .setRightAction("Cancel")
                .setRightClickListener(v -> showConfirmation("InternetBoosterInstallation/CancelInstallationConfirmation"))
                .setRightButtonTitle(getString(nl.symevan.homengti.R.string.cancel))
                .setLeftClickListener(v -> wizardCoordinator.back(getFragmentManager()))
                .build();
    }

    /**
     * Starts polling, or restarts it, because the presenter disposes any earlier request first,
     * and shows the progress dialog; the connection error dialog's OK also comes here to retry.
     */
    private void onNext() {
        presenter.startBoosterInfo();
        pairingDialogsHelper.showPairingProgress();
    }

    protected abstract int getLayoutId();

    protected abstract int getTitleId();

    protected abstract boolean isCableConnection();

    /**
     * ERROR replaces the progress with a connection error dialog whose OK retries; SUCCESS lets
     * the progress complete instead of hiding it; IDLE, posted on observe and on pause, just hides
     * it.
     */
    void onBoosterInfo(BoosterPairingPresenter.BoosterInfoState boosterState) {
        switch (boosterState) {
            case ERROR:
                pairingDialogsHelper.hideProgressDialog();
                showError(BoosterPairingDialogsHelper.ERROR_CONNECTION_DIALOG, "WLANBoxError");
                break;
            case SUCCESS:
                pairingDialogsHelper.finishProgressDialog();
                break;
            case IDLE:
                pairingDialogsHelper.hideProgressDialog();
                break;
            default:
                break;
        }
    }

    @Override protected int getConfirmationDialogTag() {
        return BoosterPairingDialogsHelper.CANCEL_INSTALLATION_CONFIRMATION_DIALOG;
    }

    /**
     * Completing the progress leads to the success dialog, whose OK moves the wizard on.
     */
    @Override public void onFinish(int progressTag) {
        pairingDialogsHelper.showSuccessDialog();
    }

    /**
     * Only a frozen progress counts as a timeout; the helper shows a retryable dialog for the
     * first and the final error for the second.
     */
    @Override public void onProgress(int progressTag, int progress, boolean frozen) {
        if (frozen) {
            pairingDialogsHelper.showTimeoutErrorDialog();
        }
    }

    /**
     * The timeout dialog's tag falls to default, so its OK leaves the user on this screen to press
     * Next again.
     */
    @Override public void onOkButtonClicked(int dialogTag) {
        switch (dialogTag) {
            case BoosterPairingDialogsHelper.SUCCESS_DIALOG:
                wizardCoordinator.startInstallationComplete(getFragmentManager());
                break;
            case BoosterPairingDialogsHelper.ERROR_FINAL_DIALOG:
                wizardCoordinator.cancel(getFragmentManager());
                break;
            case BoosterPairingDialogsHelper.ERROR_CONNECTION_DIALOG:
                onNext();
                break;
            default:
                break;
        }
    }

    @Override public void onDismiss(int dialogTag) {
        //not needed
    }

    /**
     * Only the cancel-installation confirmation reacts to its cancel button, and that ends the
     * wizard through the coordinator; cancel buttons on other dialogs are ignored.
     */
    @Override public void onCancelButtonClicked(int dialogTag) {
        switch (dialogTag) {
            case BoosterPairingDialogsHelper.CANCEL_INSTALLATION_CONFIRMATION_DIALOG:
                wizardCoordinator.cancel(getFragmentManager());
                break;
            default:
                break;
        }
    }
}
