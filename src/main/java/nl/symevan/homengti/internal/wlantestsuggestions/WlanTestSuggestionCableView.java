/*
 * Shows a fragment suggesting a cable connection, filling its description from the improvement
 * item held by the injected presenter. onViewCreated reads that item after the base setup; if the
 * presenter has no item, the coordinator pops the fragment stack instead of showing text. The
 * header's back arrow goes through the coordinator too, and the analytics state is derived from
 * the same item, so both rendering and tracking depend on the presenter being injected before the
 * view is created.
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

import javax.inject.Inject;
import javax.inject.Named;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.wlantestimprovement.WlanTestImprovementItem;

public class WlanTestSuggestionCableView extends WlanTestSuggestionBaseView {

    /**
     * Qualified with the cable name so the module's matching presenter binding is used for this
     * view.
     */
    @Inject
    @Named(WlanTestSuggestionModule.CABLE_VIEW_NAMED)
    WlanTestSuggestionPresenter presenter;
    @Inject
    WlanTestSuggestionsCoordinator wlanTestSuggestionsCoordinator;

    @BindView(R.id.wlan_test_cable_text)
    TextView descriptionTextView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wlan_test_cable, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WlanTestImprovementItem item = getPresenter().getImprovementItem();
        if (item != null) {
            // Stays empty when the current device is connected but its parent is neither an
            // internet box nor a WLAN box.
            String text = "";

            if (item.isCurrentDeviceConnected()) {
                if (item.isParentInternetBox()) {
                    text = String.format(getString(R.string.wlan_test_cable_ib_text), item.getDeviceName());
                } else if (item.isParentWlanBox()) {
                    text = String.format(getString(R.string.wlan_test_cable_wlan_text), item.getDeviceName(),
                            item.getParentName());
                }
            } else {
                // When the device is not connected, the internet-box text is used whatever the
                // parent is.
                text = String.format(getString(R.string.wlan_test_cable_ib_text), item.getDeviceName());
            }

            descriptionTextView.setText(text);
        } else {
            wlanTestSuggestionsCoordinator.popStack(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public WlanTestSuggestionPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter.Builder(getString(R.string.wlan_test_cable_title))
                .setLeftClickListener(v -> wlanTestSuggestionsCoordinator.back(getFragmentManager()))
                .build();
    }

    @Override
    protected String getAnalyticsState() {
        // No item means no analytics state; onViewCreated pops the stack in the same case.
        if (getPresenter().getImprovementItem() == null) return null;

        return getPresenter().getImprovementItem().isCurrentDeviceConnected()
                ? "WLANTest/SuggestionsWLANConnection/ConnectWLANBoxViaCable"
                : "WLANTest/SuggestionsNoWLANConnection/ConnectWLANBoxViaCable";
    }

}
