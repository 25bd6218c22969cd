/*
 * Fragment screen where the user chooses between a WLAN and a cable connection, using the footer's
 * cancel and OK buttons. Each choice goes to the presenter. The presenter reports progress and a
 * result back through two observers registered in onCreate. While a check runs, a loading dialog
 * is shown. A failure opens an error dialog, and a success hands navigation to the coordinator.
 * The dialogs call back into onOkButtonClicked or onCancelButtonClicked with an int tag, so those
 * tags must stay distinct.
 */
package nl.symevan.homengti.internal.addingmethod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.Settings;
import nl.symevan.homengti.internal.dialog.DialogLoadingView;

public class AddingMethodView extends BaseViewWithError {

  /**
   * Fragment-manager tag under which showLoading adds the loading dialog and hideDialog later
   * finds it; the two must use the same string.
   */
  private static final String LOADING_TAG = "LOADING_TAG";

  /**
   * Int tags passed back to onOkButtonClicked and onCancelButtonClicked to tell which dialog's
   * button was pressed.
   */
  private static final int LOADING_DIALOG_TAG = 1;

  private static final int ERROR_DIALOG_TAG = 2;
  private static final int STOP_INSTALLATION_DIALOG_TAG = 3;

  @Inject
  AddingMethodPresenter addingMethodPresenter;

  @Inject
  AddingMethodCoordinator addingMethodCoordinator;

  @BindView(R.id.action_info_description)
  protected TextView addingMethodLink;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Any error opens the dialog tagged ERROR_DIALOG_TAG, and its OK button retries through
    // loadIssues.
    addingMethodPresenter.observe(this, this::onSuccess, throwable -> showError(ERROR_DIALOG_TAG));
    addingMethodPresenter.observeLoading(this, this::showLoading);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The link click records an analytics action and then opens the information popup for the
    // hosting activity.
    addingMethodLink.setOnClickListener(v -> {
      trackAnalyticsAction("ConnectionTypeInfo");
      addingMethodCoordinator.runAddingMethodInformationView(getActivity());
    });
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(nl.symevan.homengti.R.layout.fragment_adding_method, container, false);
  }

  @Override
  protected int getConfirmationDialogTag() {
    // onCancelButtonClicked aborts the installation only for this tag, 3, so the two must agree.
    return STOP_INSTALLATION_DIALOG_TAG;
  }

  @Override
  public void onDestroy() {
    // The presenter is cleared only when the activity is not being recreated for a configuration
    // change. A rotation therefore keeps its state, and the null check covers a fragment already
    // detached.
    if (getActivity() != null &&!getActivity().isChangingConfigurations() ) {
      addingMethodPresenter.onForceClear();
    }
    super.onDestroy();
  }

  @Override
  protected HeaderFooter initHeaderFooter() {
    // The right button asks for confirmation before cancelling and the left button goes back. The
    // footer's cancel button selects WLAN and its OK button selects cable; each set*Action string
    // is the analytics label for that button.
    HeaderFooter.Builder bulder = new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.connection_type));

    return bulder.setRightButtonTitle(getString(nl.symevan.homengti.R.string.cancel))
                    .setRightClickListener(v -> showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation"))
                    .setRightAction("Cancel")
                    .setLeftClickListener(v -> addingMethodCoordinator.back(getFragmentManager()))

                    .setCancelButtonTitle(getString(nl.symevan.homengti.R.string.connection_type_cancel_button))
                    .setCancelClickListener(v -> addingMethodPresenter.setSelectedAddingMethod(Settings.ConnectionType.WLAN_CONNECTION))
                    .setCancelAction("Wlan")

                    .setOkButtonTitle(getString(nl.symevan.homengti.R.string.connection_type_ok_button))
                    .setOkClickListener(v -> addingMethodPresenter.setSelectedAddingMethod(Settings.ConnectionType.CABLE_CONNECTION))
                    .setOkAction("Ethernet")
                    .build();
  }

  @Override
  protected String getAnalyticsState() {
    return "WLANBoxInstallation/ConnectionType";
  }

  /**
   * true builds and shows a loading dialog whose single button, labelled cancel, reports
   * LOADING_DIALOG_TAG to this fragment; false dismisses it.
   */
  private void showLoading(boolean isLoading) {
    if (isLoading) {
      DialogLoadingView dialog = new DialogLoadingView.Builder<>()
          .setDialogTag(LOADING_DIALOG_TAG)
          .setDialogDescription(getContext().getString(nl.symevan.homengti.R.string.verifying_msg))
          .setDialogOkButtonVisibility(View.VISIBLE)
          .setDialogOkButtonText(getString(nl.symevan.homengti.R.string.cancel))
          .setDialogOkAction("Cancel")
          .setOnClickListener(this)
          .setAnalyticsState("Installation/IssueResolution/CheckConfiguration")
          .build();
      dialog.show(getFragmentManager(), LOADING_TAG);
    } else {
      hideDialog();
    }
  }

  private void hideDialog() {
    // The lookup returns null if the dialog was never shown or is already gone, which makes hiding
    // a no-op.
    DialogFragment dialog = (DialogFragment) getFragmentManager().findFragmentByTag(LOADING_TAG);
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * A false result does nothing. On true the loading dialog is dismissed before navigating.
   * Unresolved issues lead to the issue-details screen with the presenter's issues; otherwise the
   * placing-tips screen follows.
   */
  private void onSuccess(Boolean success) {
    if (success) {
      hideDialog();
      if (addingMethodPresenter.isUnresolvedIssues()) {
        addingMethodCoordinator.runIssueDetailsView(getFragmentManager(), addingMethodPresenter.getIssues());
      } else {
        addingMethodCoordinator.runPlacingTipsView(getFragmentManager());
      }
    }
  }

  @Override
  public void onOkButtonClicked(int tag) {
    // OK on the loading dialog cancels the check, OK on the error dialog reloads, and other tags
    // are ignored.
    if (tag == LOADING_DIALOG_TAG) {
      addingMethodPresenter.cancelLoadingIssues();
    } else if (tag == ERROR_DIALOG_TAG) {
      addingMethodPresenter.loadIssues();
    }
  }

  @Override
  public void onCancelButtonClicked(int tag) {
    if (tag == STOP_INSTALLATION_DIALOG_TAG) {
      addingMethodCoordinator.cancel(getFragmentManager());
    }
  }
}
