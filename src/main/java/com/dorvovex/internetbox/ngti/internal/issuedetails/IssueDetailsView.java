/*
 * Fragment for the issue-resolution screen. It renders the presenter's current IssueViewItem and
 * forwards button and dialog clicks to the presenter or to the coordinator. It also shows or hides
 * a loading dialog and a confirmation dialog in response to the presenter's LiveData. Dialogs are
 * found again by fragment tag so each one is shown at most once. Dialog button callbacks are told
 * apart by an int tag.
 */
package com.dorvovex.internetbox.ngti.internal.issuedetails;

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
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogLoadingView;
import com.dorvovex.internetbox.ngti.internal.dialog.DialogView;
import com.dorvovex.internetbox.ngti.internal.issuemodel.IssueViewItem;

import javax.inject.Inject;

public class IssueDetailsView extends BaseViewWithError {
    /**
     * Int tags identify which dialog's button was pressed in onOkButtonClicked and
     * onCancelButtonClicked.
     */
    private static final int DIALOG_CONFIRMATION_TAG = 1;
    private static final int DIALOG_ERROR_TAG = 2;
    private static final int STOP_INSTALLATION_DIALOG_TAG = 3;
    /**
     * String tags are FragmentManager tags, used to find an already-shown dialog.
     */
    private static final String LOADING_TAG = "LOADING_TAG";
    private static final String CONFIRMATION_TAG = "CONFIRMATION_TAG";

    @Inject
    IssueDetailsPresenter issueDetailsPresenter;
    @Inject
    IssueDetailsCoordinator issueDetailsCoordinator;

    @BindView(R.id.issue_desc)
    TextView descriptionTextView;

    @BindView(R.id.issue_tip)
    TextView tipTextView;

    @BindView(R.id.issue_image)
    ImageView issueImageView;

    @BindView(R.id.issue_link)
    TextView issueLink;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The error observer ignores the Throwable and always shows the same error dialog; its OK
        // button retries through onResolve, and its Cancel button goes back.
        issueDetailsPresenter.observe(this, this::switchScreens, (error) -> showError(DIALOG_ERROR_TAG, "WLANBoxInstall/IssueResolution/NotReachable"));
        issueDetailsPresenter.observeSelectedAction(this, this::onActionSelected);
        issueDetailsPresenter.observeConfirmation(this, this::showConfirmation);
        issueDetailsPresenter.observeIssueViewItem(this, this::updateView);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_issue, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Reads getIssueViewItem at build time, so the presenter must already hold a view item;
        // the right button resolves to a showConfirmation overload taking a String, not the
        // private Void one below.
        return new HeaderFooter.Builder(getString(R.string.configResolverVCTitle))
                .setRightButtonTitle(getString(R.string.Cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstall/ConfirmCancel"))
                .setRightAction("Cancel")
                .setLeftClickListener(v -> issueDetailsCoordinator.back(getFragmentManager()))
                .setCancelButtonTitle(getString(R.string.Skip))
                .setCancelClickListener(v -> issueDetailsPresenter.onSkip())
                .setCancelAction("Skip")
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
     * Also called by the LiveData observer whenever the current issue changes. The link click
     * listener is replaced each time rather than added again.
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
            openURL(getString(R.string.configResolverBandSteeringURLString));
        });
        hideCancelButton(issueViewItem.isMandatory());
        setOkButtonText(getString(issueViewItem.getOkButtonTextResourceId()));
    }

    /**
     * False values are ignored. On true, it advances to the next unresolved issue, which sends a
     * new view item to updateView, or, if none is left, hands off to the placing-tips screen.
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

    private void onActionSelected(IssueDetailsPresenter.SelectedAction loading) {
        // SKIP and NONE both dismiss the loading dialog; only RESOLVE shows it.
        if (loading == IssueDetailsPresenter.SelectedAction.RESOLVE) {
            showLoading(R.string.txtActivityFixingConfiguration);
        } else {
            hideDialogWithTag(LOADING_TAG);
        }
    }

    private void showLoading(@StringRes int msg) {
        // The tag lookup prevents a second loading dialog when the action is set to RESOLVE again.
        Fragment dialog = getFragmentManager().findFragmentByTag(LOADING_TAG);
        if (dialog == null) {
            DialogLoadingView dialogLoadingView = new DialogLoadingView.Builder<>()
                    .setDialogDescription(getContext().getString(msg))
                    .setDialogOkButtonVisibility(View.GONE)
                    .setAnalyticsState("WLANBoxInstall/IssueResolution/UpdateConfiguration")
                    .build();
            dialogLoadingView.show(getFragmentManager(), LOADING_TAG);
        }
    }

    /**
     * The Void parameter only lets this method serve as the confirmation LiveData observer. The
     * dialog reports back to this fragment with DIALOG_CONFIRMATION_TAG.
     */
    private void showConfirmation(Void confirmation) {
        Fragment dialog = getFragmentManager().findFragmentByTag(CONFIRMATION_TAG);
        if (dialog == null) {
            DialogView dialogLoadingView = new DialogView.Builder<>()
                    .setDialogTag(DIALOG_CONFIRMATION_TAG)
                    .setDialogDescription(getString(issueDetailsPresenter.getIssueViewItem().getConfirmationDescriptionId()))
                    .setDialogOkButtonText(getString(issueDetailsPresenter.getIssueViewItem().getConfirmationOkButtonTextResourceId()))
                    .setAnalyticsOkAction(issueDetailsPresenter.getIssueViewItem().getConfirmationOkAction())
                    .setDialogCancelButtonText(getString(R.string.Cancel))
                    .setAnalyticsCancelAction("Cancel")
                    .setOnClickListener(this)
                    .setAnalyticsState(issueDetailsPresenter.getAnalyticsStateForConfirmationDialog())
                    .build();
            dialogLoadingView.show(getFragmentManager(), CONFIRMATION_TAG);
        }
    }

    private void hideDialogWithTag(String dialogTag) {
        // Assumes whatever fragment holds the tag is a DialogFragment; a missing dialog is a
        // no-op.
        DialogFragment dialog = (DialogFragment) getFragmentManager().findFragmentByTag(dialogTag);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // A destroy caused by a configuration change keeps the ViewModel and its running resolve.
        // Only a real exit disposes the work and resets the action.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            issueDetailsPresenter.onForceClear();
        }
        super.onDestroy();
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        if (dialogTag == DIALOG_CONFIRMATION_TAG) {
            issueDetailsPresenter.onConfirm();
        } else if (dialogTag == DIALOG_ERROR_TAG) {
            issueDetailsPresenter.onResolve();
        } else if (dialogTag == STOP_INSTALLATION_DIALOG_TAG) {
            issueDetailsCoordinator.cancel(getFragmentManager());
        }
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        if (dialogTag == DIALOG_ERROR_TAG) {
            issueDetailsCoordinator.back(getFragmentManager());
        }
    }

    @Override
    protected String getAnalyticsState() {
        return issueDetailsPresenter.getAnalyticsState();
    }
}
