/*
 * Shows a fragment advising where to place the internet box, with a tip chosen from the
 * improvement item held by the injected presenter. After the base setup, onViewCreated picks the
 * tip text; without an item, the coordinator pops the fragment stack instead. The header's back
 * arrow goes back through the coordinator, and the analytics state is built from the same item's
 * connection flag.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.dorvovex.internetbox.R;

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementItem;

public class WlanTestSuggestionIBPositionView extends WlanTestSuggestionBaseView {

    @Inject
    @Named(WlanTestSuggestionModule.IB_POSITION_NAMED)
    WlanTestSuggestionPresenter presenter;
    @Inject
    WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator;

    @BindView(R.id.full_details_device_type_subtitle)
    TextView tipTextView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_wlan_test_ib_position, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WlanTestImprovementItem item = getPresenter().getImprovementItem();
        if (item != null) {
            // Assigned on every branch before use, so no default is needed.
            String tip;

            if (item.isCurrentDeviceConnected()) {
                // Only a connected device that is itself a WLAN box gets the formatted tip naming
                // it; every other case shares the generic current-device tip.
                if (item.isDeviceWlanBox()) {
                    tip = String.format(getString(nl.symevan.homengti.R.string.wlan_test_ib_position_tip),
                            item.getDeviceName());
                } else {
                    tip = getString(nl.symevan.homengti.R.string.wlan_test_ib_position_current_tip);
                }
            } else {
                tip = getString(nl.symevan.homengti.R.string.wlan_test_ib_position_current_tip);
            }

            tipTextView.setText(tip);
        } else {
            wlanTestSuggestionsCoordinator.popStack(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.wlan_test_ib_position_title))
                .setLeftClickListener(v -> wlanTestSuggestionsCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        // Returns null when there is no item, matching the case where onViewCreated pops the
        // stack.
        if (getPresenter().getImprovementItem() == null) return null;

        // Connected and unconnected devices are tracked under separate WLAN test suggestion paths.
        return getPresenter().getImprovementItem().isCurrentDeviceConnected()
                ? "WLANTest/SuggestionsWLANConnection/RepositionInternetBox"
                : "WLANTest/SuggestionsNoWLANConnection/RepositionInternetBox";
    }

    @Override
    public WlanTestSuggestionPresenter getPresenter() {
        return presenter;
    }
}
