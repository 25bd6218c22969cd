/*
 * Opens one of five suggestion screens for a WLAN test improvement item. Every start method
 * follows the same path: build a new view, hand it the item through putImprovementItem, then pass
 * the view and the caller's FragmentManager to the inherited render, which shows it in the
 * R.id.parent container with a null final argument. No state is kept between calls.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import androidx.fragment.app.FragmentManager;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.MainCoordinator;
import nl.symevan.homengti.internal.render.PopRender;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementItem;

public class WlanTestSuggestionsCoordinator extends MainCoordinator {
    /**
     * The render goes to MainCoordinator, and the start methods reach a render only through
     * getRender().
     */
    public WlanTestSuggestionsCoordinator(PopRender render) {
        super(render);
    }

    /**
     * The item is attached before showFragment is called, so the view already holds it when it is
     * handed over for display.
     */
    public void startIbStatus(FragmentManager fragmentManager, WlanTestImprovementItem improvementItem) {
        WlanTestSuggestionIBStatusView wlanTestSuggestionIBStatusView = new WlanTestSuggestionIBStatusView();
        wlanTestSuggestionIBStatusView.putImprovementItem(improvementItem);
        getRender().showFragment(wlanTestSuggestionIBStatusView, fragmentManager, R.id.parent, null);
    }

    /**
     * Same sequence as startIbStatus, but with the WLAN range view.
     */
    public void startWlanRange(FragmentManager fragmentManager, WlanTestImprovementItem improvementItem) {
        WlanTestSuggestionWlanRangeView wlanTestSuggestionWlanRangeView = new WlanTestSuggestionWlanRangeView();
        wlanTestSuggestionWlanRangeView.putImprovementItem(improvementItem);
        getRender().showFragment(wlanTestSuggestionWlanRangeView, fragmentManager, R.id.parent, null);
    }

    /**
     * Only the view type differs from the other start methods, and the item is passed through
     * unchanged.
     */
    public void startIbPosition(FragmentManager fragmentManager, WlanTestImprovementItem improvementItem) {
        WlanTestSuggestionIBPositionView wlanTestSuggestionIBPositionView = new WlanTestSuggestionIBPositionView();
        wlanTestSuggestionIBPositionView.putImprovementItem(improvementItem);
        getRender().showFragment(wlanTestSuggestionIBPositionView, fragmentManager, R.id.parent, null);
    }

    public void startWlanPosition(FragmentManager fragmentManager, WlanTestImprovementItem improvementItem) {
        WlanTestSuggestionWlanPositionView wlanTestSuggestionWlanPositionView = new WlanTestSuggestionWlanPositionView();
        wlanTestSuggestionWlanPositionView.putImprovementItem(improvementItem);
        getRender().showFragment(wlanTestSuggestionWlanPositionView, fragmentManager, R.id.parent, null);
    }

    /**
     * A second call builds a second cable view rather than reusing the first.
     */
    public void startCableConnection(FragmentManager fragmentManager, WlanTestImprovementItem improvementItem) {
        WlanTestSuggestionCableView wlanTestSuggestionCableView = new WlanTestSuggestionCableView();
        wlanTestSuggestionCableView.putImprovementItem(improvementItem);
        getRender().showFragment(wlanTestSuggestionCableView, fragmentManager, R.id.parent, null);
    }
}
