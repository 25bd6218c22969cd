/*
 * Drives the screen that loads the full device list and the screens that take its place. start
 * puts a new loading fragment into the parent container. The loading view calls the package-level
 * methods to forward a fragment manager to the list, error or details coordinator, depending on
 * what the fetch produced. hideChildFragment pops the back stack, and the loading view calls it
 * before each new fetch so that a list or error shown earlier is removed first.
 */
package nl.symevan.homengti.internal.fulldeviceloading;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsItem;
import nl.symevan.homengti.internal.fulldetailslist.FullDetailsListCoordinator;
import nl.symevan.homengti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListCoordinator;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListViewItem;
import nl.symevan.homengti.internal.render.MainRender;

public class FullDeviceLoadingCoordinator extends Coordinator<MainRender> {

    /**
     * The same fixed tag is passed with the loading fragment on every start, so every loading
     * fragment shown here carries it.
     */
    private static final String DEVICE_LIST_TAG = "device_list_tag";

    private final FullDeviceListCoordinator fullDeviceListCoordinator;
    private final FullDeviceListErrorCoordinator fullDeviceListErrorCoordinator;
    private final FullDetailsListCoordinator fullDetailsListCoordinator;

    public FullDeviceLoadingCoordinator(MainRender mainRender,
                                        FullDeviceListCoordinator fullDeviceListCoordinator,
                                        FullDeviceListErrorCoordinator fullDeviceListErrorCoordinator,
                                        FullDetailsListCoordinator fullDetailsListCoordinator) {
        super(mainRender);
        this.fullDeviceListCoordinator = fullDeviceListCoordinator;
        this.fullDeviceListErrorCoordinator = fullDeviceListErrorCoordinator;
        this.fullDetailsListCoordinator = fullDetailsListCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        FullDeviceLoadingView fullDeviceLoadingView = new FullDeviceLoadingView();
        getRender().showFragment(fullDeviceLoadingView, fragmentManager, nl.symevan.homengti.R.id.parent, DEVICE_LIST_TAG);
    }

    void hideChildFragment(FragmentManager fragmentManager) {
        // Pops only the topmost entry of the given manager and does not check which fragment that
        // entry holds.
        fragmentManager.popBackStack();
    }

    void runFullDeviceListView(FragmentManager fragmentManager, FullDeviceListViewItem fullDeviceListViewItem) {
        fullDeviceListCoordinator.start(fragmentManager, fullDeviceListViewItem);
    }

    void runNoInternetConnectionView(FragmentManager fragmentManager) {
        fullDeviceListErrorCoordinator.startNoInternetConnection(fragmentManager);
    }

    void runNoLocalNetworkConnection(FragmentManager fragmentManager) {
        fullDeviceListErrorCoordinator.startNoLocalNetworkConnection(fragmentManager);
    }

    void runFullDetailsListView(FragmentManager fragmentManager, FullDetailsItem deviceItem) {
        fullDetailsListCoordinator.start(fragmentManager, deviceItem);
    }
}
