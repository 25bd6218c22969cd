/*
 * Drives navigation for the WLAN test improvement screen. start builds a WlanTestImprovementView
 * from an item and shows it in the parent container, using the render inherited from
 * MainCoordinator. Each package-private run method passes the same fragment manager and item to
 * the matching start method of the suggestions coordinator, so every suggestion screen opens with
 * the data of the improvement being shown. The class keeps no state besides the render and the
 * suggestions coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.wlantestsuggestions.WlanTestSuggestionsCoordinator;

public class WlanTestImprovementCoordinator extends MainCoordinator {

    private final WlanTestSuggestionsCoordinator suggestionsCoordinator;

    public WlanTestImprovementCoordinator(PopRender render,
                                          WlanTestSuggestionsCoordinator suggestionsCoordinator) {
        super(render);
        this.suggestionsCoordinator = suggestionsCoordinator;
    }

    public void start(FragmentManager fragmentManager, WlanTestImprovementItem item) {
        WlanTestImprovementView wlanTestImprovementView = WlanTestImprovementView.newInstance(item);
        getRender().showFragment(wlanTestImprovementView, fragmentManager, com.dorvovex.internetbox.R.id.parent, null);
    }

    /**
     * The run methods only delegate; the suggestions coordinator decides how each suggestion
     * screen is shown.
     */
    void runIbStatus(FragmentManager fragmentManager, WlanTestImprovementItem wlanTestImprovementItem) {
        suggestionsCoordinator.startIbStatus(fragmentManager, wlanTestImprovementItem);
    }

    void runWlanRange(FragmentManager fragmentManager, WlanTestImprovementItem wlanTestImprovementItem) {
        suggestionsCoordinator.startWlanRange(fragmentManager, wlanTestImprovementItem);
    }

    void runIbPosition(FragmentManager fragmentManager, WlanTestImprovementItem wlanTestImprovementItem) {
        suggestionsCoordinator.startIbPosition(fragmentManager, wlanTestImprovementItem);
    }

    void runWlanPosition(FragmentManager fragmentManager, WlanTestImprovementItem wlanTestImprovementItem) {
        suggestionsCoordinator.startWlanPosition(fragmentManager, wlanTestImprovementItem);
    }

    void runCableConnection(FragmentManager fragmentManager, WlanTestImprovementItem wlanTestImprovementItem) {
        suggestionsCoordinator.startCableConnection(fragmentManager, wlanTestImprovementItem);
    }

}
