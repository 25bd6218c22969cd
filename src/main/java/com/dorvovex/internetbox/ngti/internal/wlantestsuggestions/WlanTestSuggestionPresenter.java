/*
 * Holds one WlanTestImprovementItem for a suggestion screen, as an androidx ViewModel with only a
 * getter and setter.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import androidx.lifecycle.ViewModel;

import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementItem;

public class WlanTestSuggestionPresenter extends ViewModel {
    /**
     * Null until setImprovementItem is called, and both views in this package leave their screen
     * when they read null here.
     */
    private WlanTestImprovementItem improvementItem;

    public WlanTestImprovementItem getImprovementItem() {
        return improvementItem;
    }

    public void setImprovementItem(WlanTestImprovementItem improvementItem) {
        this.improvementItem = improvementItem;
    }
}
