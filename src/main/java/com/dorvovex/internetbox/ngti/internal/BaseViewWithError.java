/*
 * BaseView variant that can show a connection error dialog with retry, open-settings and cancel
 * buttons. The dialog is shown under a fixed fragment tag, so isConnectionErrorDialogHidden can
 * look it up. The dialog tag passed to showError is remembered, and the secondary button opens
 * network settings only when its callback carries that tag. Retry and cancel handling are left to
 * subclasses.
 */
package com.dorvovex.internetbox.ngti.internal;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.dialog.OnDialogClickListener;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;

public abstract class BaseViewWithError extends BaseView implements OnDialogClickListener {

    public static final String DIALOG_CONN_ERROR_FRAGMENT_TAG = "DIALOG_CONN_ERROR_FRAGMENT_TAG";
    private int errorDialogTag;

    protected void showError(int tag) {
        // Uses a default analytics state for callers that supply none.
        showError(tag, "WLANBoxError");
    }

    public void showError(int tag, String analyticsState) {
        errorDialogTag = tag;
        WarningDialogFragment dialogLoadingView = newErrorBuilder(tag).setAnalyticsState(analyticsState).build();
        dialogLoadingView.show(getFragmentManager(), DIALOG_CONN_ERROR_FRAGMENT_TAG);
    }

    private WarningDialogFragment.Builder<BaseViewWithError> newErrorBuilder(int tag) {
        errorDialogTag = tag;
        return new WarningDialogFragment.Builder()
                .setDialogTag(tag)
                .setDialogTitle(getString(R.string.txtNetworkRequestErrorTitle))
                .setDialogDescription(getString(R.string.txtNetworkRequestErrorDetails))
                .setButtonOkText(getString(R.string.txtNetworkRequestErrorBtnTryAgain))
                .setAnalyticsOkAction("Retry")
                .setButtonSecondaryText(getString(R.string.OpenSystemSettings))
                .setAnalyticsSecondaryAction("OpenSystemSettings")
                .setButtonCancelText(getString(R.string.Cancel))
                .setAnalyticsCancelAction("Cancel")
                .setOnClickListener(this);
    }

    public boolean isConnectionErrorDialogHidden() {
        // True when no fragment with the error tag is in the manager, for example before the first
        // showError or after the dialog has been removed.
        return getFragmentManager().findFragmentByTag(DIALOG_CONN_ERROR_FRAGMENT_TAG) == null;
    }

    @Override
    public void onSecondaryButtonClicked(int tag) {
        // Other dialogs, such as the confirmation one, call the same listener with their own tags,
        // so they are ignored here.
        if(errorDialogTag == tag) {
            NetworkUtils.openSettings(getActivity());
        }
    }

    @Override
    public void onOkButtonClicked(int tag) {}

    @Override
    public void onCancelButtonClicked(int tag) {}

    @Override
    public void onDismiss(int tag) {}

}
