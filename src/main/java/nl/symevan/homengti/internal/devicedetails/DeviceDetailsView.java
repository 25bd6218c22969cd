/*
 * Fragment that shows one device's details in a RecyclerView driven by an Epoxy controller. It
 * reacts to the presenter's refresh states and brightness pulses. List clicks are forwarded to the
 * parent DeviceDetailsHolderView or open a confirmation dialog. Refreshing runs only while the
 * fragment is resumed. The presenter is cleared only on a real destroy, not on a configuration
 * change. Dialogs are found by string fragment tags, and their button callbacks are told apart by
 * the int dialog tags.
 */
package nl.symevan.homengti.internal.devicedetails;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshFailedDialogCreator;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderView;
import nl.symevan.homengti.internal.dialog.DialogConfirmationView;

public class DeviceDetailsView extends BaseViewWithError {

    private static final String DIALOG_REFRESH_FRAGMENT_TAG = "dialog_loading_fragment_tag";
    private static final String DIALOG_UNPAIR_FRAGMENT_TAG = "dialog_unpair_fragment_tag";
    /**
     * The int tags identify which dialog raised onOkButtonClicked or onCancelButtonClicked. The
     * string tags above are used for FragmentManager lookups.
     */
    private static final int DIALOG_REFRESH_ERROR_TAG = 1;
    private static final int DIALOG_UNPAIR_TAG = 2;

    private DeviceDetailsEpoxyController epoxyController;

    @BindView(R.id.device_details_list)
    RecyclerView deviceRecyclerView;

    @Inject
    DeviceDetailsPresenter deviceDetailsPresenter;

    @Inject
    DeviceDetailsCoordinator deviceDetailsCoordinator;

    private TopologyNodeViewItem device;

    /**
     * When the system re-creates the fragment it uses this constructor, so the device field set by
     * newInstance is null afterwards.
     */
    public DeviceDetailsView() {/*empty*/
    }

    public static DeviceDetailsView newInstance(TopologyNodeViewItem device) {
        DeviceDetailsView view = new DeviceDetailsView();
        view.device = device;
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deviceDetailsPresenter.observeReloadChanged(this, this::onReloadChangeState);
        deviceDetailsPresenter.observeChangeBrightness(this, this::onBrightnessChanged);

        // The device is set only if the presenter does not already hold one. If there is nothing
        // to set, the screen is popped, since later code reads the presenter's device without null
        // checks.
        if (deviceDetailsPresenter.getDevice() == null) {
            if (device != null) {
                deviceDetailsPresenter.setDevice(device);
            } else {
                deviceDetailsCoordinator.popStack(getActivity().getSupportFragmentManager());
            }
        }
    }

    private void onBrightnessChanged(Boolean isChanged) {
        if (isChanged) {
            trackAnalyticsAction("ChangeBrightness");
        }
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
                // After a successful refresh, an active device redraws the list. An inactive one
                // hands over to the parent to show the unpaired state.
                if (deviceDetailsPresenter.getDevice().isActive()){
                    epoxyController.setData(deviceDetailsPresenter.getDevice());
                } else {
                    showDeviceUnpair();
                }
                break;

            case END_ERROR:
                showRefreshError(true);
                break;

        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        deviceRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        deviceRecyclerView.setLayoutManager(llm);

        // The three click handlers map, in order, to connection quality, rename and unpair. Each
        // one logs its analytics action before it acts.
        epoxyController = new DeviceDetailsEpoxyController(getActivity(), deviceDetailsPresenter,
                v -> {
                    trackAnalyticsAction("ConnectionQuality");
                    goDevicePlacement();
                },
                v -> {
                    trackAnalyticsAction("ChangeName");
                    goChangeName();
                },
                v -> {
                    trackAnalyticsAction("UnpairWlanBox");
                    showDialogConfirmation();
                },
                new OnLedBrightnessChangeListener());

        deviceRecyclerView.setAdapter(epoxyController.getAdapter());
        // Draws the presenter's current item straight away, before the first refresh finishes.
        epoxyController.setData(deviceDetailsPresenter.getDevice());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing does not start while the base class's connection error dialog is showing.
        if (isConnectionErrorDialogHidden()) {
            deviceDetailsPresenter.refreshData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Polling stops in the background and starts again in onResume. The unpair dialog is
        // dismissed so it is not left open on return.
        deviceDetailsPresenter.stopRefresh();
        if (isRefreshDialogShown()) {
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }
        hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
    }

    private void goBack() {
        // Each navigation helper casts the parent to DeviceDetailsHolderView. It does nothing if
        // there is no parent, and would throw if the parent were of another type.
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).goBack();
        }
    }

    private void goChangeName() {
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).onChangeName();
        }
    }

    private void goDevicePlacement() {
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).onDevicePlacement();
        }
    }

    private void showDeviceUnpair() {
        if (getParentFragment() != null) {
            ((DeviceDetailsHolderView) getParentFragment()).showDeviceUnpair();
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.device_details_main_title))
                .setLeftClickListener(view -> goBack())
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxDeviceList/DeviceInformation";
    }


    @Override
    public void onDestroy() {
        // On rotation and other configuration changes the presenter is kept, with its
        // subscriptions, for the re-created fragment.
        if (getActivity() != null && ! getActivity().isChangingConfigurations()) {
            deviceDetailsPresenter.onForceClear();
        }
        super.onDestroy();
    }

    /**
     * Forwards every progress change, whether or not fromUser is set. The presenter's debounce
     * collapses bursts into one request.
     */
    private class OnLedBrightnessChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            deviceDetailsPresenter.setLedBrightness(progress);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }

    private void showDialogConfirmation() {
        // Any open unpair dialog is dismissed first, so two dialogs never share the same fragment
        // tag.
        hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);

        new DialogConfirmationView.Builder<>()
                .setDialogTag(DIALOG_UNPAIR_TAG)
                .setDialogDescription(getString(R.string.device_unpair_dialog_text))

                .setButton1Text(getString(R.string.device_unpair_dialog_ok))
                .setButton1Background(R.drawable.button_primary_background_selector)
                .setButton1TextColor(R.color.colorWhite)
                .setAnalyticsOkAction("ConfirmUnpairWlanBox")

                .setButton2Text(getString(R.string.cancel))
                .setButton2Background(R.drawable.button_secondary_background_selector)
                .setButton2TextColor(R.color.colorText)
                .setAnalyticsCancelAction("Cancel")

                .setAnalyticsState(getAnalyticsState() + "/UnpairWlanBox")
                .setOnClickListener(this)
                .build()
                .show(getFragmentManager(), DIALOG_UNPAIR_FRAGMENT_TAG);
    }

    private void showRefreshError(boolean showError) {
        if (showError) {
            // The error dialog is created only if none is showing, so repeated END_ERROR states do
            // not stack dialogs.
            Fragment dialog = getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG);
            if (dialog == null) {
                RefreshFailedDialogCreator
                        .createConfirmationRefreshDialog(
                                this,
                                DIALOG_REFRESH_ERROR_TAG,
                                getAnalyticsState() + "/ConnectionLost",
                                getString(R.string.device_details_conn_lost_title),
                                getString(R.string.device_details_conn_lost_text)
                        )
                        .show(getFragmentManager(), DIALOG_REFRESH_FRAGMENT_TAG);
            }
        } else{
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }
    }

    private void hideDialog(String tag){
        // Assumes that any fragment under these tags is a DialogFragment. A missing tag does
        // nothing.
        Fragment dialog = getFragmentManager().findFragmentByTag(tag);
        if (dialog != null) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    private boolean isRefreshDialogShown(){
        return getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG) != null;
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        // OK on the connection-lost dialog leaves the screen. OK on the unpair dialog starts the
        // unpair, then closes the dialog and goes back.
        if (dialogTag == DIALOG_REFRESH_ERROR_TAG) {
            goBack();
        } else if (dialogTag == DIALOG_UNPAIR_TAG) {
            deviceDetailsPresenter.unpairWLANBox();
            hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
            goBack();
        }
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        if (dialogTag == DIALOG_UNPAIR_TAG) {
            hideDialog(DIALOG_UNPAIR_FRAGMENT_TAG);
            trackAnalytics(getAnalyticsState());
        }
    }

    @Override
    public void onDismiss(int dialogTag) {/*empty*/}

}
