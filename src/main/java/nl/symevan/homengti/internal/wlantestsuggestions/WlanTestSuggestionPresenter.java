/*
 * Holds the single WlanTestImprovementItem that a suggestion screen reads in onViewCreated. The
 * item is null until setImprovementItem is called, and each later call replaces it.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import androidx.lifecycle.ViewModel;

import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementItem;

public class WlanTestSuggestionPresenter extends ViewModel {
    private WlanTestImprovementItem improvementItem;

    public WlanTestImprovementItem getImprovementItem() {
        return improvementItem;
    }

    public void setImprovementItem(WlanTestImprovementItem improvementItem) {
        this.improvementItem = improvementItem;
    }
}
