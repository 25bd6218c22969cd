/*
 * Fragment screen whose layout is fixed except for one bulleted list item. That item's text is
 * chosen by device form factor once the presenter confirms an improvement item exists; with no
 * item, the coordinator pops the stack. Besides the back button, the header has an OK button that
 * opens system settings through NetworkUtils and carries the OpenSystemSettings action. The
 * analytics state follows the same null/connected split as the cable and positioning screens.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.util.BulletedTextView;
import com.dorvovex.internetbox.ngti.internal.wlantestimprovement.WlanTestImprovementItem;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

import javax.inject.Inject;
import javax.inject.Named;

public class WlanTestSuggestionIBStatusView extends WlanTestSuggestionBaseView {

    @Inject
    WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator;

    @Inject @Named(WlanTestSuggestionModule.IB_STATUS_NAMED)
    WlanTestSuggestionPresenter presenter;

    @BindView(R.id.wlan_test_ib_status_item3)
    BulletedTextView itemTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wlan_test_ib_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WlanTestImprovementItem improvementItem = getPresenter().getImprovementItem();
        if (improvementItem != null) {
            // Only whether the item exists matters here, and none of its fields are read.
            // AndroidUtils.isTablet() selects the tablet or phone wording of the third list item.
            itemTextView.setText(AndroidUtils.isTablet() ? R.string.wlanTestIBoxStatusListItem3tablet : R.string.wlanTestIBoxStatusListItem3phone);
        } else {
            wlanTestSuggestionsCoordinator.popStack(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // The OK listener calls getActivity() only at click time, so it acts on whatever activity
        // the fragment is attached to then.
        return new HeaderFooter.Builder(getString(R.string.wlanTestIBoxStatusVCTitle))
                .setLeftClickListener(v->wlanTestSuggestionsCoordinator.back(getFragmentManager()))
                .setOkButtonTitle(getString(R.string.OpenSystemSettings))
                .setOkClickListener(v-> NetworkUtils.openSettings(getActivity()))
                .setOkAction("OpenSystemSettings")
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        // Returns null when there is no item. Otherwise isCurrentDeviceConnected picks between the
        // TipsWLAN and TipsNoWLAN paths for CheckIBStatus.
        if (getPresenter().getImprovementItem() == null) {
            return null;
        } else if (getPresenter().getImprovementItem().isCurrentDeviceConnected()) {
            return "WLANTest/TipsWLAN/CheckIBStatus";
        } else {
            return "WLANTest/TipsNoWLAN/CheckIBStatus";
        }
    }

    @Override
    public WlanTestSuggestionPresenter getPresenter() {
        return presenter;
    }
}
