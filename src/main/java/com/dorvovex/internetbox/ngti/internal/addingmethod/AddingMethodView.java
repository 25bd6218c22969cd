/*
 * Lets the user choose between a WLAN and a cable connection for the box. The choice goes to the
 * presenter, which loads open issues while a dialog with a Cancel button is shown. On success the
 * coordinator opens issue details if issues remain and placing tips if none do. Dialog buttons
 * report back through onOkButtonClicked with an integer tag that selects cancel-loading, retry or
 * stop-installation.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.Settings;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;

import javax.inject.Inject;

public class AddingMethodView extends BaseViewWithError {

    /**
     * Fragment tag under which the loading dialog is shown and later found again to dismiss it.
     */
    private static final String LOADING_TAG = "LOADING_TAG";

    /**
     * These integer tags tell onOkButtonClicked which dialog's OK button was pressed, so they must
     * stay distinct.
     */
    private static final int LOADING_DIALOG_TAG = 1;
    private static final int ERROR_DIALOG_TAG = 2;
    private static final int STOP_INSTALLATION_DIALOG_TAG = 3;

    @Inject
    AddingMethodPresenter addingMethodPresenter;

    @Inject
    AddingMethodCoordinator addingMethodCoordinator;

    @BindView(R.id.adding_method_link) protected TextView addingMethodLink;

    public AddingMethodView() {
        //Required by Android Framework
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Observers are registered in onCreate with this fragment as owner; any error shows the
        // error dialog, whose OK button retries the load.
        addingMethodPresenter.observe(this, this::onSuccess, error -> showError(ERROR_DIALOG_TAG));
        addingMethodPresenter.observeLoading(this, this::showLoading);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addingMethodLink.setOnClickListener(v -> {
            trackAnalyticsAction("ConnectionTypeInfo");
            addingMethodCoordinator.runAddingMethodInformationView(getActivity());
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_adding_method, container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // WLAN is on the cancel button and Ethernet on the OK button; both save the type and start
        // loading. The right Cancel button asks for confirmation, and the left button goes back.
        return new HeaderFooter.Builder(getString(R.string.wlanConnectionTypeVCTitle))
                .setRightButtonTitle(getString(R.string.Cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstall/ConfirmCancel"))
                .setRightAction("Cancel")
                .setLeftClickListener(v -> addingMethodCoordinator.back(getFragmentManager()))
                .setCancelButtonTitle(getString(R.string.wlanConnectionTypeBtnWLAN))
                .setCancelClickListener(v -> addingMethodPresenter.setSelectedAddingMethod(Settings.ConnectionType.WLAN_CONNECTION))
                .setCancelAction("Wlan")
                .setOkButtonTitle(getString(R.string.wlanConnectionTypeBtnEthernet))
                .setOkClickListener(v -> addingMethodPresenter.setSelectedAddingMethod(Settings.ConnectionType.CABLE_CONNECTION))
                .setOkAction("Ethernet")
                .build();
    }

    @Override
    protected int getConfirmationDialogTag() {
        // The stop-installation tag is the one that onOkButtonClicked answers with
        // coordinator.cancel.
        return STOP_INSTALLATION_DIALOG_TAG;
    }

    @Override
    public void onDestroy() {
        // A configuration change leaves the load running, and any other destroy cancels it; with
        // no activity attached, nothing is cancelled.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            addingMethodPresenter.onForceClear();
        }
        super.onDestroy();
    }

    private void showLoading(boolean showLoading) {
        if (showLoading) {
            // The dialog's only button is labelled Cancel and reports LOADING_DIALOG_TAG to this
            // fragment, which then cancels the request.
            DialogLoadingView dialogLoadingView = new DialogLoadingView.Builder<>()
                    .setDialogTag(LOADING_DIALOG_TAG)
                    .setDialogDescription(getContext().getString(R.string.txtActivityCheckConfiguration))
                    .setDialogOkButtonVisibility(View.VISIBLE)
                    .setDialogOkButtonText(getString(R.string.Cancel))
                    .setOnClickListener(this)
                    .build();
            dialogLoadingView.show(getFragmentManager(), LOADING_TAG);
        } else {
            hideDialog();
        }
    }

    private void hideDialog() {
        // The lookup returns null when no loading dialog is showing, so hiding twice, or before
        // anything was shown, does nothing.
        Fragment dialog = getFragmentManager().findFragmentByTag(LOADING_TAG);
        if (dialog != null) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    private void onSuccess(Boolean isLoaded) {
        // Only true navigates; the false that the presenter sets right after each delivered true
        // is ignored here.
        if (isLoaded) {
            hideDialog();

            // Worked case: a load that returns two issues opens issue details with both of them,
            // and a load that returns an empty list opens placing tips.
            if (addingMethodPresenter.isUnresolvedIssues()) {
                addingMethodCoordinator.runIssueDetailsView(getFragmentManager(), addingMethodPresenter.getIssues());
            } else {
                addingMethodCoordinator.runPlacingTipsView(getFragmentManager());
            }
        }
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        if (dialogTag == LOADING_DIALOG_TAG) {
            addingMethodPresenter.cancelLoadingIssues();
        } else if (dialogTag == ERROR_DIALOG_TAG) {
            addingMethodPresenter.loadIssues();
        } else if (dialogTag == STOP_INSTALLATION_DIALOG_TAG) {
            addingMethodCoordinator.cancel(getFragmentManager());
        }
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/ConnectionType";
    }

}
