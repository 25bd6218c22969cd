/*
 * Fragment that shows the device list inside a parent DeviceLoadingView and forwards row taps and
 * the add button to that parent. Its presenter is injected, seeded from the fragment arguments in
 * onCreate, and refreshed only while the fragment is resumed. The adapter is built in
 * onViewCreated from the presenter's list. When a refresh ends successfully the adapter gets the
 * new list and redraws; when it ends with an error, the parent is asked to load devices again.
 */
package com.dorvovex.internetbox.ngti.internal.devicelist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.adapters.decorators.DividerItemDecoration;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.RefreshViewModel;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.deviceloading.DeviceLoadingView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceListView extends BaseView {

    @BindView(R.id.device_list) RecyclerView deviceListRecyclerView;
    @BindView(R.id.device_list_add_button) Button addWlanBoxButton;

    private static final String KEY_DEVICES = "devices";

    @Inject
    DeviceListPresenter deviceListPresenter;

    @Inject
    DeviceListCoordinator deviceListCoordinator;

    private DeviceListAdapter deviceDetailsAdapter;

    public static DeviceListView newInstance(List<TopologyNodeViewItem> devices) {
        DeviceListView deviceListView = new DeviceListView();
        Bundle arguments = new Bundle();
        // Copied into an ArrayList because putSerializable takes a Serializable, which a List type
        // does not guarantee. The copy also detaches the arguments from the caller's list.
        arguments.putSerializable(KEY_DEVICES, new ArrayList<>(devices));
        deviceListView.setArguments(arguments);
        return deviceListView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is registered before the list is seeded. refreshData runs in onResume,
        // which comes after onViewCreated has built the adapter that onReloadChangeState updates.
        deviceListPresenter.observeReloadChanged(this, this::onReloadChangeState);
        initDevices(savedInstanceState);
    }

    private void initDevices(Bundle savedInstanceState) {
        // A presenter that already holds items keeps them, so the arguments are used only when it
        // has none yet.
        if (deviceListPresenter.getTopologyNodeViewItems() == null) {
            // Nothing in this class writes KEY_DEVICES into the saved state, so the arguments,
            // which survive process death, are read here.
            Bundle arguments = getArguments();
            List<TopologyNodeViewItem> topologyNodeViewItems = (List<TopologyNodeViewItem>) arguments.getSerializable(KEY_DEVICES);
            deviceListPresenter.setTopologyNodeViewItems(topologyNodeViewItems);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addWlanBoxButton.setOnClickListener((v) -> {
            trackAnalyticsAction("AddWB");
            ((DeviceLoadingView)getParentFragment()).onAddWlanBoxClicked();
        });

        // The list's own size does not depend on its rows, which lets RecyclerView skip
        // re-measuring itself when rows change.
        deviceListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        deviceListRecyclerView.setLayoutManager(llm);
        deviceListRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.item_decoration_line, ""));
        setDevices();
    }

    @Override
    public void onResume() {
        super.onResume();
        deviceListPresenter.refreshData();
    }

    @Override
    public void onPause() {
        super.onPause();
        deviceListPresenter.stopRefresh();
    }

    @Override
    public void onDestroy() {
        // The presenter is force-cleared only when the activity is not being recreated for a
        // configuration change such as rotation.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            deviceListPresenter.onForceClear();
        }
        super.onDestroy();
    }

    private void setDevices() {
        // Both branches hand the tapped item to the parent DeviceLoadingView. Only the analytics
        // action name depends on whether the device is active.
        deviceDetailsAdapter = new DeviceListAdapter(deviceListPresenter.getTopologyNodeViewItems(), (item) -> {
            if (item.isActive()) {
                trackAnalyticsAction("DeviceInformation");
                ((DeviceLoadingView)getParentFragment()).onDeviceSelected(item);
            } else {
                trackAnalyticsAction("OfflineDeviceInformation");
                ((DeviceLoadingView)getParentFragment()).onDeviceSelected(item);
            }
        });
        deviceListRecyclerView.setAdapter(deviceDetailsAdapter);
    }

    @Override
    public boolean onBackPressed() {
        close();
        return true;
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlanBoxSetupVCTitle))
                .setLeftClickListener(v -> close()).build();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxDeviceList";
    }

    /**
     * END_SUCCESS must pass the list again because checkRefresh stores a new ArrayList, which
     * leaves the adapter holding the old reference. Other states are ignored.
     */
    private void onReloadChangeState(RefreshViewModel.RefreshState refreshState) {
        switch (refreshState) {
            case END_SUCCESS:
                deviceDetailsAdapter.updateDeviceList(deviceListPresenter.getTopologyNodeViewItems());
                deviceDetailsAdapter.notifyDataSetChanged();
                break;
            case END_ERROR:
                getParentView().loadDevices();
                break;
            default:
                break;
        }
    }

    private DeviceLoadingView getParentView() {
        return ((DeviceLoadingView) getParentFragment());
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        close();
    }
}
