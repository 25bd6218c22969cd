/*
 * Fragment for the pairing step, whose layout, button texts and behaviour depend on whether
 * pairing is dynamic. In dynamic mode the presenter's pairing loop runs only while the fragment is
 * resumed, and the OK button hands the current PairingResult to DialogsHelper; otherwise OK moves
 * straight on. Dialog buttons come back through onOkButtonClicked by tag and lead to cancel, the
 * next screen or a restart of pairing. The next screen is installation complete for WLAN expansion
 * and TV box connection otherwise.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public class PairingView extends BaseViewWithError {

    protected @BindView(R.id.pairing_link) TextView pairingLink;

    @Inject PairingPresenter pairingPresenter;
    @Inject PairingCoordinator pairingCoordinator;

    private DialogsHelper dialogsHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on pairingPresenter already being injected; onPause, onNext and the listen
        // methods use this helper later.
        dialogsHelper = new DialogsHelper(this, pairingPresenter.isCableConnection());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final int layoutId;
        // Both layouts must contain R.id.pairing_link, because the view binding looks it up as a
        // required view.
        if (pairingPresenter.isDynamicPairing()) {
            layoutId = R.layout.fragment_pairing_dynamic;
        } else {
            layoutId = R.layout.fragment_pairing;
        }
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pairingLink.setOnClickListener(v -> {
            trackAnalyticsAction("WhatIsPairing");
            pairingCoordinator.runPairingInfoView(getActivity());
        });
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlanPairingVCTitle))
                .setRightButtonTitle(getString(R.string.Cancel))
                .setRightClickListener((v) -> showConfirmation("WLANBoxInstall/ConfirmCancel"))
                .setRightAction("Cancel")
                .setLeftClickListener((v) -> pairingCoordinator.back(getFragmentManager()))
                .setOkButtonTitle(getString(
                        pairingPresenter.isDynamicPairing() ? R.string.wlanStartPairingBtnTitle : R.string.wlanPairingBtnTitle))
                .setOkClickListener((v) -> onNext())
                .setOkAction(pairingPresenter.isDynamicPairing() ? "PlusButtonsPressed" : "LedIsWhite")
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairing runs only while the fragment is visible: started here and stopped in onPause, so
        // each resume restarts from a clean result.
        if (pairingPresenter.isDynamicPairing()) {
            pairingPresenter.startPairing();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pairingPresenter.isDynamicPairing()) {
            pairingPresenter.stopPairing();
            dialogsHelper.hideProgressDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Skipped during configuration changes so the retained presenter keeps its state across
        // rotation; otherwise the flow is stopped for good.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            pairingPresenter.onForceClear();
        }
        super.onDestroy();
    }

    @Override
    protected int getConfirmationDialogTag() {
        return DialogsHelper.CANCEL_INSTALLATION_CONFIRMATION_DIALOG;
    }

    private void onNext() {
        if (pairingPresenter.isDynamicPairing()) {
            // The helper receives the presenter's own mutable result instance, so later updates
            // are visible through the same object.
            dialogsHelper.onNext(pairingPresenter.getPairingResult());
        } else {
            goToNextScreen();
        }
    }

    void startListenForParingResult() {
        // Observers are tied to this fragment's lifecycle, so they receive values only while it is
        // started and are removed when it is destroyed.
        pairingPresenter.observe(this, dialogsHelper::onProgress, dialogsHelper::onProgressError);
    }

    void stopListenForParingResult() {
        pairingPresenter.stopObserve(this);
    }

    void showConnectionError() {
        showError(DialogsHelper.ERROR_CONNECTION_DIALOG, "WLANBoxError");
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/Pairing";
    }

    private void onPairingSuccessClicked() {
        dialogsHelper.hideProgressDialog();
        goToNextScreen();
    }

    private void goToNextScreen() {
        if (pairingPresenter.isWLANInstallation()) {
            pairingCoordinator.runInstallationComplete(getFragmentManager());
        } else {
            pairingCoordinator.runConnectTVBox(getFragmentManager());
        }
    }

    @Override
    public void onOkButtonClicked(int tag) {
        // A final error and a confirmed cancel both abort the flow; connection and timeout errors
        // restart pairing, which first cancels anything still running.
        switch (tag) {
            case DialogsHelper.ERROR_FINAL_DIALOG:
            case DialogsHelper.CANCEL_INSTALLATION_CONFIRMATION_DIALOG:
                pairingCoordinator.cancel(getFragmentManager());
                break;
            case DialogsHelper.SUCCESS_DIALOG:
                onPairingSuccessClicked();
                break;
            case DialogsHelper.ERROR_CONNECTION_DIALOG:
            case DialogsHelper.ERROR_TIMEOUT_DIALOG:
                // try again
                pairingPresenter.startPairing();
                break;
        }
    }

    @Override
    public void onDismiss(int tag) {
    }
}
