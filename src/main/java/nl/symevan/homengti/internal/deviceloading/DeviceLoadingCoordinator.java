/*
 * Handles navigation for the device-loading screen. start places a DeviceLoadingView in the
 * activity's R.id.parent container through the MainRender. The package-private run methods hand
 * each follow-up screen to its own coordinator. DeviceLoadingView passes its child fragment
 * manager for screens shown inside it (device list, add-box, error) and its own fragment manager
 * for details and installation. The class holds no mutable state, only the five injected
 * coordinators and two tag constants.
 */
package nl.symevan.homengti.internal.deviceloading;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.addbox.AddBoxCoordinator;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import nl.symevan.homengti.internal.devicelist.DeviceListCoordinator;
import nl.symevan.homengti.internal.devicelist.error.DeviceListErrorCoordinator;
import nl.symevan.homengti.internal.installationpackage.InstallationPackageCoordinator;
import nl.symevan.homengti.internal.render.MainRender;

public class DeviceLoadingCoordinator extends Coordinator<MainRender> {

    public static final String TAG = DeviceLoadingCoordinator.class.getName();

    /**
     * Fragment tag given to showFragment in start. It is separate from TAG, which is the class
     * name handed to child coordinators.
     */
    private static final String WLAN_TAG = "wlan_tag";

    private final DeviceListCoordinator deviceListCoordinator;

    private final AddBoxCoordinator addBoxCoordinator;

    private final DeviceListErrorCoordinator deviceListErrorCoordinator;

    private final DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator;

    private final InstallationPackageCoordinator installationPackageCoordinator;

    public DeviceLoadingCoordinator(MainRender render, DeviceListCoordinator deviceListCoordinator, AddBoxCoordinator addBoxCoordinator,
                                    DeviceListErrorCoordinator deviceListErrorCoordinator,
                                    DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator,
                                    InstallationPackageCoordinator installationPackageCoordinator) {
        super(render);
        this.deviceListCoordinator = deviceListCoordinator;
        this.addBoxCoordinator = addBoxCoordinator;
        this.deviceListErrorCoordinator = deviceListErrorCoordinator;
        this.deviceDetailsHolderCoordinator = deviceDetailsHolderCoordinator;
        this.installationPackageCoordinator = installationPackageCoordinator;
    }

    /**
     * A new DeviceLoadingView is built on every call. Its presenter and this coordinator are
     * injected into the view later, not passed in here.
     */
    public void start(FragmentManager fragmentManager) {
        DeviceLoadingView deviceLoadingView = new DeviceLoadingView();
        getRender().showFragment(deviceLoadingView, fragmentManager, R.id.parent, WLAN_TAG);
    }


    /**
     * Pops only the top entry of the child back stack. loadDevices calls this before each load, so
     * a list or error screen from an earlier attempt is taken away before the progress indicator
     * shows again.
     */
    void hideChildFragment(FragmentManager childFragmentManager) {
        childFragmentManager.popBackStack();
    }

    /**
     * Passes the presenter's own ArrayList as it is, not a copy, because the view hands over
     * getTopologyNodeViewItems() directly.
     */
    void runDeviceListView(FragmentManager childFragmentManager, ArrayList<TopologyNodeViewItem> itemViewArrayList) {
        deviceListCoordinator.start(childFragmentManager, itemViewArrayList);
    }

    /**
     * Gives this class's name as the tag, the same way runInstallationPackageView does.
     */
    void runAddBoxView(FragmentManager childFragmentManager) {
        addBoxCoordinator.startWithTag(childFragmentManager, TAG);
    }

    /**
     * Used when loading fails with an UnknownHostException. Every other failure goes to
     * runNoLocalNetworkConnection.
     */
    void runNoInternetConnectionView(FragmentManager childFragmentManager) {
        deviceListErrorCoordinator.startNoInternetConnection(childFragmentManager);
    }

    void runNoLocalNetworkConnection(FragmentManager childFragmentManager) {
        deviceListErrorCoordinator.startNoLocalNetworkConnection(childFragmentManager);
    }

    void runDeviceDetailsHolderView(FragmentManager childFragmentManager, TopologyNodeViewItem topologyNodeViewItem) {
        deviceDetailsHolderCoordinator.start(childFragmentManager, topologyNodeViewItem);
    }

    void runInstallationPackageView(FragmentManager childFragmentManager) {
        installationPackageCoordinator.start(childFragmentManager, TAG);
    }
}
