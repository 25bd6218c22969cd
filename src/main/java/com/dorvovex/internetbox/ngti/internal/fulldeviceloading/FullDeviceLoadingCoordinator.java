/*
 * Routes the device-list screens. start shows the loading fragment, and the package-private
 * methods then switch to the device list, an error screen or a details list by delegating to the
 * three child coordinators given at construction. The render does the fragment display; this class
 * only chooses what to show and passes the FragmentManager through unchanged.
 */
package com.dorvovex.internetbox.ngti.internal.fulldeviceloading;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsItem;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.FullDetailsListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldeviceerror.FullDeviceListErrorCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListCoordinator;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListViewItem;
import com.dorvovex.internetbox.ngti.internal.render.MainRender;

public class FullDeviceLoadingCoordinator extends Coordinator<MainRender> {

    private static final String DEVICE_LIST_TAG = "device_list_tag";

    private final FullDeviceListCoordinator fullDeviceListCoordinator;
    private final FullDeviceListErrorCoordinator fullDeviceListErrorCoordinator;
    private final FullDetailsListCoordinator fullDetailsListCoordinator;

    public FullDeviceLoadingCoordinator(MainRender render,
                                        FullDeviceListCoordinator fullDeviceListCoordinator,
                                        FullDeviceListErrorCoordinator fullDeviceListErrorCoordinator,
                                        FullDetailsListCoordinator fullDetailsListCoordinator) {
        super(render);
        this.fullDeviceListCoordinator = fullDeviceListCoordinator;
        this.fullDeviceListErrorCoordinator = fullDeviceListErrorCoordinator;
        this.fullDetailsListCoordinator = fullDetailsListCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        FullDeviceLoadingView fullDeviceLoadingView = new FullDeviceLoadingView();
        // The fragment goes into the R.id.parent container under DEVICE_LIST_TAG, and each call
        // builds a new loading view.
        getRender().showFragment(fullDeviceLoadingView, fragmentManager, R.id.parent, DEVICE_LIST_TAG);
    }

    void hideChildFragment(FragmentManager fragmentManager) {
        // Pops the top back-stack entry of the given manager, so this closes a child screen only
        // if that screen was added to this manager's back stack.
        fragmentManager.popBackStack();
    }

    /**
     * Each run method only forwards to a child coordinator, so the choice of which screen to show
     * stays with its caller in this package.
     */
    void runFullDeviceListView(FragmentManager fragmentManager, FullDeviceListViewItem itemToShow) {
        fullDeviceListCoordinator.start(fragmentManager, itemToShow);
    }

    void runNoInternetConnectionView(FragmentManager fragmentManager) {
        fullDeviceListErrorCoordinator.startNoInternetConnection(fragmentManager);
    }

    void runNoLocalNetworkConnection(FragmentManager fragmentManager) {
        fullDeviceListErrorCoordinator.startNoLocalNetworkConnection(fragmentManager);
    }

    void runFullDetailsListView(FragmentManager fragmentManager, FullDetailsItem node) {
        fullDetailsListCoordinator.start(fragmentManager, node);
    }
}
