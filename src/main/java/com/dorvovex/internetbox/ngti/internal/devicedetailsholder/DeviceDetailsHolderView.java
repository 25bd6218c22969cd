/*
 * Container fragment for one device. onCreate stores the device in the presenter, or leaves the
 * screen if there is none. onResume then picks the first child screen once: details for an active
 * device, unpair otherwise. Child screens go through the coordinator into this fragment's child
 * manager, while change-name and placement open in the outer manager. The header's left button
 * goes back through the coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetailsholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;

import javax.inject.Inject;

public class DeviceDetailsHolderView extends BaseView {

    @Inject
    DeviceDetailsHolderPresenter deviceDetailsHolderPresenter;

    @Inject
    DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator;

    private TopologyNodeViewItem device;

    /**
     * The device is kept in a plain field, not in fragment arguments, so an instance the framework
     * recreates has it null, and onCreate then relies on the presenter.
     */
    public static DeviceDetailsHolderView newInstance(TopologyNodeViewItem device) {
        DeviceDetailsHolderView view = new DeviceDetailsHolderView();
        view.device = device;
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both injected fields must be set before this runs. A device already in the presenter
        // wins over this instance's field; with neither, the fragment pops itself from the
        // activity's stack.
        if(deviceDetailsHolderPresenter.getDevice() == null) {
            if(device != null) {
                deviceDetailsHolderPresenter.setDevice(device);
            }else{
                deviceDetailsHolderCoordinator.popStack(getActivity().getSupportFragmentManager());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_details_holder, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The flag makes the choice once per presenter, so later resumes do not replace a child
        // the user has moved to.
        if(!deviceDetailsHolderPresenter.isDeviceInfoLoaded()){
            if(deviceDetailsHolderPresenter.getDevice().isActive()){
                showDeviceDetails();
            }else{
                showDeviceUnpair();
            }
            deviceDetailsHolderPresenter.setDeviceInfoLoaded(true);
        }
    }

    public void showDeviceDetails(){
        // The current child entry is popped before the new child starts, so switching between
        // details and unpair removes the previous one first.
        deviceDetailsHolderCoordinator.hideChildFragment(getChildFragmentManager());
        deviceDetailsHolderCoordinator.runDeviceDetailsView(getChildFragmentManager(), deviceDetailsHolderPresenter.getDevice());
    }

    public void showDeviceUnpair(){
        deviceDetailsHolderCoordinator.hideChildFragment(getChildFragmentManager());
        deviceDetailsHolderCoordinator.runDeviceUnpairView(getChildFragmentManager(), deviceDetailsHolderPresenter.getDevice());
    }

    public void goBack(){
        deviceDetailsHolderCoordinator.back(getFragmentManager());
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.topologyNodeDetailsVCTitle))
                .setLeftClickListener(v -> {
                    goBack();
                }).build();
    }

    @Override
    protected String getAnalyticsState() {
        return null;
    }

    public void onChangeName() {
        deviceDetailsHolderCoordinator.runChangeNameView(getFragmentManager(), deviceDetailsHolderPresenter.getDevice());
    }

    public void onDevicePlacement() {
        deviceDetailsHolderCoordinator.runDevicePlacementView(getFragmentManager());
    }
}
