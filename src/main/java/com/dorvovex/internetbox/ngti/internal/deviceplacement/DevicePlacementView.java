/*
 * Fragment for the device placement screen: it inflates a fixed layout, builds a header whose left
 * button asks the injected coordinator to go back using this fragment's manager, and reports a
 * fixed analytics state.
 */
package com.dorvovex.internetbox.ngti.internal.deviceplacement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;

import javax.inject.Inject;

public class DevicePlacementView extends BaseView {

    @Inject
    DevicePlacementPresenter devicePlacementPresenter;
    @Inject
    DevicePlacementCoordinator devicePlacementCoordinator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_placement, container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The listener reads the coordinator field only when clicked, so injection must have
        // happened before the header is tapped.
        return new HeaderFooter.Builder(getString(R.string.connectionQualityTipsVCTitle))
                .setLeftClickListener((v) -> devicePlacementCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxDeviceList/ConnectionQuality";
    }

}
