/*
 * Fragment for a WLAN box with options to unpair it or open LED behaviour. The device arrives via
 * newInstance and is handed to the presenter in onCreate. The presenter's refresh states then
 * drive an error dialog, or a switch to device details once the device is active. Resuming starts
 * a refresh, and pausing stops it and dismisses open dialogs. Dialog clicks return through
 * onOkButtonClicked and onCancelButtonClicked, told apart by integer tags.
 */
package nl.symevan.homengti.internal.deviceunpair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshFailedDialogCreator;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderView;
import nl.symevan.homengti.internal.dialog.DialogConfirmationView;

public class DeviceUnpairView extends BaseViewWithError {

    private static final String KEY_DEVICE = "device";

    /**
     * The string tags find dialogs in the fragment manager. The int tags are given to the dialogs
     * and come back in the click callbacks to show which dialog fired.
     */
    private static final String DIALOG_REFRESH_FRAGMENT_TAG = "dialog_loading_fragment_tag";
    private static final int DIALOG_REFRESH_ERROR_TAG = 2;

    private static final String DIALOG_UNPAIR_FRAGMENT_TAG = "dialog_unpair_fragment_tag";
    private static final int DIALOG_UNPAIR_TAG = 1;

    @Inject
    DeviceUnpairCoordinator deviceUnpairCoordinator;

    @Inject
    DeviceUnpairPresenter deviceUnpairPresenter;

    /**
     * Set only by newInstance and not saved in a bundle, so it is null when the system recreates
     * the fragment. onCreate then depends on the presenter already holding the device.
     */
    TopologyNodeViewItem device;

    public static DeviceUnpairView newInstance(TopologyNodeViewItem device) {
        DeviceUnpairView view = new DeviceUnpairView();
        view.device = device;
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deviceUnpairPresenter.observeReloadChanged(this, this::onReloadChangeState);

        // A presenter that survived recreation keeps its device. Otherwise the device from
        // newInstance is used, and if neither exists the screen pops itself off the stack.
        if (deviceUnpairPresenter.getDevice() == null) {
            if (device != null) {
                deviceUnpairPresenter.setDevice(device);
            } else {
                deviceUnpairCoordinator.popStack(getActivity().getSupportFragmentManager());
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_unpair, container, false);
    }

    @OnClick(R.id.device_unpair_unpair)
    void onUnpairClicked() {
        trackAnalyticsAction("UnpairWlanBox");
        showDialogConfirmation();
    }

    @OnClick(R.id.device_unpair_led_behaviour)
    void onLedBehaviourClicked() {
        trackAnalyticsAction("LedBehaviour");

        deviceUnpairCoordinator.startLedBehaviour(getActivity());
    }

    @Override
    public void onDestroy() {
        // The presenter is force-cleared only when the activity is not changing configuration, so
        // a rotation keeps its device.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            deviceUnpairPresenter.onForceClear();
        }
        super.onDestroy();
    }

    private void onReloadChangeState(RefreshViewModel.RefreshState state) {
        switch (state) {
            case IDLE:
                showRefreshError(false);
                break;
            case IN_PROGRESS:
                showRefreshError(false);
                break;
            case END_SUCCESS:
                // After a successful refresh, an active device moves the holder to the details
                // screen, and an inactive one stays here.
                if (deviceUnpairPresenter.getDevice().isActive()) {
                    showDeviceDetails();
                }
                break;
            case END_ERROR:
                showRefreshError(true);
                break;
        }
    }

    /**
     * Looks up by fragment tag, so a dialog restored by the fragment manager also counts.
     */
    private boolean isRefreshDialogShown() {
        return getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG) != null;
    }

    private void goBack() {
        // The parent is cast to DeviceDetailsHolderView; with no parent the call does nothing.
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).goBack();
        }
    }

    private void showDeviceDetails() {
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).showDeviceDetails();
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.device_details_main_title))
                .setLeftClickListener(v -> goBack())
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isConnectionErrorDialogHidden()) {
            deviceUnpairPresenter.refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stopping the refresh and dismissing dialogs here lets onResume start a fresh refresh and
        // show the error dialog again if it still fails.
        deviceUnpairPresenter.stopRefresh();

        if (isRefreshDialogShown()) {
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }

        hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
    }

    private void showDialogConfirmation() {
        // Dismissing any earlier confirmation first keeps at most one unpair dialog under this
        // tag.
        hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);

        DialogConfirmationView.Builder<DeviceUnpairView> builder = new DialogConfirmationView.Builder<>();
        builder.setDialogTag(DIALOG_UNPAIR_TAG)
                .setDialogDescription(getString(R.string.device_unpair_dialog_text))
                .setButton1Text(getString(R.string.device_unpair_dialog_ok))
                .setButton1Background(R.drawable.button_primary_background_selector)
                .setButton1TextColor(R.color.colorWhite)
                .setAnalyticsOkAction("ConfirmUnpairWlanBox")
                .setButton2Text(getString(R.string.cancel))
                .setButton2Background(R.drawable.button_secondary_background_selector)
                .setButton2TextColor(R.color.colorText)
                .setAnalyticsCancelAction("Cancel")
                .setAnalyticsState("WLANBoxDeviceList/OfflineDeviceInformation/UnpairWlanBox")
                .setOnClickListener(this)
                .build()
                .show(getFragmentManager(), DIALOG_UNPAIR_FRAGMENT_TAG);
    }

    /**
     * Does nothing when no fragment has the tag. A fragment found under it must be a
     * DialogFragment, or the cast throws ClassCastException.
     */
    private void hideDialog(String tag) {
        Fragment dialog = getFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    private void showRefreshError(boolean showError) {
        if (showError) {
            Fragment dialog = getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG);
            // The existence check stops repeated END_ERROR states from stacking several error
            // dialogs.
            if (dialog == null) {
                RefreshFailedDialogCreator.createConfirmationRefreshDialog(this,
                        DIALOG_REFRESH_ERROR_TAG,
                        "WLANBoxDeviceList/DeviceInformation/ConnectionLost",
                        getString(R.string.device_details_conn_lost_title),
                        getString(R.string.device_details_conn_lost_text))
                        .show(getFragmentManager(), DIALOG_REFRESH_FRAGMENT_TAG);
            }
        } else {
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        // OK on the refresh error dialog just leaves the screen. OK on the unpair dialog sends the
        // unpair request, closes the dialog and leaves without waiting for the result.
        if (dialogTag == DIALOG_REFRESH_ERROR_TAG) {
            goBack();

        } else if (dialogTag == DIALOG_UNPAIR_TAG) {
            deviceUnpairPresenter.unpairWLANBox();
            hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
            goBack();
        }
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        // Cancel on the refresh error dialog is ignored. Cancel on the unpair dialog closes it and
        // tracks this screen's analytics state again.
        if (dialogTag == DIALOG_UNPAIR_TAG) {
            hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
            trackAnalytics(getAnalyticsState());
        }
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxDeviceList/OfflineDeviceInformation";
    }

}
