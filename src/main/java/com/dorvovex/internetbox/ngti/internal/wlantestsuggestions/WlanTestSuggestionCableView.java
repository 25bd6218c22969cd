/*
 * Fragment screen that shows a cable-connection tip built from the presenter's
 * WlanTestImprovementItem. After injection and view binding, onViewCreated picks a format string
 * from whether the current device is connected and which parent flag is set, or pops the
 * coordinator's stack when the presenter holds no item. The back button and the analytics state
 * use the same coordinator and presenter item. As a result, the screen text and the reported state
 * follow the same connected/not-connected split.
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

public class WlanTestSuggestionCableView extends WlanTestSuggestionBaseView {

    @Inject
    WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator;

    @Inject @Named(WlanTestSuggestionModule.CABLE_VIEW_NAMED)
    WlanTestSuggestionPresenter presenter;

    @BindView(R.id.wlan_test_cable_text)
    TextView descriptionTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wlan_test_cable, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WlanTestImprovementItem improvementItem = getPresenter().getImprovementItem();
        if (improvementItem != null) {
        	// Starts empty, so a connected device for which neither isParentInternetBox nor
        	// isParentWlanBox is true leaves the text view blank instead of failing.
        	String text = "";
            if (improvementItem.isCurrentDeviceConnected()) {
            	if (improvementItem.isParentInternetBox()) {
                    text = String.format(getString(R.string.wlanTestCableConnectionTipsForParentIBox),
                            improvementItem.getDeviceName());
                } else if (improvementItem.isParentWlanBox()) {
                    // This variant takes two arguments, device name then parent name, so its
                    // string resource must hold two placeholders in that order.
                    text = String.format(getString(R.string.wlanTestCableConnectionTipsForParentWBox),
                            improvementItem.getDeviceName(), improvementItem.getParentName());
                }
            } else {
                // A device that is not connected always gets the single-argument IBox variant,
                // whatever its parent flags are.
                text = String.format(getString(R.string.wlanTestCableConnectionTipsForParentIBox),
                        improvementItem.getDeviceName());
            }
            descriptionTextView.setText(text);
        } else {
            // With no item there is nothing to describe, so the coordinator pops the stack through
            // the activity's support FragmentManager rather than showing an empty screen.
            wlanTestSuggestionsCoordinator.popStack(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public WlanTestSuggestionPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlanTestCableConnectionTitle))
        		.setLeftClickListener(v -> wlanTestSuggestionsCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        // Returns null when there is no item, which matches the pop in onViewCreated. Otherwise
        // the path differs only in the TipsWLAN or TipsNoWLAN segment, chosen by
        // isCurrentDeviceConnected.
        if (getPresenter().getImprovementItem() == null) {
            return null;
        } else if (getPresenter().getImprovementItem().isCurrentDeviceConnected()) {
            return "WLANTest/TipsWLAN/ConnectWLANBoxViaCable";
        } else {
            return "WLANTest/TipsNoWLAN/ConnectWLANBoxViaCable";
        }
    }
}
