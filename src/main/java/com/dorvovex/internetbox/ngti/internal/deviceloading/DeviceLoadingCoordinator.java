/*
 * Routes navigation for the device loading screen. start shows a new DeviceLoadingView through the
 * MainRender, and the package-private run methods let that view hand off to other coordinators
 * when loading succeeds, fails or the user acts. The coordinator keeps no state beyond the five
 * collaborators it receives in the constructor, so each run call just forwards the FragmentManager
 * it is given. That manager decides where the next screen goes: DeviceLoadingView passes its child
 * manager for list, add-box and error results, and its own manager for details and installation.
 */
package com.dorvovex.internetbox.ngti.internal.deviceloading;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.addbox.AddBoxCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.devicedetailsholder.DeviceDetailsHolderCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.DeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.devicelist.error.DeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.installationpackage.InstallationPackageCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

import java.util.List;

public class DeviceLoadingCoordinator extends Coordinator<MainRender> {

    /**
     * Passed as the tag argument to AddBoxCoordinator.startWithTag and
     * InstallationPackageCoordinator.start.
     */
    public static final String TAG = DeviceLoadingCoordinator.class.getName();

    /**
     * Tag under which start places the loading fragment in the R.id.parent container.
     */
    private final static String WLAN_TAG = "wlan_tag";

    private final DeviceListCoordinator deviceListCoordinator;
    private final AddBoxCoordinator addBoxCoordinator;
    /**
     * One collaborator serves both error destinations, the no-internet screen and the
     * no-local-network screen.
     */
    private final DeviceListErrorCoordinator deviceListErrorCoordinator;
    private final DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator;
    private final InstallationPackageCoordinator installationPackageCoordinator;

    public DeviceLoadingCoordinator(MainRender render,
                                    DeviceListCoordinator deviceListCoordinator,
                                    AddBoxCoordinator addBoxCoordinator,
                                    DeviceListErrorCoordinator errorCoordinator,
                                    DeviceDetailsHolderCoordinator deviceDetailsHolderCoordinator,
                                    InstallationPackageCoordinator installationPackageCoordinator) {
        super(render);
        this.deviceListCoordinator = deviceListCoordinator;
        this.addBoxCoordinator = addBoxCoordinator;
        this.deviceListErrorCoordinator = errorCoordinator;
        this.deviceDetailsHolderCoordinator = deviceDetailsHolderCoordinator;
        this.installationPackageCoordinator = installationPackageCoordinator;
    }


    /**
     * Builds a fresh DeviceLoadingView on each call, so no earlier instance or its fields are
     * reused.
     */
    public void start(FragmentManager fragmentManager) {
        final DeviceLoadingView deviceLoadingView = new DeviceLoadingView();
        getRender().showFragment(deviceLoadingView, fragmentManager, R.id.parent, WLAN_TAG);
    }

    /**
     * The view calls this with its child manager before each load, so the previous result or error
     * screen is removed first; with nothing on the stack the pop has no effect.
     */
    void hideChildFragment(FragmentManager fragmentManager) {
        fragmentManager.popBackStack();
    }

    /**
     * Hands on the already converted items; the view calls this only when the list is non-empty.
     */
    void runDeviceListView(FragmentManager fragmentManager, List<TopologyNodeViewItem> topologyNodeViewItems) {
        deviceListCoordinator.start(fragmentManager, topologyNodeViewItems);
    }

    void runAddBoxView(FragmentManager fragmentManager) {
        addBoxCoordinator.startWithTag(fragmentManager, TAG);
    }

    void runNoInternetConnectionView(FragmentManager fragmentManager) {
        deviceListErrorCoordinator.startNoInternetConnection(fragmentManager);
    }

    void runNoLocalNetworkConnection(FragmentManager fragmentManager) {
        deviceListErrorCoordinator.startNoLocalNetworkConnection(fragmentManager);
    }

    void runDeviceDetailsHolderView(FragmentManager fragmentManager, TopologyNodeViewItem node) {
        deviceDetailsHolderCoordinator.start(fragmentManager, node);
    }

    void runInstallationPackageView(FragmentManager fragmentManager) {
        installationPackageCoordinator.start(fragmentManager, TAG);
    }
}
