/*
 * Fragment screen that fills a single tip text from the presenter's WlanTestImprovementItem, or
 * pops the coordinator stack when there is none. The device-specific format string is used only
 * when the current device is connected and isDeviceWlanBox is true. Every other case falls back to
 * the generic current-device text. Back navigation and the analytics state go through the same
 * coordinator and presenter.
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

public class WlanTestSuggestionIBPositionView extends WlanTestSuggestionBaseView {

    @Inject
    WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator;

    @Inject @Named(WlanTestSuggestionModule.IB_POSITION_NAMED)
    WlanTestSuggestionPresenter presenter;

    @BindView(R.id.wlan_test_ib_position_tip)
    TextView tipTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wlan_test_ib_position, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WlanTestImprovementItem improvementItem = getPresenter().getImprovementItem();
        if (improvementItem != null) {
            // tip is assigned on every branch, so it needs no default. The format used for
            // isDeviceWlanBox takes the device name as its only argument.
            String tip;
            if (improvementItem.isCurrentDeviceConnected()) {
                if (improvementItem.isDeviceWlanBox()) {
                    tip = String.format(getString(R.string.wlanTestIBoxPositioningForWLANBox), improvementItem.getDeviceName());
                } else {
                    tip = getString(R.string.wlanTestIBoxPositioningForCurrentDevice);
                }
            } else {
                // A disconnected device gets the same generic text as a connected device for which
                // isDeviceWlanBox is false.
                tip = getString(R.string.wlanTestIBoxPositioningForCurrentDevice);
            }
            tipTextView.setText(tip);
        } else {
            wlanTestSuggestionsCoordinator.popStack(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlanTestIBoxPositioningVCTitle))
                .setLeftClickListener(v->wlanTestSuggestionsCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        // Returns null when there is no item, which matches the pop in onViewCreated. Otherwise
        // only the TipsWLAN or TipsNoWLAN segment changes, chosen by isCurrentDeviceConnected.
        if (getPresenter().getImprovementItem() == null) {
            return null;
        } else if (getPresenter().getImprovementItem().isCurrentDeviceConnected()) {
            return "WLANTest/TipsWLAN/Reposition";
        } else {
            return "WLANTest/TipsNoWLAN/Reposition";
        }
    }

    @Override
    public WlanTestSuggestionPresenter getPresenter() {
        return presenter;
    }
}
