/*
 * Shows the WLAN test screen and passes control to the improvement flow. start builds a new
 * WlanTestView and asks the shared MainRender to put it in the R.id.parent container under a fixed
 * tag. runWlanTestImprovement hands the chosen item and fragment manager to the injected
 * improvement coordinator.
 */
package nl.symevan.homengti.internal.wlantest;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.Coordinator;
import nl.symevan.homengti.internal.render.MainRender;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementCoordinator;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementItem;

public class WlanTestCoordinator extends Coordinator<MainRender> {

    /**
     * A fixed tag lets the render place and find this screen's fragment under one name.
     */
    private static final String WLAN_TEST_LIST_TAG = "wlan_test_list_tag";

    private final WlanTestImprovementCoordinator wlanTestImprovementCoordinator;

    public WlanTestCoordinator(MainRender render,
                               WlanTestImprovementCoordinator wlanTestImprovementCoordinator) {
        super(render);
        this.wlanTestImprovementCoordinator = wlanTestImprovementCoordinator;
    }

    public void start(FragmentManager fragmentManager) {
        WlanTestView wlanTestView = new WlanTestView();
        getRender().showFragment(wlanTestView, fragmentManager, R.id.parent, WLAN_TEST_LIST_TAG);
    }

    void runWlanTestImprovement(final FragmentManager fragmentManager, final WlanTestImprovementItem wlanTestImprovementItem) {
        wlanTestImprovementCoordinator.start(fragmentManager, wlanTestImprovementItem);
    }
}
