/*
 * Fragment for the pairing step; its layout, OK button title and OK analytics action depend on
 * whether NHClient reports interactive pairing. In that dynamic mode, pairing runs between
 * onResume and onPause through the presenter, and OK hands the current PairingResult to
 * DialogsHelper. Dialog button callbacks, keyed by numeric tags, retry pairing, move on or cancel.
 * In the other mode, OK goes straight to the next screen, chosen by the installation type.
 */
package nl.symevan.homengti.internal.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;

public class PairingView extends BaseViewWithError {

  @Inject PairingPresenter pairingPresenter;
  @Inject PairingCoordinator pairingCoordinator;
  private DialogsHelper dialogsHelper;
  @BindView(R.id.device_edit_text_name) protected TextView pairingLink;

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Relies on pairingPresenter being injected by now, since DialogsHelper needs the connection
    // type when it is created.
    dialogsHelper = new DialogsHelper(this, pairingPresenter.isCableConnection());
  }

  @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final int layout;
    if (pairingPresenter.isDynamicPairing()) {
      layout = nl.symevan.homengti.R.layout.fragment_pairing_dynamic;
    } else {
      layout = nl.symevan.homengti.R.layout.fragment_pairing;
    }
    return inflater.inflate(layout, container, false);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    pairingLink.setOnClickListener(v -> {
      trackAnalyticsAction("WhatIsPairing");
      pairingCoordinator.runPairingInfoView(getActivity());
    });
  }

  @Override protected HeaderFooter initHeaderFooter() {
    return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.pairing_main_title))
        .setRightButtonTitle(getString(nl.symevan.homengti.R.string.cancel))
        .setRightClickListener(v -> showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation"))
        .setRightAction("Cancel")
        .setLeftClickListener(v -> pairingCoordinator.back(getFragmentManager()))
        .setOkButtonTitle(getString(pairingPresenter.isDynamicPairing() ? nl.symevan.homengti.R.string.pairing_start_button : nl.symevan.homengti.R.string.pairing_ok_button))
        .setOkClickListener(v -> onNext())
        .setOkAction(pairingPresenter.isDynamicPairing() ? "PlusButtonsPressed" : "LedIsWhite")
        .build();
  }

  @Override public void onResume() {
    super.onResume();
    if (pairingPresenter.isDynamicPairing()) {
      // Starting on every resume means coming back to the screen begins a fresh session rather
      // than resuming the old one.
      pairingPresenter.startPairing();
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (pairingPresenter.isDynamicPairing()) {
      // Pairs with onResume so no pairing requests run while the screen is not visible.
      pairingPresenter.stopPairing();
      dialogsHelper.hideProgressDialog();
    }
  }

  @Override public void onDestroy() {
    // Skipped on a configuration change so that a screen rebuilt after rotation keeps the
    // presenter's state.
    if (getActivity() != null && !getActivity().isChangingConfigurations()) {
      // The screen is going away for good, so release the pairing state explicitly
      pairingPresenter.onForceClear();
    }
    super.onDestroy();
  }

  @Override protected int getConfirmationDialogTag() {
    // Tag 7 is the one onCancelButtonClicked checks to cancel the whole flow.
    return 7;
  }

  private void onNext() {
    if (pairingPresenter.isDynamicPairing()) {
      // DialogsHelper decides from the result what to show; the presenter keeps that result
      // current.
      dialogsHelper.onNext(pairingPresenter.getPairingResult());
    } else {
      goToNextScreen();
    }
  }

  void startListenForParingResult() {
    // Both callbacks also receive the null that the presenter sets right after each value.
    pairingPresenter.observe(this, dialogsHelper::onProgress, dialogsHelper::onProgressError);
  }

  void stopListenForParingResult() {
    pairingPresenter.stopObserve(this);
  }

  void showConnectionError() {
    showError(5, "WLANBoxError");
  }

  @Override public void onOkButtonClicked(int dialogTag) {
    // Tag 3 cancels the flow, tags 5 and 6 restart pairing from scratch, and tag 2 continues after
    // success; other tags are ignored. Tag 5 is the one showConnectionError uses.
    switch (dialogTag) {
      case 3:
        pairingCoordinator.cancel(getFragmentManager());
        break;
      case 5:
      case 6:
        pairingPresenter.startPairing();
        break;
      case 2:
        onPairingSuccessClicked();
        break;
    }
  }

  @Override public void onCancelButtonClicked(int dialogTag) {
    if (dialogTag == 7) {
      pairingCoordinator.cancel(getFragmentManager());
    }
  }

  @Override public void onDismiss(int dialogTag) {
    // Nothing to do on dismiss
  }

  @Override protected String getAnalyticsState() {
    return "WLANBoxInstallation/Pairing";
  }

  private void onPairingSuccessClicked() {
    dialogsHelper.hideProgressDialog();
    goToNextScreen();
  }

  private void goToNextScreen() {
    // A WLAN expansion ends the flow here; any other expand type goes on to the TV box step.
    if (pairingPresenter.isWLANInstallation()) {
      pairingCoordinator.runInstallationComplete(getFragmentManager());
    } else {
      pairingCoordinator.runConnectTVBox(getFragmentManager());
    }
  }
}
