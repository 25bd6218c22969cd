/*
 * Fragment for the device placement screen. It inflates a fixed layout, builds a header whose left
 * button asks the injected coordinator to go back, and reports a fixed analytics state. Both
 * fields are filled by injection.
 */
package nl.symevan.homengti.internal.deviceplacement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;

public class DevicePlacementView extends BaseView {

    /**
     * Must be injected before the header's left button is clicked, since that listener reads this
     * field.
     */
    @Inject
    DevicePlacementCoordinator devicePlacementCoordinator;

    @Inject
    DevicePlacementPresenter devicePlacementPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_device_placement, container, false);
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.device_placement_main_title))
                .setLeftClickListener(v -> devicePlacementCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxDeviceList/ConnectionQuality";
    }

}
