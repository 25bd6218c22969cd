/*
 * Supplies a WlanTestSuggestionPresenter to each of five suggestion screens. Each binding has its
 * own @Named qualifier, because the shared type alone could not tell them apart. Every method
 * calls ViewModelUtils.provider with the given view and WlanTestSuggestionPresenter::new as
 * factory, then asks it for the WlanTestSuggestionPresenter class. The presenter's lifetime is
 * therefore whatever that provider ties to the view.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.ngti.internal.util.ViewModelUtils;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class WlanTestSuggestionModule {

    static final String CABLE_VIEW_NAMED = "CABLE_VIEW_NAMED";

    @Provides @Named(CABLE_VIEW_NAMED)
    static WlanTestSuggestionPresenter provideWlanTestSuggestionPresenter1(WlanTestSuggestionCableView view) {
        return ViewModelUtils.provider(view, WlanTestSuggestionPresenter::new)
                .get(WlanTestSuggestionPresenter.class);
    }

    static final String IB_POSITION_NAMED = "IB_POSITION_NAMED";

    @Provides @Named(IB_POSITION_NAMED)
    static WlanTestSuggestionPresenter provideWlanTestSuggestionPresenter2(WlanTestSuggestionIBPositionView view) {
        return ViewModelUtils.provider(view, WlanTestSuggestionPresenter::new)
                .get(WlanTestSuggestionPresenter.class);
    }

    static final String IB_STATUS_NAMED = "IB_STATUS_NAMED";

    @Provides @Named(IB_STATUS_NAMED)
    static WlanTestSuggestionPresenter provideWlanTestSuggestionPresenter3(WlanTestSuggestionIBStatusView view) {
        return ViewModelUtils.provider(view, WlanTestSuggestionPresenter::new)
                .get(WlanTestSuggestionPresenter.class);
    }

    static final String WLAN_POSITION_NAMED = "WLAN_POSITION_NAMED";

    @Provides @Named(WLAN_POSITION_NAMED)
    static WlanTestSuggestionPresenter provideWlanTestSuggestionPresenter4(WlanTestSuggestionWlanPositionView view) {
        return ViewModelUtils.provider(view, WlanTestSuggestionPresenter::new)
                .get(WlanTestSuggestionPresenter.class);
    }

    static final String WLAN_RANGE_NAMED = "WLAN_RANGE_NAMED";

    @Provides @Named(WLAN_RANGE_NAMED)
    static WlanTestSuggestionPresenter provideWlanTestSuggestionPresenter5(WlanTestSuggestionWlanRangeView view) {
        return ViewModelUtils.provider(view, WlanTestSuggestionPresenter::new)
                .get(WlanTestSuggestionPresenter.class);
    }
}
