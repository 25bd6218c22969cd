/*
 * Declares a dagger module with five qualified presenter bindings, one per suggestion view type,
 * each keyed by a name constant that the views use on their injected presenter field to pick their
 * binding. Every provider builds the presenter through ViewModelUtils.provider, passing the view
 * and the presenter's constructor as the factory, then asking for the presenter class.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import dagger.Provides;

import javax.inject.Named;

import nl.symevan.homengti.internal.util.ViewModelUtils;

@dagger.Module
public class WlanTestSuggestionModule {
    static final String CABLE_VIEW_NAMED = "CABLE_VIEW_NAMED";
    static final String IB_POSITION_NAMED = "IB_POSITION_NAMED";
    static final String IB_STATUS_NAMED = "IB_STATUS_NAMED";
    static final String WLAN_POSITION_NAMED = "WLAN_POSITION_NAMED";
    static final String WLAN_RANGE_NAMED = "WLAN_RANGE_NAMED";

    @Provides
    @Named(CABLE_VIEW_NAMED)
    static WlanTestSuggestionPresenter provideWlanTestSuggestionPresenter1(WlanTestSuggestionCableView view) {
        // The same presenter class serves all five bindings; only the view passed in differs.
        return ViewModelUtils.provider(view, WlanTestSuggestionPresenter::new).get(WlanTestSuggestionPresenter.class);
    }

    @Provides
    @Named(IB_POSITION_NAMED)
    static WlanTestSuggestionPresenter provideWlanTestSuggestionPresenter2(WlanTestSuggestionIBPositionView view) {
        return ViewModelUtils.provider(view, WlanTestSuggestionPresenter::new).get(WlanTestSuggestionPresenter.class);
    }

    @Provides
    @Named(IB_STATUS_NAMED)
    static WlanTestSuggestionPresenter provideWlanTestSuggestionPresenter3(WlanTestSuggestionIBStatusView view) {
        return ViewModelUtils.provider(view, WlanTestSuggestionPresenter::new).get(WlanTestSuggestionPresenter.class);
    }

    @Provides
    @Named(WLAN_POSITION_NAMED)
    static WlanTestSuggestionPresenter provideWlanTestSuggestionPresenter4(WlanTestSuggestionWlanPositionView view) {
        return ViewModelUtils.provider(view, WlanTestSuggestionPresenter::new).get(WlanTestSuggestionPresenter.class);
    }

    @Provides
    @Named(WLAN_RANGE_NAMED)
    static WlanTestSuggestionPresenter provideWlanTestSuggestionPresenter5(WlanTestSuggestionWlanRangeView view) {
        return ViewModelUtils.provider(view, WlanTestSuggestionPresenter::new).get(WlanTestSuggestionPresenter.class);
    }
}
