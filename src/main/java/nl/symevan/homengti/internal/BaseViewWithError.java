/*
 * Adds a connection-error dialog to BaseView. showError stores the dialog tag, builds a picture
 * dialog with Try again, Open settings and Cancel buttons, and shows it under a fixed fragment tag
 * so isConnectionErrorDialogHidden can look it up. Of the dialog callbacks, only the second button
 * does anything here: when its tag matches the last error shown, it opens the network settings.
 */
package nl.symevan.homengti.internal;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.dialog.DialogPictureView;
import nl.symevan.homengti.internal.dialog.OnDialogClickListener;
import nl.symevan.homengti.internal.network.NetworkUtils;

public abstract class BaseViewWithError extends BaseView implements OnDialogClickListener {

    public static final String DIALOG_CONN_ERROR_FRAGMENT_TAG = "DIALOG_CONN_ERROR_FRAGMENT_TAG";

    /**
     * Holds only the most recent tag, so each showError replaces it, and only the latest error
     * dialog's settings button opens the settings.
     */
    private int errorDialogTag;

    protected void showError(int dialogTag) {
        // Uses "WLANBoxError" as the default analytics state.
        showError(dialogTag, "WLANBoxError");
    }

    public void showError(int dialogTag, String analyticsState) {
        errorDialogTag = dialogTag;
        DialogPictureView dialogLoadingView = newErrorBuilder(dialogTag).setAnalyticsState(analyticsState).build();
        dialogLoadingView.show(getFragmentManager(), DIALOG_CONN_ERROR_FRAGMENT_TAG);
    }

    private DialogPictureView.Builder<BaseViewWithError> newErrorBuilder(int dialogTag) {
        this.errorDialogTag = dialogTag;
        return new DialogPictureView.Builder<BaseViewWithError>().setDialogTag(dialogTag)
                .setDialogImageResource(R.drawable.ic_cloud)
                .setDialogTitle(getString(R.string.connection_error_title))
                .setDialogDescription(getString(R.string.connection_error_desc))
                .setDialogOkButtonText(getString(R.string.try_again))
                .setAnalyticsOkAction("Retry")
                .setDialogAction2ButtonText(getString(R.string.open_settings))
                .setAnalyticsAction2Action("OpenSystemSettings")
                .setCancelButtonText(getString(R.string.cancel))
                .setAnalyticsCancelAction("Cancel")
                .setOnClickListener(this);
    }

    public boolean isConnectionErrorDialogHidden() {
        // True when the fragment manager holds no fragment under the fixed tag, for example before
        // the first showError or after the dialog has been removed.
        return getFragmentManager().findFragmentByTag(DIALOG_CONN_ERROR_FRAGMENT_TAG) == null;
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
    }

    @Override
    public void onAction2ButtonClicked(int dialogTag) {
        if (errorDialogTag == dialogTag) {
            NetworkUtils.openSettings(getActivity());
        }
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
    }

    @Override
    public void onDismiss(int dialogTag) {
    }
}
