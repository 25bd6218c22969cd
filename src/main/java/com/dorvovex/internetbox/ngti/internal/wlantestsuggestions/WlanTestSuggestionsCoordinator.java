/*
 * Opens one of five WLAN test suggestion screens for a given improvement item. Each start method
 * builds a fresh fragment, hands it the item, and asks the render inherited from MainCoordinator
 * to place it in the R.id.parent container of the supplied fragment manager. No state is kept
 * between calls, so the methods can be called in any order.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.MainCoordinator;
import com.dorvovex.internetbox.ngti.internal.render.PopRender;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementItem;

public class WlanTestSuggestionsCoordinator extends MainCoordinator {

    /**
     * The render passed here is the one every start method later reaches through getRender().
     */
    public WlanTestSuggestionsCoordinator(PopRender render) {
        super(render);
    }

    public void startIbStatus(FragmentManager fm, WlanTestImprovementItem improvementItem) {
        WlanTestSuggestionIBStatusView fragment = new WlanTestSuggestionIBStatusView();
        // The item is attached before showFragment, so the fragment already holds it when the
        // render displays it.
        fragment.putImprovementItem(improvementItem);
        getRender().showFragment(fragment, fm, R.id.parent,null);
    }

    public void startWlanRange(FragmentManager fm, WlanTestImprovementItem improvementItem) {
        WlanTestSuggestionWlanRangeView fragment = new WlanTestSuggestionWlanRangeView();
        fragment.putImprovementItem(improvementItem);
        getRender().showFragment(fragment, fm, R.id.parent,null);
    }

    public void startIbPosition(FragmentManager fm, WlanTestImprovementItem improvementItem) {
        WlanTestSuggestionIBPositionView fragment = new WlanTestSuggestionIBPositionView();
        fragment.putImprovementItem(improvementItem);
        getRender().showFragment(fragment, fm, R.id.parent,null);
    }

    public void startWlanPosition(FragmentManager fm, WlanTestImprovementItem improvementItem) {
        WlanTestSuggestionWlanPositionView fragment = new WlanTestSuggestionWlanPositionView();
        fragment.putImprovementItem(improvementItem);
        getRender().showFragment(fragment, fm, R.id.parent,null);
    }

    public void startCableConnection(FragmentManager fm, WlanTestImprovementItem improvementItem) {
        WlanTestSuggestionCableView fragment = new WlanTestSuggestionCableView();
        fragment.putImprovementItem(improvementItem);
        getRender().showFragment(fragment, fm, R.id.parent,null);
    }
}
