/*
 * Shows the screen for repositioning a WLAN box, taking a description and a tip from the
 * improvement item held by the injected presenter. onViewCreated fills the two bound text views
 * or, when the presenter has no item, pops the back stack through the coordinator. The header's
 * left button goes back through the same coordinator, and getAnalyticsState picks its state from
 * whether the current device is connected.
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

public class WlanTestSuggestionWlanPositionView extends WlanTestSuggestionBaseView {
    @Inject WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator;
    @Inject
    @Named("WLAN_POSITION_NAMED")
    WlanTestSuggestionPresenter presenter;

    @BindView(R.id.wlan_test_wlan_position_text)
    TextView descriptionTextView;
    @BindView(R.id.wlan_test_wlan_position_tip) TextView tipTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wlan_test_wlan_position, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null item is not treated as an error: the else branch removes this screen instead of
        // showing empty text.
        WlanTestImprovementItem improvementItem = getPresenter().getImprovementItem();
        if (improvementItem != null) {
            String descriptionString = String.format(getString(R.string.wlanTestWBoxPositioningListTitle), improvementItem.getDeviceName());
            descriptionTextView.setText(descriptionString);

            // Starts empty, so a connected device whose parent is neither an Internet box nor a
            // WLAN box gets a blank tip.
            String tipText = "";
            if (improvementItem.isCurrentDeviceConnected()) {
                // The Internet-box check comes first, so an item that reports both parent kinds
                // gets the Internet-box tip with only the device name.
                if (improvementItem.isParentInternetBox()) {
                    tipText = String.format(getString(R.string.wlanTestWBoxPositioningForParentIBox), improvementItem.getDeviceName());

                } else if (improvementItem.isParentWlanBox()) {
                    tipText = String.format(getString(R.string.wlanTestWBoxPositioningForParentWBox), improvementItem.getDeviceName(), improvementItem.getParentName());
                }
            } else {
                // When the current device is not connected, the Internet-box wording is used
                // whatever the parent flags say.
                tipText = String.format(getString(R.string.wlanTestWBoxPositioningForParentIBox), improvementItem.getDeviceName());
            }

            tipTextView.setText(tipText);
        } else {
            wlanTestSuggestionsCoordinator.popStack(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlanTestWBoxPositioningVCTitle))
                .setLeftClickListener(v -> wlanTestSuggestionsCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        if (getPresenter().getImprovementItem() == null) {
            return null;
        }

        // For example, a connected item gives WLANTest/TipsWLAN/RepositionWLANBox and an
        // unconnected one gives WLANTest/TipsNoWLAN/RepositionWLANBox, while a missing item
        // returns null above.
        return getPresenter().getImprovementItem().isCurrentDeviceConnected() ? "WLANTest/TipsWLAN/RepositionWLANBox" :
                "WLANTest/TipsNoWLAN/RepositionWLANBox";
    }

    @Override
    public WlanTestSuggestionPresenter getPresenter() {
        return presenter;
    }
}
