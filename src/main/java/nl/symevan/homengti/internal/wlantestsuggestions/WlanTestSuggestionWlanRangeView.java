/*
 * Shows a WLAN range suggestion for one improvement item. onViewCreated reads the item from the
 * injected presenter and picks one description from three facts: whether the device is connected,
 * whether it is itself a WLAN box, and what its parent is. It then sets the single text view, or
 * asks the coordinator to pop the fragment stack when no item exists. The header adds an OK button
 * that opens a link from resources, and the analytics state depends on the same item.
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

public class WlanTestSuggestionWlanRangeView extends WlanTestSuggestionBaseView {
    @Inject
    @Named("WLAN_RANGE_NAMED")
    WlanTestSuggestionPresenter presenter;
    @Inject
    WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator;
    @BindView(R.id.wlan_test_wlan_range_text)
    TextView descriptionTextView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_wlan_test_wlan_range, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WlanTestImprovementItem item = getPresenter().getImprovementItem();

        if (item != null) {
            // Stays empty when a connected device's parent is neither a WLAN box nor the internet
            // box.
            String description = "";

            if (item.isCurrentDeviceConnected()) {
                // For example, a connected WLAN box under another WLAN box gets text naming both
                // itself and its parent. Under the internet box, only its own name is inserted.
                if (item.isDeviceWlanBox()) {
                    if (item.isParentWlanBox()) {
                        description = String.format(getString(nl.symevan.homengti.R.string.wlan_test_wlan_range_wlan_box), item.getDeviceName(), item.getParentName());
                    } else if (item.isParentInternetBox()) {
                        description = String.format(getString(nl.symevan.homengti.R.string.wlan_test_wlan_range_internet_box), item.getDeviceName());
                    }
                } else {
                    // A connected device that is not a WLAN box gets position advice instead. The
                    // WLAN box variant names the parent, while the internet box variant takes no
                    // arguments.
                    if (item.isParentWlanBox()) {
                        description = String.format(getString(nl.symevan.homengti.R.string.wlan_test_wlan_range_wlan_box_position), item.getParentName());
                    } else if (item.isParentInternetBox()) {
                        description = getString(nl.symevan.homengti.R.string.wlan_test_wlan_range_internet_box_position);
                    }
                }
            } else {
                // Any device not currently connected gets the same internet box position text,
                // with no check on device or parent type.
                description = getString(nl.symevan.homengti.R.string.wlan_test_wlan_range_internet_box_position);
            }

            descriptionTextView.setText(description);
        } else {
            wlanTestSuggestionsCoordinator.popStack(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        // Back goes through the coordinator. The OK button opens the link string with openURL and
        // is tagged with the action name DiscoverWlanBox.
        return new HeaderFooter.Builder(getString(nl.symevan.homengti.R.string.wlan_test_wlan_range_title))
                .setLeftClickListener(view -> wlanTestSuggestionsCoordinator.back(getFragmentManager()))
                .setOkButtonTitle(getString(nl.symevan.homengti.R.string.wlan_test_wlan_range_button))
                .setOkClickListener(view -> openURL(getString(nl.symevan.homengti.R.string.wlan_test_wlan_range_link)))
                .setOkAction("DiscoverWlanBox")
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        // Without an item no analytics state is reported; otherwise connection state picks the
        // path.
        if (getPresenter().getImprovementItem() == null) {
            return null;
        }

        return getPresenter().getImprovementItem().isCurrentDeviceConnected() ? "WLANTest/SuggestionsWLANConnection/ImproveWLANRange"
                : "WLANTest/SuggestionsNoWLANConnection/ImproveWLANRange";
    }

    @Override
    public WlanTestSuggestionPresenter getPresenter() {
        return presenter;
    }
}
