/*
 * Fragment that shows the devices in a RecyclerView, with an add button and a header that closes
 * the screen. The device list lives in the injected presenter: onCreate seeds it from saved state
 * or the newInstance arguments, onViewCreated hands it to the adapter, and refresh results come
 * back through onReloadChangeState. Refreshing runs from onResume until onPause, and the presenter
 * is cleared only on a destroy that is not a configuration change. Add-button and device clicks go
 * to the parent fragment, which is cast to DeviceLoadingView.
 */
package nl.symevan.homengti.internal.devicelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.RefreshViewModel;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.deviceloading.DeviceLoadingView;

public class DeviceListView extends BaseView {

    /**
     * The same key is used for the newInstance argument and for saved state, so initDevices can
     * read either one.
     */
    private static final String KEY_DEVICES = "devices";
    @BindView(R.id.device_list)
    RecyclerView deviceListRecyclerView;
    @BindView(R.id.device_list_add_button)
    Button addWlanBoxButton;

    private DeviceListAdapter deviceDetailsAdapter;

    @Inject
    DeviceListPresenter deviceListPresenter;
    @Inject
    DeviceListCoordinator deviceListCoordinator;

    /**
     * Takes an ArrayList because Bundle.putSerializable needs a Serializable value.
     */
    public static DeviceListView newInstance(ArrayList<TopologyNodeViewItem> devices) {
        DeviceListView view = new DeviceListView();
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_DEVICES, devices);
        view.setArguments(arguments);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceListView view = this;
        // State changes go to onReloadChangeState, whose END_SUCCESS branch updates the adapter
        // that onViewCreated builds.
        deviceListPresenter.observeReloadChanged(this, state -> view.onReloadChangeState(state));
        initDevices(savedInstanceState);
    }

    private void initDevices(@Nullable Bundle savedInstanceState) {
        // A list already held by the presenter is kept; only when it holds none is the list read
        // from saved state, falling back to the newInstance arguments.
        if (deviceListPresenter.getTopologyNodeViewItems() == null) {
            Bundle bundle = savedInstanceState != null ? savedInstanceState : getArguments();
            //noinspection unchecked
            List<TopologyNodeViewItem> topologyNodeViewItems = (List<TopologyNodeViewItem>) bundle.getSerializable(KEY_DEVICES);
            deviceListPresenter.setTopologyNodeViewItems(topologyNodeViewItems);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        List<TopologyNodeViewItem> items = deviceListPresenter.getTopologyNodeViewItems();
        // Copied into an ArrayList because a List is not guaranteed to be Serializable; null is
        // stored as null, so a restore sees the same empty state.
        outState.putSerializable(KEY_DEVICES, items == null ? null : new ArrayList<>(items));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent cast throws ClassCastException if this fragment is hosted by anything other
        // than a DeviceLoadingView.
        addWlanBoxButton.setOnClickListener(v -> {
            trackAnalyticsAction("AddWlanBox");
            ((DeviceLoadingView) DeviceListView.this.getParentFragment()).onAddWlanBoxClicked();
        });
        // A fixed size lets RecyclerView skip measuring itself again when the adapter contents
        // change.
        deviceListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        deviceListRecyclerView.setLayoutManager(llm);
        // Uses the list that initDevices placed in the presenter during onCreate.
        setDevices();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh runs only while the screen is resumed; onPause stops it.
        deviceListPresenter.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        deviceListPresenter.stopRefresh();
    }

    @Override
    public void onDestroy() {
        // isChangingConfigurations is true during rotation and similar changes, so the presenter's
        // data survives those and is cleared only on a real destroy; a null activity skips the
        // clear.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            deviceListPresenter.onForceClear();
        }
        super.onDestroy();
    }

    private void setDevices() {
        // Both branches report the same selection to the parent; only the analytics action differs
        // between active and inactive devices.
        deviceDetailsAdapter = new DeviceListAdapter(deviceListPresenter.getTopologyNodeViewItems(), item -> {
            if (item.isActive()) {
                trackAnalyticsAction("DeviceInformation");
                ((DeviceLoadingView) getParentFragment()).onDeviceSelected(item);
            } else {
                trackAnalyticsAction("OfflineDeviceInformation");
                ((DeviceLoadingView) getParentFragment()).onDeviceSelected(item);
            }
        });
        deviceListRecyclerView.setAdapter(deviceDetailsAdapter);
    }

    @Override
    public boolean onBackPressed() {
        close();
        // Returning true marks the back press as handled once the screen has closed.
        return true;
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlan_box))
                .setLeftClickListener(v -> close())
                .build();
    }

    private void onReloadChangeState(RefreshViewModel.RefreshState state) {
        switch (state) {
            case END_SUCCESS:
                // The adapter receives the presenter's current list, which checkRefresh replaced
                // only if the response held at least one device; notifyDataSetChanged then redraws
                // every row.
                deviceDetailsAdapter.updateDeviceList(deviceListPresenter.getTopologyNodeViewItems());
                deviceDetailsAdapter.notifyDataSetChanged();
                break;
            case END_ERROR:
                // After a failed refresh, the parent reloads the devices itself.
                getParentView().loadDevices();
                break;
            default:
                break;
        }
    }

    private DeviceLoadingView getParentView() {
        return (DeviceLoadingView) getParentFragment();
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        close();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxDeviceList";
    }
}
