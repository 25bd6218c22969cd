/*
 * Shows a reposition suggestion for one improvement item. onCreateView inflates the layout, then
 * onViewCreated reads the item from the injected presenter and fills the description and tip text.
 * When no item is set, onViewCreated instead asks the coordinator to pop the fragment stack.
 * Injection and view binding must both be done before onViewCreated runs, and the analytics state
 * reads the same item.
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

public class WlanTestSuggestionWlanPositionView extends WlanTestSuggestionBaseView {
    /**
     * The named qualifier selects which presenter binding is injected, so changing the string
     * changes which improvement item this screen reads.
     */
    @Inject
    @Named("WLAN_POSITION_NAMED")
    WlanTestSuggestionPresenter presenter;
    @Inject
    WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator;
    @BindView(R.id.full_device_header_title)
    TextView descriptionTextView;
    @BindView(R.id.full_device_icon)
    TextView tipTextView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_wlan_test_wlan_position, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WlanTestImprovementItem item = getPresenter().getImprovementItem();

        if (item != null) {
            String description = String.format(getString(nl.symevan.homengti.R.string.wlan_test_wlan_position_text), item.getDeviceName());
            descriptionTextView.setText(description);

            // Starts empty, so a connected device whose parent is neither the internet box nor a
            // WLAN box leaves the tip blank.
            String tip = "";
            if (item.isCurrentDeviceConnected()) {
                if (item.isParentInternetBox()) {
                    tip = String.format(getString(nl.symevan.homengti.R.string.wlan_test_wlan_position_ib_tip), item.getDeviceName());
                } else if (item.isParentWlanBox()) {
                    tip = String.format(getString(nl.symevan.homengti.R.string.wlan_test_wlan_position_wlan_tip), item.getDeviceName(), item.getParentName());
                }
            } else {
                // A device that is not currently connected gets the internet box tip whatever its
                // parent is.
                tip = String.format(getString(nl.symevan.homengti.R.string.wlan_test_wlan_position_ib_tip), item.getDeviceName());
            }

            tipTextView.setText(tip);
        } else {
            // With no item there is nothing to render, so the coordinator pops the stack instead
            // of showing empty text.
            wlanTestSuggestionsCoordinator.popStack(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.wlan_test_wlan_position_title))
                .setLeftClickListener(view -> wlanTestSuggestionsCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        // Returns null when no item is set. Otherwise the connection state alone chooses between
        // the two analytics paths.
        if (getPresenter().getImprovementItem() == null) {
            return null;
        }
        return getPresenter().getImprovementItem().isCurrentDeviceConnected() ? "WLANTest/SuggestionsWLANConnection/RepositionWLANBox"
                : "WLANTest/SuggestionsNoWLANConnection/RepositionWLANBox";
    }

    @Override
    public WlanTestSuggestionPresenter getPresenter() {
        return presenter;
    }
}
