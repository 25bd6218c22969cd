/*
 * Opens and closes the booster remove-and-reposition screen through the shared DetailsRender held
 * by the Coordinator base. The screen is built with its arguments before it is handed to the
 * render, and back only asks the render to hide the current fragment.
 */
package com.dorvovex.internetbox.ngti.internal.booster.removeandreposition;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.Coordinator;
import com.dorvovex.internetbox.ngti.internal.render.DetailsRender;

public class BoosterRemoveAndRepositionCoordinator extends Coordinator<DetailsRender> {
    public BoosterRemoveAndRepositionCoordinator(DetailsRender render) {
        super(render);
    }

    /**
     * The container id goes into the screen's arguments as well as into the render call, so the
     * screen can later start the wizard in the same container.
     */
    public void startBoosterRemoveAndReposition(FragmentManager fm, int containerId, String analyticsState) {
        BoosterRemoveAndRepositionView view = new BoosterRemoveAndRepositionView();
        view.setArguments(BoosterRemoveAndRepositionView.newArguments(analyticsState, containerId));
        getRender().showFragmentWithAnimation(view, fm, containerId, null, false);
    }

    public void back(FragmentManager fragmentManager) {
        getRender().hideFragment(fragmentManager);
    }
}
