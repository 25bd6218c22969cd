/*
 * Shows one mesh device's details in a RecyclerView driven by DeviceDetailsEpoxyController, with
 * DeviceDetailsPresenter holding the device and its refresh state. onCreate subscribes to the
 * presenter's refresh and brightness streams and hands it the device. onViewCreated wires the list
 * callbacks for placement, rename, unpair and brightness. onResume and onPause start and stop
 * refreshing. Navigation goes through the parent DeviceDetailsHolderView. Warning dialogs are
 * found again by fragment tag, and their clicks come back through the integer dialog tags.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseViewWithError;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.RefreshFailedDialogCreator;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderView;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;

import javax.inject.Inject;

public class DeviceDetailsView extends BaseViewWithError {

    private static final String DIALOG_REFRESH_FRAGMENT_TAG = "dialog_loading_fragment_tag";
    private static final String DIALOG_UNPAIR_FRAGMENT_TAG = "dialog_unpair_fragment_tag";
    /**
     * Integer tags identify which dialog a click came from; the string tags find the dialog
     * fragments in the FragmentManager.
     */
    private static final int DIALOG_REFRESH_ERROR_TAG = 1;
    private static final int DIALOG_UNPAIR_TAG = 2;

    private TopologyNodeViewItem device;

    @Inject
    DeviceDetailsPresenter deviceDetailsPresenter;
    @Inject
    DeviceDetailsCoordinator deviceDetailsCoordinator;

    @BindView(R.id.device_details_list)
    RecyclerView deviceRecyclerView;

    private DeviceDetailsEpoxyController epoxyController;

    public static DeviceDetailsView newInstance(TopologyNodeViewItem device) {
        DeviceDetailsView fragment = new DeviceDetailsView();
        // The device is kept only in a field, not in the arguments Bundle, so a fragment
        // re-created by the system has a null device here.
        fragment.device = device;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        deviceDetailsPresenter.observeReloadChanged(this, this::onReloadChangeState);
        deviceDetailsPresenter.observeChangeBrightness(this, this::onBrightnessChanged);

        // On re-creation the presenter may still hold the device, and it is kept. If neither the
        // presenter nor this fragment has one, nothing can be shown, so the screen is popped.
        if (deviceDetailsPresenter.getDevice() == null) {
            if (device != null) {
                deviceDetailsPresenter.setDevice(device);
            } else {
                deviceDetailsCoordinator.popStack(getActivity().getSupportFragmentManager());
            }
        }
    }

    private void onBrightnessChanged(Boolean changed){
        if (changed){
            trackAnalyticsAction("ChangeBrightness");
        }
    }

    private void onReloadChangeState(RefreshViewModel.RefreshState state){

        // IDLE and IN_PROGRESS both hide the error dialog. END_ERROR shows it. END_SUCCESS redraws
        // the list, or hands over to the unpaired screen when the refreshed device is no longer
        // active.
        switch (state){
            case IDLE:
                showRefreshError(false);
                break;

            case IN_PROGRESS:
                showRefreshError(false);
                break;

            case END_SUCCESS:
                if (deviceDetailsPresenter.getDevice().isActive())
                    epoxyController.setData(deviceDetailsPresenter.getDevice());
                else
                    showDeviceUnpair();
                break;

            case END_ERROR:
                showRefreshError(true);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The layout manager is made with the activity context. The four callbacks track an
        // analytics action before navigating, except brightness, which goes straight to the
        // presenter.
        deviceRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        deviceRecyclerView.setLayoutManager(llm);
        epoxyController = new DeviceDetailsEpoxyController(getActivity(), deviceDetailsPresenter,
                v -> {
                    trackAnalyticsAction("ConnectionQuality");
                    goDevicePlacement();
                }, v -> {
                    trackAnalyticsAction("ChangeName");
                    goChangeName();
                },
                v -> {
                    trackAnalyticsAction("UnpairWlanBox");
                    showDialogConfirmation();
                },
                brightness -> deviceDetailsPresenter.setLedBrightness(brightness));
        deviceRecyclerView.setAdapter(epoxyController.getAdapter());
        // Draws the current device right away instead of waiting for the first refresh.
        epoxyController.setData(deviceDetailsPresenter.getDevice());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refresh is skipped while the connection error dialog is on screen; refreshing resumes
        // once it is gone.
        if (isConnectionErrorDialogHidden())
            deviceDetailsPresenter.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Refresh stops and the dialogs close whenever the screen leaves the foreground, so they
        // are not left behind over another screen.
        deviceDetailsPresenter.stopRefresh();
        if (isRefreshDialogShown())
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
    }

    private void goBack() {
        // Each navigation helper does nothing without a parent. With one, it casts it to
        // DeviceDetailsHolderView, so this fragment must be hosted inside that view.
        if (getParentFragment() != null)
            ((DeviceDetailsHolderView) getParentFragment()).goBack();
    }

    private void goChangeName() {
        if (getParentFragment() != null)
            ((DeviceDetailsHolderView) getParentFragment()).onChangeName();
    }

    private void goDevicePlacement() {
        if (getParentFragment() != null)
            ((DeviceDetailsHolderView) getParentFragment()).onDevicePlacement();
    }

    private void showDeviceUnpair() {
        if (getParentFragment() != null)
            ((DeviceDetailsHolderView) getParentFragment()).showDeviceUnpair();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.topologyNodeDetailsVCTitle))
                .setLeftClickListener(v -> goBack())
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        // WLAN box 2 devices get their own analytics path; every other node type uses the plain
        // WLANBoxDetails path.
        if (deviceDetailsPresenter.getDevice().getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2)
            return "WLANBoxDeviceList/WLANBox2Details";
        return "WLANBoxDeviceList/WLANBoxDetails";
    }

    @Override
    public void onDestroy() {
        // A null activity skips the clear as well.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            deviceDetailsPresenter.onForceClear();
        }
        super.onDestroy();
    }

    private void showDialogConfirmation() {
        // Dismisses any open unpair dialog first, so a second tap does not stack two of them.
        hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
        String dialogAnalytics = "WLANBoxDeviceList/WLANBoxDetails/UnpairWlanBox";
        if (deviceDetailsPresenter.getDevice().getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2)
            dialogAnalytics = "WLANBoxDeviceList/WLANBox2Details/UnpairWlanBox";

        new WarningDialogFragment.Builder<>()
                .setDialogTag(DIALOG_UNPAIR_TAG)
                .setDialogTitle(getString(R.string.deviceDetailsUnpairButtonTitle))
                .setDialogDescription(getString(R.string.deviceDetailsUnpairQuestion))
                .setButtonOkText(getString(R.string.deviceDetailsUnpairConfirm))
                .setAnalyticsOkAction("ConfirmUnpairWlanBox")
                .setButtonCancelText(getString(R.string.Cancel))
                .setAnalyticsCancelAction("Cancel")
                .setAnalyticsState(dialogAnalytics)
                .setOnClickListener(this)
                .build()
                .show(getFragmentManager(), DIALOG_UNPAIR_FRAGMENT_TAG);
    }

    private void showRefreshError(boolean show) {
        if (show) {
            Fragment fragment = getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG);
            // An error dialog already on screen is left as is, so repeated END_ERROR states do not
            // stack copies.
            if (fragment == null) {
                String dialogAnalytics = "WLANBoxDeviceList/WLANBoxDetails/ConnectionLost";
                if (deviceDetailsPresenter.getDevice().getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2)
                    dialogAnalytics = "WLANBoxDeviceList/WLANBox2Details/ConnectionLost";
                RefreshFailedDialogCreator.createConfirmationRefreshDialog(
                        this,
                        DIALOG_REFRESH_ERROR_TAG,
                        dialogAnalytics,
                        getString(R.string.wbTopologyNodeDetailsErrorTitle),
                        getString(R.string.wbTopologyNodeDetailsErrorDetails))
                        .show(getFragmentManager(), DIALOG_REFRESH_FRAGMENT_TAG);
            }
        } else {
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }
    }

    private void hideDialog(String tag) {
        Fragment fragment = getFragmentManager().findFragmentByTag(tag);
        // Assumes any fragment under these tags is a DialogFragment.
        if (fragment != null)
            ((DialogFragment) fragment).dismiss();
    }

    private boolean isRefreshDialogShown() {
        return getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG) != null;
    }

    /********************************** Dialog clicks ************************************/
    @Override
    public void onOkButtonClicked(int dialogTag) {
        // OK on the refresh error leaves the screen. OK on unpair sends the request, dismisses the
        // dialog and leaves at once, without waiting for the answer.
        if (dialogTag == DIALOG_REFRESH_ERROR_TAG)
            goBack();
        else if (dialogTag == DIALOG_UNPAIR_TAG) {
            deviceDetailsPresenter.unpairWLANBox();
            hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
            goBack();
        }
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        // Cancelling the unpair dialog tracks this screen's analytics state again, since the user
        // stays on it.
        if (dialogTag == DIALOG_UNPAIR_TAG){
            hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
            trackAnalytics(getAnalyticsState());
        }
    }

    @Override
    public void onDismiss(int dialogTag) {
    }
}
