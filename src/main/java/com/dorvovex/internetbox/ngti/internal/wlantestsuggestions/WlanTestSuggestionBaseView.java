package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import android.os.Bundle;

import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementItem;

/**
 * Base of the WLAN test suggestion screens: each one reads its improvement item from its own
 * presenter. The item travels in the arguments until the presenter is injected.
 */
public abstract class WlanTestSuggestionBaseView extends BaseView {
    private static final String KEY_IMPROVEMENT_ITEM = "improvementItem";

    public abstract WlanTestSuggestionPresenter getPresenter();

    public void putImprovementItem(WlanTestImprovementItem improvementItem) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_IMPROVEMENT_ITEM, improvementItem);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter outlives a recreated view and keeps the item it already has.
        if (getPresenter().getImprovementItem() == null && getArguments() != null) {
            getPresenter().setImprovementItem((WlanTestImprovementItem) getArguments().getSerializable(KEY_IMPROVEMENT_ITEM));
        }
    }
}
