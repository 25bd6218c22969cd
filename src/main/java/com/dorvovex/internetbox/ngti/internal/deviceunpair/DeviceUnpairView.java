/*
 * Fragment that shows an offline WLAN box with buttons to unpair it or to open its LED behaviour
 * help, backed by a DeviceUnpairPresenter. It observes the presenter's refresh state: errors show
 * a retry dialog, and a successful refresh of a device that is now active switches to the regular
 * details in the parent DeviceDetailsHolderView. Unpairing goes through a confirmation dialog
 * whose OK starts the request and navigates back without waiting for it. Dialogs are found by
 * fragment tag and told apart in the click callbacks by integer tag; refresh starts in onResume
 * and stops in onPause, which also closes open dialogs.
 */
package com.dorvovex.internetbox.ngti.internal.deviceunpair;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.RefreshFailedDialogCreator;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;

import javax.inject.Inject;

public class DeviceUnpairView extends BaseViewWithError {

    /**
     * Fragment tag of the refresh error dialog, used to find it again so only one is shown and it
     * can be dismissed.
     */
    private static final String DIALOG_REFRESH_FRAGMENT_TAG = "dialog_loading_fragment_tag";
    /**
     * Integer tags are handed to the dialogs and come back in onOkButtonClicked and
     * onCancelButtonClicked to tell which dialog was answered, so the two values must differ.
     */
    private static final int DIALOG_REFRESH_ERROR_TAG = 2;

    private static final String DIALOG_UNPAIR_FRAGMENT_TAG = "dialog_unpair_fragment_tag";
    private static final int DIALOG_UNPAIR_TAG = 1;

    private static final String ANALYTICS_UNPAIR_BTN = "UnpairWlanBox";
    private static final String ANALYTICS_LED_BEHAVIOUR_BTN = "LedBehaviour";
    private static final String ANALYTICS_UNPAIR_CONFIRM = "ConfirmUnpairWlanBox";
    private static final String ANALYTICS_CANCEL = "Cancel";
    private static final String ANALYTICS_STATE_WLANBOX_DETAILS = "WLANBoxDeviceList/OfflineWLANBoxDetails";
    private static final String ANALYTICS_STATE_WLANBOX2_DETAILS = "WLANBoxDeviceList/OfflineWLANBox2Details";
    private static final String ANALYTICS_STATE_WLANBOX_UNPAIR = "WLANBoxDeviceList/OfflineWLANBoxDetails/UnpairWlanBox";
    private static final String ANALYTICS_STATE_WLANBOX2_UNPAIR = "WLANBoxDeviceList/OfflineWLANBox2Details/UnpairWlanBox";
    private static final String ANALYTICS_STATE_DEVICE_DETAILS_LOST_CONNECTION = "WLANBoxDeviceList/WLANBoxDetails/ConnectionLost";
    private static final String ANALYTICS_STATE_WLANBOX2_DEVICE_DETAILS_LOST_CONNECTION = "WLANBoxDeviceList/WLANBox2Details/ConnectionLost";

    @Inject
    DeviceUnpairPresenter deviceUnpairPresenter;

    @Inject
    DeviceUnpairCoordinator deviceUnpairCoordinator;

    private static final String KEY_DEVICE = "device";

    TopologyNodeViewItem device;


    /**
     * The device is kept in a plain field rather than in fragment arguments, so a fragment
     * recreated by the system starts with it null.
     */
    public static DeviceUnpairView newInstance(TopologyNodeViewItem device) {
        DeviceUnpairView view = new DeviceUnpairView();
        view.device = device;
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceUnpairPresenter.observeReloadChanged(this, this::onReloadChangeState);

        // Reconciles the two copies of the device: a fresh presenter takes the one passed to
        // newInstance, a recreated fragment takes the presenter's, and if neither has one the
        // screen pops itself off the back stack.
        if (deviceUnpairPresenter.getDevice() == null) {

            if (device != null) {
                deviceUnpairPresenter.setDevice(device);
            } else {
                deviceUnpairCoordinator.popStack(getActivity().getSupportFragmentManager());
            }
        } else if (device == null) {
            device = deviceUnpairPresenter.getDevice();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_unpair, container, false);
    }

    @OnClick(R.id.device_details_unpair_button)
    void onUnpairClicked() {

        // Only tracks the tap and opens the confirmation; the unpair request itself is sent from
        // onOkButtonClicked.
        trackAnalyticsAction(ANALYTICS_UNPAIR_BTN);
        showDialogConfirmation();
    }

    @OnClick(R.id.device_details_ledbehaviour_button)
    void onLedBehaviourClicked() {
        // The device type picks the WLAN box 2 or the WLAN box variant of the LED behaviour
        // screen.
        trackAnalyticsAction(ANALYTICS_LED_BEHAVIOUR_BTN);
        // Once the screen is recreated, onCreate restores the field from the device the presenter
        // holds.
        deviceUnpairCoordinator.startLedBehaviour(getActivity(), device.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2);
    }


    @Override
    public void onDestroy() {
        // isChangingConfigurations is true when the activity is being recreated, for example on
        // rotation, so the presenter is force-cleared only when the screen is really leaving and
        // keeps its device across recreation.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            deviceUnpairPresenter.onForceClear();
        }
        super.onDestroy();
    }

    private void onReloadChangeState(RefreshViewModel.RefreshState refreshState) {
        // IDLE and IN_PROGRESS both hide the error dialog, END_ERROR shows it, and END_SUCCESS
        // leaves it as it is and switches screens only when the refreshed device is active.
        switch (refreshState) {
            case IDLE:
                showRefreshError(false);
                break;
            case IN_PROGRESS:
                showRefreshError(false);
                break;
            case END_SUCCESS:

                // the device came back online, switch to the regular details
                if (deviceUnpairPresenter.getDevice().isActive()) {
                    showDeviceDetails();
                }

                break;
            case END_ERROR:
                showRefreshError(true);
                break;
        }
    }

    private boolean isRefreshDialogShown() {
        return getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG) != null;
    }

    private void goBack() {
        // Navigation goes through the parent fragment, cast to DeviceDetailsHolderView; with no
        // parent the call does nothing.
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
        return new HeaderFooter.Builder(getString(R.string.topologyNodeDetailsVCTitle))
                .setLeftClickListener((v) -> goBack())
                .build();
    }

  @Override
    public void onResume() {
        super.onResume();

        // Refresh is skipped while the inherited connection error check reports that dialog as
        // shown.
        if (isConnectionErrorDialogHidden()) {
            deviceUnpairPresenter.refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping refresh and closing both dialogs here keeps them from firing while the screen
        // is not visible; onResume starts refresh again.
        deviceUnpairPresenter.stopRefresh();

        if (isRefreshDialogShown()) {
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }

        hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
    }

    private void showDialogConfirmation(){
        // Example: a WLAN box 2 device tracks the dialog under
        // OfflineWLANBox2Details/UnpairWlanBox, and any other type under
        // OfflineWLANBoxDetails/UnpairWlanBox.
        String analyticsState = ANALYTICS_STATE_WLANBOX_UNPAIR;
        if(device.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2){
            analyticsState = ANALYTICS_STATE_WLANBOX2_UNPAIR;
        }

        // Any dialog already under the same tag is dismissed first, so a double tap does not stack
        // two confirmations.
        hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
        DialogFragment warningDialog = new WarningDialogFragment.Builder<>()
                .setDialogTag(DIALOG_UNPAIR_TAG)
                .setDialogTitle(getString(R.string.deviceDetailsUnpairButtonTitle))
                .setDialogDescription(getString(R.string.deviceDetailsUnpairQuestion))
                .setButtonOkText(getString(R.string.deviceDetailsUnpairConfirm))
                .setAnalyticsOkAction(ANALYTICS_UNPAIR_CONFIRM)
                .setButtonCancelText(getString(R.string.Cancel))
                .setAnalyticsCancelAction(ANALYTICS_CANCEL)
                .setAnalyticsState(analyticsState)
                .setOnClickListener(this)
                .build();

        warningDialog.show(getFragmentManager(), DIALOG_UNPAIR_FRAGMENT_TAG);
    }


  private void hideDialog(String tag) {
        Fragment dialogFragment = getFragmentManager().findFragmentByTag(tag);
        // findFragmentByTag returns null when no such dialog exists, which makes hiding a dialog
        // that is not shown a no-op.
        if (dialogFragment != null) {
            ((DialogFragment) dialogFragment).dismiss();
        }
    }

    private void showRefreshError(boolean show) {

        if (show) {

            // The tag lookup keeps repeated END_ERROR states from opening a second error dialog.
            Fragment dialogFragment = getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG);
            if (dialogFragment == null) {

                String state = ANALYTICS_STATE_DEVICE_DETAILS_LOST_CONNECTION;
                if(device.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2){
                    state = ANALYTICS_STATE_WLANBOX2_DEVICE_DETAILS_LOST_CONNECTION;
                }
                DialogFragment failureDialog = RefreshFailedDialogCreator.createConfirmationRefreshDialog(this, DIALOG_REFRESH_ERROR_TAG, state, getString(R.string.wbTopologyNodeDetailsErrorTitle), getString(R.string.wbTopologyNodeDetailsErrorDetails));
                failureDialog.show(getFragmentManager(), DIALOG_REFRESH_FRAGMENT_TAG);
            }

        } else {
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }
    }

    @Override
    public void onOkButtonClicked(int tag) {
        // OK on the refresh error dialog leaves the screen; OK on the unpair dialog fires the
        // request, closes the dialog and leaves without waiting for the result, whose errors the
        // presenter only logs.
        if(tag == DIALOG_REFRESH_ERROR_TAG){
             goBack();
        }else if (tag == DIALOG_UNPAIR_TAG) {
            deviceUnpairPresenter.unpairWLANBox();
            hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);

            goBack();

        }
    }

    @Override
    public void onCancelButtonClicked(int tag) {
        // Only the unpair dialog reacts to cancel: it closes and tracks this screen's analytics
        // state again, so tracking returns to this screen after the dialog's own state.
        if(tag == DIALOG_UNPAIR_TAG) {
            hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
            trackAnalytics(getAnalyticsState());
        }
    }

    @Override
    protected String getAnalyticsState(){
        // Example: a WLAN box 2 device reports OfflineWLANBox2Details, and every other type
        // reports OfflineWLANBoxDetails.
        if(device.getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2){
            return ANALYTICS_STATE_WLANBOX2_DETAILS;
        }
        return ANALYTICS_STATE_WLANBOX_DETAILS;
    }

}
