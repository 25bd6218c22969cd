/*
 * Builds the rows of the improvement screen from one WlanTestImprovementItem. First comes a title
 * row whose text explains the weak or missing connection, then a suggestions header. Up to five
 * suggestion rows follow, each added only when the item's matching flag is set. A networking-tips
 * row is always added and marked as the last row. Each suggestion row's click calls the matching
 * method of the callback given at construction, and the title strings are read and formatted
 * through the view.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.R;

/**
 * Provides basic structure for {@link TypedEpoxyController}.
 * Each target {@link com.airbnb.epoxy.EpoxyModel} should be added in this class.
 */
public class WlanTestImprovementEpoxyController extends TypedEpoxyController<WlanTestImprovementItem> {

    private final WlanTestImprovementView.OnSuggestionCallback suggestionCallback;
    /**
     * Used only to read localized strings for the title.
     */
    private final WlanTestImprovementView improvementView;

    WlanTestImprovementEpoxyController(WlanTestImprovementView improvementView,
                                       WlanTestImprovementView.OnSuggestionCallback suggestionCallback) {
        this.suggestionCallback = suggestionCallback;
        this.improvementView = improvementView;
    }

    @Override
    protected void buildModels(WlanTestImprovementItem improvementItem) {
        // A null item adds no models, so the list stays empty.
        if (improvementItem == null) {
            return;
        }
        new WlanTestImprovementTitleEpoxyModel_()
                .id("titleRow")
                .text(getTitleResourceId(improvementItem))
                .addTo(this);
        new WlanTestImprovementHeaderEpoxyModel_()
                .id("headerSuggestions")
                .headerTitleResourceId(R.string.wlanTestSuggestionsTitle)
                .addTo(this);
        // The fixed numeric ids 0 to 5 keep each suggestion row identified across rebuilds, even
        // when addIf leaves earlier rows out.
        new WlanTestImprovementInfoEpoxyModel_()
                .id(0)
                .titleResourceId(R.string.wlanTestSuggestionCheckIBoxStatus)
                .clickListener(v -> { suggestionCallback.onIbStatus(); })
                .addIf(improvementItem.isIBStatusShown(), this);
        new WlanTestImprovementInfoEpoxyModel_()
                .id(1)
                .titleResourceId(R.string.wlanTestSuggestionImproveWLANRange)
                .clickListener(v -> { suggestionCallback.onWlanRange(); })
                .addIf(improvementItem.isWlanRangeShown(), this);
        new WlanTestImprovementInfoEpoxyModel_()
                .id(2)
                .titleResourceId(R.string.wlanTestSuggestionRepositionIBox)
                .clickListener(v -> { suggestionCallback.onIbPosition(); })
                .addIf(improvementItem.isIBPositioningShown(), this);
        new WlanTestImprovementInfoEpoxyModel_()
                .id(3)
                .titleResourceId(R.string.wlanTestSuggestionRepositionWLANBox)
                .clickListener(v -> { suggestionCallback.onWlanPosition(); })
                .addIf(improvementItem.isWlanPositioningShown(), this);
        new WlanTestImprovementInfoEpoxyModel_()
                .id(4)
                .titleResourceId(R.string.wlanTestSuggestionConnectWLANBoxViaCable)
                .clickListener(v -> { suggestionCallback.onCableConnection(); })
                .addIf(improvementItem.isCableConnectionShown(), this);
        // Unlike the rows above, this row is always added, so any non-null item yields at least
        // one clickable suggestion.
        new WlanTestImprovementInfoEpoxyModel_()
                .id(5)
                .titleResourceId(R.string.wlanTestSuggestionForHomeNetworking)
                .lastRow(true)
                .clickListener(v -> { suggestionCallback.onNetworkingTips(); })
                .addTo(this);
    }

    /**
     * Picks the title by connection kind. A connected WLAN box with a WLAN box parent fills the
     * format string with both the device and parent names, and one with an Internet-Box parent
     * uses only the device name. Any other connected device uses only the parent name when the
     * parent is a WLAN box, and no argument when the parent is the Internet-Box. Every other case
     * falls back to the no-connection text, including a disconnected device and a parent of
     * neither kind.
     */
    private String getTitleResourceId(WlanTestImprovementItem improvementItem) {
        if (improvementItem.isCurrentDeviceConnected()) {
            if (improvementItem.isDeviceWlanBox()) {
                if (improvementItem.isParentWlanBox()) {
                    return String.format(improvementView.getString(R.string.wlanTestWeakConnectionWLANBoxToWLANBoxReason),
                            improvementItem.getDeviceName(), improvementItem.getParentName());
                } else if (improvementItem.isParentInternetBox()) {
                    return String.format(improvementView.getString(R.string.wlanTestWeakConnectionWLANBoxToInternetBoxReason),
                            improvementItem.getDeviceName());
                }
            } else {
                if (improvementItem.isParentWlanBox()) {
                    return String.format(improvementView.getString(R.string.wlanTestWeakConnectionDeviceToWLANBoxReason),
                            improvementItem.getParentName());
                } else if (improvementItem.isParentInternetBox()) {
                    return improvementView.getString(R.string.wlanTestWeakConnectionDeviceToInternetBoxReason);
                }
            }
            return improvementView.getString(R.string.wlanTestNoWLANConnectionReason);
        }
        return improvementView.getString(R.string.wlanTestNoWLANConnectionReason);
    }
}
