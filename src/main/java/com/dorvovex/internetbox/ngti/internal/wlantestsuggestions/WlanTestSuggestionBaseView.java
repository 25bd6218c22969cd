package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import com.dorvovex.internetbox.ngti.internal.BaseView;

/**
 * Base of the WLAN test suggestion screens: each one reads its improvement item from its own
 * presenter.
 */
public abstract class WlanTestSuggestionBaseView extends BaseView {

    public abstract WlanTestSuggestionPresenter getPresenter();
}
