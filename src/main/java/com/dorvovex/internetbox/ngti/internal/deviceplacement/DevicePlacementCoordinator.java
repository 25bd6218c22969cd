/*
 * Opens the device placement screen by creating a new DevicePlacementView and handing it to the
 * inherited render, which shows it in the device details holder container.
 */
package com.dorvovex.internetbox.ngti.internal.deviceplacement;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;

public class DevicePlacementCoordinator extends MainCoordinator {


    public DevicePlacementCoordinator(PopRender render) {
        super(render);
    }


    public void start(FragmentManager fragmentManager) {
        DevicePlacementView view = new DevicePlacementView();

        getRender().showFragment(view,fragmentManager, R.id.device_details_holder_container,null);
    }
}
