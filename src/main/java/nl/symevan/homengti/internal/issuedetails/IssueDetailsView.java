/*
 * Fragment that shows one issue at a time and relays user actions to the presenter. onCreate
 * subscribes to the presenter's result, error, action, confirmation and view-item streams. Each
 * resolve pulse either refreshes the current issue, which re-renders through updateView, or hands
 * over to the placing-tips screen when no issue is left. The action stream opens and closes the
 * loading dialog, and dialog buttons are routed by integer tag to the presenter or the
 * coordinator.
 */
package nl.symevan.homengti.internal.issuedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.dialog.DialogLoadingView;
import nl.symevan.homengti.internal.dialog.DialogView;
import nl.symevan.homengti.internal.issuemodel.IssueViewItem;

/**
 * View for "Issues resolving" screen.
 */
public class IssueDetailsView extends BaseViewWithError {
    /**
     * Integer tags route dialog button callbacks in onOkButtonClicked and onCancelButtonClicked;
     * the string tags find shown dialogs in the fragment manager.
     */
    private static final int DIALOG_CONFIRMATION_TAG = 1;
    private static final int DIALOG_ERROR_TAG = 2;
    private static final int STOP_INSTALLATION_DIALOG_TAG = 3;
    private static final String LOADING_TAG = "LOADING_TAG";
    private static final String CONFIRMATION_TAG = "CONFIRMATION_TAG";
    @Inject
    IssueDetailsPresenter issueDetailsPresenter;
    @Inject
    IssueDetailsCoordinator issueDetailsCoordinator;
    @BindView(R.id.issue_desc)
    TextView descriptionTextView;
    @BindView(R.id.issue_link)
    TextView issueLink;
    @BindView(R.id.issue_tip)
    TextView tipTextView;
    @BindView(R.id.issue_image)
    ImageView issueImageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every error, whatever its type, shows the same error dialog, whose OK button retries.
        issueDetailsPresenter.observe(this, this::switchScreens, error -> showError(DIALOG_ERROR_TAG,
                "Installation/IssueResolution/NotReachable"));
        issueDetailsPresenter.observeSelectedAction(this, this::onActionSelected);
        issueDetailsPresenter.observeConfirmation(this, this::showConfirmation);
        issueDetailsPresenter.observeIssueViewItem(this, this::updateView);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_issue, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Renders the presenter's current item as soon as the views exist.
        initializeView();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Reads getIssueViewItem directly, so the presenter must already hold an item when the
        // header is built. OK resolves, the cancel button skips, and the right button opens the
        // stop-installation dialog, whose tag comes from getConfirmationDialogTag.
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.issue_details_main_title))
                .setRightButtonTitle(getString(nl.symevan.homengti.R.string.cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation"))
                .setRightAction("Cancel")
                .setLeftClickListener(v -> issueDetailsCoordinator.back(getFragmentManager()))
                .setCancelButtonTitle(getString(nl.symevan.homengti.R.string.skip))
                .setCancelClickListener(v -> issueDetailsPresenter.onSkip()).setCancelAction("Skip")
                .setOkButtonTitle(getString(issueDetailsPresenter.getIssueViewItem().getOkButtonTextResourceId()))
                .setOkClickListener(v -> issueDetailsPresenter.onResolve())
                .setOkAction(issueDetailsPresenter.getIssueViewItem().getOkAction())
                .build();
    }

    @Override
    protected int getConfirmationDialogTag() {
        return STOP_INSTALLATION_DIALOG_TAG;
    }

    private void initializeView() {
        updateView(issueDetailsPresenter.getIssueViewItem());
    }

    /**
     * The link listener is reset on every update and always opens the band steering URL. Mandatory
     * issues hide the skip button.
     */
    private void updateView(IssueViewItem issueViewItem) {
        descriptionTextView.setText(issueViewItem.getTextResourceId());
        issueImageView.setImageResource(issueViewItem.getImageResourceId());
        tipTextView.setText(issueViewItem.getTitleResourceId());
        if (issueViewItem.isLinkVisible()) {
            issueLink.setVisibility(View.VISIBLE);
        } else {
            issueLink.setVisibility(View.GONE);
        }
        issueLink.setOnClickListener(v -> {
            trackAnalyticsAction("WhatIsBandSteering");
            openURL(getString(nl.symevan.homengti.R.string.band_steering_url));
        });
        hideCancelButton(issueViewItem.isMandatory());
        setOkButtonText(getString(issueViewItem.getOkButtonTextResourceId()));
    }

    /**
     * Only the true pulse acts; the false that follows is ignored. While an unresolved issue
     * remains, updateCurrentIssue emits a new item, which re-renders this screen.
     */
    private void switchScreens(boolean isLoaded) {
        if (isLoaded) {
            hideDialogWithTag(LOADING_TAG);
            if (issueDetailsPresenter.getUnresolvedIssue() != null) {
                issueDetailsPresenter.updateCurrentIssue();
            } else {
                issueDetailsCoordinator.runPlacingTipsView(getFragmentManager());
            }
        }
    }

    /**
     * NONE and SKIP both dismiss the loading dialog, so it closes when a resolve chain ends.
     */
    private void onActionSelected(IssueDetailsPresenter.SelectedAction action) {
        if (action == IssueDetailsPresenter.SelectedAction.RESOLVE) {
            showLoading(nl.symevan.homengti.R.string.updating_msg);
        } else {
            hideDialogWithTag(LOADING_TAG);
        }
    }

    private void showLoading(@StringRes int msg) {
        // Looks the dialog up by tag so that repeated RESOLVE values don't stack dialogs.
        Fragment dialog = getFragmentManager().findFragmentByTag(LOADING_TAG);
        if (dialog == null) {
            DialogLoadingView dialogLoadingView = new DialogLoadingView.Builder<>()
                    .setDialogDescription(getContext().getString(msg))
                    .setDialogOkButtonVisibility(View.GONE)
                    .setAnalyticsState("Installation/IssueResolution/UpdateConfiguration")
                    .build();
            dialogLoadingView.show(getFragmentManager(), LOADING_TAG);
        }
    }

    private void showConfirmation(Void confirmation) {
        // Same duplicate guard. All texts and the analytics state come from the presenter at the
        // moment the dialog is shown.
        Fragment dialog = getFragmentManager().findFragmentByTag(CONFIRMATION_TAG);
        if (dialog == null) {
            DialogView dialogView = new DialogView.Builder<>()
                    .setDialogTag(DIALOG_CONFIRMATION_TAG)
                    .setDialogDescription(getString(issueDetailsPresenter.getIssueViewItem().getConfirmationDescriptionId()))
                    .setDialogOkButtonText(getString(issueDetailsPresenter.getIssueViewItem().getConfirmationOkButtonTextResourceId()))
                    .setAnalyticsOkAction(issueDetailsPresenter.getIssueViewItem().getConfirmationOkAction())
                    .setDialogCancelButtonText(getString(nl.symevan.homengti.R.string.cancel)).setAnalyticsCancelAction("Cancel")
                    .setOnClickListener(this)
                    .setAnalyticsState(issueDetailsPresenter.getAnalyticsStateForConfirmationDialog())
                    .build();
            dialogView.show(getFragmentManager(), CONFIRMATION_TAG);
        }
    }

    private void hideDialogWithTag(String dialogTag) {
        Fragment dialog = getFragmentManager().findFragmentByTag(dialogTag);
        if (dialog != null) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Skipped on configuration changes so a running resolve chain continues; a real destroy
        // cancels it and resets the action.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            issueDetailsPresenter.onForceClear();
        }
        super.onDestroy();
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        // OK on the confirmation dialog records acceptance and resolves. OK on the error dialog
        // retries onResolve, which can show the confirmation again if the issue needs it.
        if (dialogTag == DIALOG_CONFIRMATION_TAG) {
            issueDetailsPresenter.onConfirm();
        } else if (dialogTag == DIALOG_ERROR_TAG) {
            issueDetailsPresenter.onResolve();
        }
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        // Cancel on the error dialog goes back, and cancel on the stop-installation dialog calls
        // the coordinator's cancel; any other tag, including the confirmation tag, does nothing
        // here.
        if (dialogTag == DIALOG_ERROR_TAG) {
            issueDetailsCoordinator.back(getFragmentManager());
        } else if (dialogTag == STOP_INSTALLATION_DIALOG_TAG) {
            issueDetailsCoordinator.cancel(getFragmentManager());
        }
    }

    @Override
    protected String getAnalyticsState() {
        return issueDetailsPresenter.getAnalyticsState();
    }
}
