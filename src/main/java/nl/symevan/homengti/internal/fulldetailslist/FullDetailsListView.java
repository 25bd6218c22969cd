/*
 * Fragment that shows the detail rows of one item in a RecyclerView filled by an Epoxy controller.
 * The presenter reports back through two observers registered in onCreate. Reload state shows or
 * hides a connection-lost dialog or, on success, asks for the item again. The loaded item is
 * handed to the controller, or the fragment leaves the back stack when it is null. onViewCreated
 * builds the controller with click handlers that record an analytics action and delegate
 * navigation to the coordinator, then asks for the first load. onResume and onPause start and stop
 * refreshing.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseViewWithError;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshFailedDialogCreator;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class FullDetailsListView extends BaseViewWithError {

    /**
     * One tag serves for showing the connection-lost dialog and for finding or dismissing it
     * later.
     */
    private static final String DIALOG_REFRESH_FRAGMENT_TAG = "dialog_loading_fragment_tag";

    /**
     * Tags compared in the dialog callbacks at the bottom to tell which dialog answered.
     */
    private static final int DIALOG_EDIT_TAG = 1;
    private static final int DIALOG_REFRESH_ERROR_TAG = 3;

    @Inject
    FullDetailsListCoordinator fullDetailsListCoordinator;

    @Inject
    FullDetailsListPresenter fullDetailsListPresenter;

    /**
     * Built in onViewCreated rather than injected; setDevice feeds it the current item.
     */
    FullDetailsListEpoxyController fullDetailsListEpoxyController;

    @BindView(R.id.full_details_list)
    RecyclerView fullDetailsListView;

    /**
     * Kept only in this field, not in fragment arguments; onSaveInstanceState hands it to the
     * presenter, and loadDeviceItem delivers it back through onDeviceItemLoaded.
     */
    FullDetailsItem fullDetailsItem;

    public static FullDetailsListView newInstance(FullDetailsItem fullDetailsItem) {
        FullDetailsListView fragment = new FullDetailsListView();
        fragment.fullDetailsItem = fullDetailsItem;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must already be injected here; both results come back to the handlers
        // below.
        fullDetailsListPresenter.observeReloadChanged(this, this::onReloadChangeState);
        fullDetailsListPresenter.observeDeviceItemLoaded(this, this::onDeviceItemLoaded);
    }

    public FullDetailsItem getFullDetailsItem() {
        return fullDetailsItem;
    }

    private void onDeviceItemLoaded(Object object) {
        if (object == null) {
            // A null result leaves nothing to show, so the screen removes itself from the back
            // stack.
            fullDetailsListCoordinator.popStack(getFragmentManager());
        } else {
            fullDetailsItem = (FullDetailsItem)object;
            setDevice();
        }
    }

    private void onReloadChangeState(RefreshViewModel.RefreshState state) {
        switch (state) {
            case IDLE:
                // IDLE and IN_PROGRESS both dismiss any connection-lost dialog still showing.
                showRefreshError(false);
                break;
            case IN_PROGRESS:
                showRefreshError(false);
                break;
            case END_SUCCESS:
                // A finished refresh triggers a fresh load, whose result arrives in
                // onDeviceItemLoaded and redraws the list.
                fullDetailsListPresenter.loadDeviceItem(getContext());
                break;
            case END_ERROR:
                showRefreshError(true);
                break;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_full_details_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments in order: resources, icon list, then handlers for change name, change icon,
        // LED behaviour, help link and the LED switch, and finally the presenter's client.
        fullDetailsListEpoxyController = new FullDetailsListEpoxyController(
            getResources(),
            fullDetailsListPresenter.getDeviceIconList(getContext()),
            v -> {
                trackAnalyticsAction("ChangeName");
                fullDetailsListCoordinator.runChangeNameView(
                    getFragmentManager(), getFullDetailsItem().getDevice());
            },
            v -> {
                trackAnalyticsAction("ChangeIcon");
                fullDetailsListCoordinator.runIconListView(
                    getFragmentManager(), getFullDetailsItem().getDevice());
            },
            v -> {
                trackAnalyticsAction("LedBehaviour");
                // Only the WLAN box and internet booster types open an LED screen; any other type
                // records the analytics action and does nothing more.
                if (getFullDetailsItem().getDevice().getNodeDevice() ==
                    TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) {
                    fullDetailsListCoordinator.runWlanboxLedBehaviourView(getActivity());
                } else if (getFullDetailsItem().getDevice().getNodeDevice() ==
                    TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                    fullDetailsListCoordinator.runBoosterLedBehaviourView(getActivity());
                }
            },
            helpUrl -> {
                trackAnalyticsAction("Help");
                // helpUrl is a string resource id, resolved with getString before opening.
                openURL(getString(helpUrl));
            },
            (button, isChecked) -> {
                // The analytics label follows the switch's new position.
                trackAnalyticsAction(isChecked ? "StatusLEDOn" : "StatusLEDOff");
                setIBLedStatus(!isChecked);
            },
            fullDetailsListPresenter.getNhClient()
        );

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        fullDetailsListView.setLayoutManager(llm);
        fullDetailsListView.setAdapter(fullDetailsListEpoxyController.getAdapter());

        // The controller above must exist before this load, because its result reaches setDevice,
        // which writes into the controller.
        fullDetailsListPresenter.loadDeviceItem(getContext());
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved when no item has been set.
        if (getFullDetailsItem() != null) {
            fullDetailsListPresenter.saveDeviceItem(getContext(), getFullDetailsItem());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing is skipped while the connection-error dialog is showing.
        if (isConnectionErrorDialogHidden()) {
            fullDetailsListPresenter.refreshData();
        }
    }

    @Override
    public void onPause() {
        // Refreshing stops before the dialog is dismissed, and both happen before the base
        // onPause.
        fullDetailsListPresenter.stopRefresh();

        if (isRefreshDialogShown()) {
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }

        super.onPause();
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Header falls back through device name, VPN username, USB label and handset name to a
        // fixed string; it stays empty when there is no item at all.
        String headerName = "";
        FullDetailsItem detailsItem = getFullDetailsItem();

        if ((detailsItem != null) && (detailsItem.getDevice() != null)) {
            headerName = detailsItem.getDevice().getNodeName();
        } else if ((detailsItem != null) && (detailsItem.getVpnNodeViewItem() != null)) {
            headerName = detailsItem.getVpnNodeViewItem().getVpnUsername();
        } else if ((detailsItem != null) && (detailsItem.getUsbDeviceViewItem() != null)) {
            headerName = detailsItem.getUsbDeviceViewItem().getLabel();
        } else if ((detailsItem != null) && (detailsItem.getHandsetViewItem() != null)) {
            headerName = detailsItem.getHandsetViewItem().getName(getResources());
        } else if (detailsItem != null) {
            headerName = getString(nl.symevan.homengti.R.string.device_details_info_ib);
        }

        HeaderFooter.Builder builder = new HeaderFooter.Builder(headerName)
            .setLeftClickListener(
                v -> fullDetailsListCoordinator.back(getFragmentManager()));
        if (detailsItem != null) {
            detailsItem.getUsbDeviceViewItem();
        }
        return builder.build();
    }

    @Override
    public void onDestroy() {
        // The presenter is cleared only on a real destroy, not during a configuration change, so
        // its data outlives rotation.
        if ((getActivity() != null) &&
            !getActivity().isChangingConfigurations()) {
            fullDetailsListPresenter.onForceClear();
        }

        super.onDestroy();
    }

    @Override
    protected String getAnalyticsState() {
        return "DeviceList/DeviceDetails";
    }

    private void setDevice() {
        if (getFullDetailsItem() != null) {
            processHeaderAndFooter();

            fullDetailsListEpoxyController.setData(getFullDetailsItem());
        }
    }

    private void exitEditMode() {
        fullDetailsListPresenter.refreshData();
    }

    private void showRefreshError(boolean showError) {
        if (showError) {
            Fragment dialog =
                getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG);

            // A dialog is created only when none exists under the tag, so repeated END_ERROR
            // states don't stack dialogs.
            if (dialog == null) {
                RefreshFailedDialogCreator.createConfirmationRefreshDialog(
                    this, DIALOG_REFRESH_ERROR_TAG,
                    "DeviceList/DeviceDetails/ConnectionLost",
                    getString(nl.symevan.homengti.R.string.full_details_list_connection_lost_title),
                    getString(nl.symevan.homengti.R.string.full_details_list_connection_lost_details)
                )
                    .show(getFragmentManager(), DIALOG_REFRESH_FRAGMENT_TAG);
            }
        } else {
            hideDialog(DIALOG_REFRESH_FRAGMENT_TAG);
        }
    }

    private void hideDialog(String tag) {
        Fragment dialog = getFragmentManager().findFragmentByTag(tag);

        if (dialog != null) {
            ((DialogFragment)dialog).dismiss();
        }
    }

    private boolean isRefreshDialogShown() {
        return getFragmentManager().findFragmentByTag(DIALOG_REFRESH_FRAGMENT_TAG) != null;
    }

    private void setIBLedStatus(boolean onStatus) {
        fullDetailsListPresenter.setIBLedStatus(onStatus);
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        // Confirming the connection-lost dialog leaves this screen.
        if (dialogTag == DIALOG_REFRESH_ERROR_TAG) {
            fullDetailsListCoordinator.back(getFragmentManager());
        }
    }

    @Override
    public void onDismiss(int dialogTag) {
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        if (dialogTag == DIALOG_EDIT_TAG) {
            exitEditMode();
        }
    }
}
