/*
 * Base coordinator for the main flow, navigating through a PopRender: cancel returns to the device
 * loading screen by its tag, back asks the render to hide the current fragment, and popStack pops
 * the fragment manager's back stack directly without the render.
 */
package nl.symevan.homengti.internal;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.internal.deviceloading.DeviceLoadingCoordinator;
import nl.symevan.homengti.internal.render.PopRender;

public abstract class MainCoordinator extends Coordinator<PopRender> {

    public MainCoordinator(PopRender render) {
        super(render);
    }

    /**
     * cancel navigates back to the device loading screen
     */
    public void cancel(FragmentManager fragmentManager) {
        getRender().popToIdentifier(fragmentManager, DeviceLoadingCoordinator.TAG);
    }

    public void back(FragmentManager fragmentManager) {
        getRender().hideFragment(fragmentManager);
    }

    public void popStack(FragmentManager fragmentManager) {
        fragmentManager.popBackStack();
    }
}
