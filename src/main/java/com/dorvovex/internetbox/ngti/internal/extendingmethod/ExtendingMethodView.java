/*
 * Shows the screen where the user chooses between TV-box pairing and WLAN range extension. Either
 * choice first stores the expand type through the presenter and then asks the coordinator to start
 * the adding-method flow, so the setting is already written when that flow begins. The link tracks
 * an analytics action and opens the information screen. The right button shows a confirmation, and
 * the dialog's OK callback cancels the flow through the coordinator.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView;
import com.dorvovex.internetbox.ngti.internal.HeaderFooter;
import com.dorvovex.internetbox.ngti.internal.Settings;

import javax.inject.Inject;

public class ExtendingMethodView extends BaseView {

    @Inject
    ExtendingMethodPresenter extendingMethodPresenter;

    @Inject
    ExtendingMethodCoordinator extendingMethodCoordinator;


    @BindView(R.id.extending_method_link)
    protected TextView extendingMethodLink;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_extending_method, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The analytics action is sent before the information screen is started.
        extendingMethodLink.setOnClickListener((v -> {
            trackAnalyticsAction("WhatsTheDifference");
            extendingMethodCoordinator.runExtendingInformationView(getActivity());
        }));
    }

    @Override
    protected HeaderFooter initHeaderFooter() {

        // The cancel slot is restyled with the primary background and text colour so that it does
        // not look like a cancel button. Here the cancel slot selects TV pairing and the OK slot
        // selects WLAN extension.
        return new HeaderFooter.Builder(getString(R.string.wlanSelectImprovementTypeVCTitle))
                .setRightButtonTitle(getString(R.string.Cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstall/ConfirmCancel"))
                .setRightAction("Cancel")
                .setLeftClickListener(v -> extendingMethodCoordinator.back(getFragmentManager()))
                .setCancelButtonBackgroundSelector(R.drawable.button_primary_background_selector)
                .setCancelButtonTextColorRes(R.color.button_primary_text_selector)
                .setCancelButtonTitle(getString(R.string.wlanSelectImprovementTypeImproveConnectionTitle))
                .setCancelClickListener(v -> {
                    // The order matters: the expand type is set before the adding-method flow
                    // starts, so that flow begins with the TV-box choice already in Settings.
                    extendingMethodPresenter.setExtendingMethod(Settings.ExpandType.TVBOX_EXPAND);
                    extendingMethodCoordinator.runAddingMethodView(getFragmentManager());
                })
                .setCancelAction("PairTV")
                .setOkButtonTitle(getString(R.string.wlanSelectImprovementTypeExtendRangeTitle))
                .setOkClickListener(v -> {
                    // The WLAN choice is stored first for the same reason as the TV-box branch
                    // above.
                    extendingMethodPresenter.setExtendingMethod(Settings.ExpandType.WLAN_EXPAND);
                    extendingMethodCoordinator.runAddingMethodView(getFragmentManager());
                })
                .setOkAction("ExtendWlan")
                .build();
    }

    @Override
    public void onOkButtonClicked(int dialogTag) {
        // dialogTag is ignored, so an OK from any dialog cancels the whole flow; the only dialog
        // this view opens is the cancel confirmation.
        extendingMethodCoordinator.cancel(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstall/UseCase";
    }
}
