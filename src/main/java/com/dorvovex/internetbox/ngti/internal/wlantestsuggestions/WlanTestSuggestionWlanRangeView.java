/*
 * Shows the screen for improving WLAN range, choosing one description from the improvement item
 * held by the injected presenter. onViewCreated puts that description on the bound text view or,
 * when the presenter has no item, pops the back stack through the coordinator. The header footer
 * sends its back button through the same coordinator and gives an OK button that opens a link read
 * from a string resource. getAnalyticsState reports a state based on the item's connection flag.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementItem;

import javax.inject.Inject;
import javax.inject.Named;

public class WlanTestSuggestionWlanRangeView extends WlanTestSuggestionBaseView {
    @Inject WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator;
    @Inject
    @Named("WLAN_RANGE_NAMED")
    WlanTestSuggestionPresenter presenter;

    @BindView(R.id.wlan_test_wlan_range_text)
    TextView descriptionTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wlan_test_wlan_range, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WlanTestImprovementItem improvementItem = getPresenter().getImprovementItem();
        if (improvementItem != null) {
            // Stays empty for a connected item whose parent is neither a WLAN box nor an Internet
            // box, in both device branches.
            String description = "";
            if (improvementItem.isCurrentDeviceConnected()) {
                // The connected case splits first on whether the device itself is a WLAN box and
                // then on the parent, and the WLAN-box parent is checked before the Internet-box
                // parent, so an item with both flags gets the WLAN-box text.
                if (improvementItem.isDeviceWlanBox()) {
                    if (improvementItem.isParentWlanBox()) {
                        description = String.format(getString(R.string.wlanTestWLANRangeWLANBoxConnectedToWLANBox), improvementItem.getDeviceName(), improvementItem.getParentName());

                    } else if (improvementItem.isParentInternetBox()) {
                        description = String.format(getString(R.string.wlanTestWLANRangeWLANBoxConnectedToInternetBox), improvementItem.getDeviceName());
                    }
                } else {
                    if (improvementItem.isParentWlanBox()) {
                        description = String.format(getString(R.string.wlanTestWLANRangeCurrentConnectedToWLANBox), improvementItem.getParentName());

                    } else if (improvementItem.isParentInternetBox()) {
                        // Unlike the other branches, this string is used as it is, with no format
                        // arguments.
                        description = getString(R.string.wlanTestWLANRangeCurrentConnectedToInternetBox);
                    }
                }
            } else {
                    // An unconnected device gets the same Internet-box text without any check of
                    // the device or parent flags.
                    description = getString(R.string.wlanTestWLANRangeCurrentConnectedToInternetBox);
            }

            descriptionTextView.setText(description);
        } else {
            wlanTestSuggestionsCoordinator.popStack(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlanTestWLANRangeVCTitle))
                .setLeftClickListener(v -> wlanTestSuggestionsCoordinator.back(getFragmentManager()))
                .setOkButtonTitle(getString(R.string.wlanTestWLANRangeActionButtonTitle))
                .setOkClickListener(v -> openURL(getString(R.string.wlanTestWLANRangeDiscoverLink)))
                .setOkAction("Discover")
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        if (getPresenter().getImprovementItem() == null) {
            return null;
        }

        // A connected item gives WLANTest/TipsWLAN/ImproveRange and any other item gives
        // WLANTest/TipsNoWLAN/ImproveRange, while a missing item returns null above.
        return getPresenter().getImprovementItem().isCurrentDeviceConnected() ? "WLANTest/TipsWLAN/ImproveRange" :
                "WLANTest/TipsNoWLAN/ImproveRange";
    }

    @Override
    public WlanTestSuggestionPresenter getPresenter() {
        return presenter;
    }
}
