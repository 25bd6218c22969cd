/*
 * Fragment that frames one device's details. It moves the device into its presenter and, on the
 * first resume, shows either the details child or the unpair child, depending on whether the
 * device is active. Header back, name change and placement actions are passed on to the
 * coordinator. The device given to newInstance lives only in a plain field, so once onCreate has
 * run the presenter holds the copy the screen reads.
 */
package nl.symevan.homengti.internal.devicedetailsholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;

public class DeviceDetailsHolderView extends BaseView {

    /**
     * The device goes into a field, not into fragment arguments. A fragment that the system
     * re-creates through the no-argument constructor therefore has this field null.
     */
    public static DeviceDetailsHolderView newInstance(TopologyNodeViewItem device) {
        DeviceDetailsHolderView deviceDetailsHolderView = new DeviceDetailsHolderView();
        deviceDetailsHolderView.device = device;
        return deviceDetailsHolderView;
    }

    @Inject
    DeviceDetailsHolderPresenter deviceDetailsHolderPresenter;
    @Inject
    DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator;

    private TopologyNodeViewItem device;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter is filled only when it has no device yet, so a presenter that already
        // holds one keeps it. When neither the presenter nor the field has a device, the screen
        // calls popStack on the activity's fragment manager.
        if (deviceDetailsHolderPresenter.getDevice() == null) {
            if (device != null) {
                deviceDetailsHolderPresenter.setDevice(device);
            } else {
                deviceDetailsHolderCoordinator.popStack(getActivity().getSupportFragmentManager());
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_details_holder, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!deviceDetailsHolderPresenter.isDeviceInfoLoaded() && deviceDetailsHolderPresenter.getDevice() != null) {
            // Needs a device in the presenter; if onCreate popped the stack, getDevice() is still
            // null and this block is skipped.
            if (deviceDetailsHolderPresenter.getDevice().isActive()) {
                showDeviceDetails();
            } else {
                showDeviceUnpair();
            }
            // Because the flag is set after the choice, returning to this fragment later does not
            // pop and replace whatever child screen is showing.
            deviceDetailsHolderPresenter.setDeviceInfoLoaded(true);
        }
    }

    public void showDeviceDetails() {
        // The pop and the new child use the same child manager, so the new screen replaces the
        // current top entry rather than stacking on it.
        deviceDetailsHolderCoordinator.hideChildFragment(getChildFragmentManager());
        deviceDetailsHolderCoordinator.runDeviceDetailsView(getChildFragmentManager(), deviceDetailsHolderPresenter.getDevice());
    }

    public void showDeviceUnpair() {
        deviceDetailsHolderCoordinator.hideChildFragment(getChildFragmentManager());
        deviceDetailsHolderCoordinator.runDeviceUnpairView(getChildFragmentManager(), deviceDetailsHolderPresenter.getDevice());
    }

    public void goBack() {
        // getFragmentManager returns the manager this fragment is attached to, which is the one
        // back, name change and placement all act on.
        deviceDetailsHolderCoordinator.back(getFragmentManager());
    }

    public void onChangeName() {
        deviceDetailsHolderCoordinator.runChangeNameView(getFragmentManager(), deviceDetailsHolderPresenter.getDevice());
    }

    public void onDevicePlacement() {
        deviceDetailsHolderCoordinator.runDevicePlacementView(getFragmentManager());
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.device_details_main_title))
                .setLeftClickListener(v -> goBack())
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return null;
    }

}
