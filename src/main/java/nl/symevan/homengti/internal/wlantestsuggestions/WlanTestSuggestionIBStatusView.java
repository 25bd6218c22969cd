/*
 * Shows a fragment about checking the internet box's status, whose third bullet differs for
 * tablets and smartphones. onViewCreated only sets that bullet when the injected presenter has an
 * improvement item; otherwise the coordinator pops the fragment stack. The header offers a back
 * arrow through the coordinator and an OK button that opens the system settings, and the analytics
 * state follows the item's connection flag.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.network.NetworkUtils;
import nl.symevan.homengti.internal.util.BulletedTextView;
import nl.symevan.homengti.internal.util.DeviceUtils;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementItem;

public class WlanTestSuggestionIBStatusView extends WlanTestSuggestionBaseView {

    @Inject
    @Named(WlanTestSuggestionModule.IB_STATUS_NAMED)
    WlanTestSuggestionPresenter presenter;
    @Inject
    WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator;

    /**
     * Third bullet of the status list, the only one whose text is set in this class.
     */
    @BindView(R.id.wlan_test_ib_status_item3)
    BulletedTextView itemTextView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wlan_test_ib_status, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WlanTestImprovementItem item = getPresenter().getImprovementItem();
        if (item != null) {
            // The item's contents are not used here; its presence only decides whether the screen
            // stays. The tablet check picks which string resource fills the bullet.
            itemTextView.setText(DeviceUtils.isTablet(getContext())
                    ? R.string.wlan_test_ib_status_tablet_item3
                    : R.string.wlan_test_ib_status_smartphone_item3);
        } else {
            wlanTestSuggestionsCoordinator.popStack(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlan_test_ib_status_title))
                .setLeftClickListener(v -> wlanTestSuggestionsCoordinator.back(getFragmentManager()))
                .setOkButtonTitle(getString(R.string.wlan_test_ib_status_button))
                .setOkClickListener(v -> NetworkUtils.openSettings(getActivity()))
                .setOkAction("OpenSystemSettings")
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        // Null when there is no item, the same case in which onViewCreated leaves the screen.
        if (getPresenter().getImprovementItem() == null) return null;

        return getPresenter().getImprovementItem().isCurrentDeviceConnected()
                ? "WLANTest/SuggestionsWLANConnection/CheckInternetBoxStatus"
                : "WLANTest/SuggestionsNoWLANConnection/CheckInternetBoxStatus";
    }

    @Override
    public WlanTestSuggestionPresenter getPresenter() {
        return presenter;
    }
}
