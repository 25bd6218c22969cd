/*
 * Shows the screen where the user picks how to extend the network. The OK button stores
 * WLAN_EXPAND and the cancel button stores TVBOX_EXPAND through the presenter, and both then ask
 * the coordinator to start the adding-method flow. A link opens the extending-information flow,
 * and the right header button asks for confirmation before cancelling the whole installation.
 * Coordinator and presenter are injected fields and the link is a bound field, so every click
 * handler depends on injection and binding having run first.
 */
package nl.symevan.homengti.internal.extendingmethod;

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

import nl.symevan.homengti.internal.BaseView;
import nl.symevan.homengti.internal.HeaderFooter;
import nl.symevan.homengti.internal.Settings;

public class ExtendingMethodView extends BaseView {
    @Inject
    ExtendingMethodCoordinator extendingMethodCoordinator;
    @Inject
    ExtendingMethodPresenter extendingMethodPresenter;
    @BindView(nl.symevan.homengti.R.id.extending_method_link)
    protected TextView extendingMethodLink;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated from the homengti layout, whose R class also provides the binding id for the
        // link.
        return inflater.inflate(nl.symevan.homengti.R.layout.fragment_extending_method, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is attached after super.onViewCreated because extendingMethodLink is only
        // assigned by the view binding, and the analytics event is logged before navigating.
        extendingMethodLink.setOnClickListener(v -> {
            trackAnalyticsAction("WhatsTheDifference");
            extendingMethodCoordinator.runExtendingInformationView(getActivity());
        });
    }

    @Override
    protected HeaderFooter initHeaderFooter() {
        return new HeaderFooter
                .Builder(getString(nl.symevan.homengti.R.string.extending_method))
                .setRightButtonTitle(getString(nl.symevan.homengti.R.string.cancel))
                .setRightClickListener(v -> showConfirmation("WLANBoxInstallation/CancelInstallationConfirmation"))
                .setRightAction("Cancel")
                .setLeftClickListener(v -> extendingMethodCoordinator.back(getFragmentManager()))
                .setCancelButtonBackgroundSelector(nl.symevan.homengti.R.drawable.button_primary_background_selector)
                .setCancelButtonTextColorRes(nl.symevan.homengti.R.color.button_primary_text_selector)
                .setCancelButtonTitle(getString(nl.symevan.homengti.R.string.extending_method_cancel_button))
                .setCancelClickListener(v -> {
                    // Stored first, so the choice is already in Settings when the adding-method
                    // flow starts.
                    extendingMethodPresenter.setExtendingMethod(Settings.ExpandType.TVBOX_EXPAND);
                    extendingMethodCoordinator.runAddingMethodView(getFragmentManager());
                })
                .setCancelAction("PairTV")
                .setOkButtonTitle(getString(nl.symevan.homengti.R.string.extending_method_ok_button))
                .setOkClickListener(v -> {
                    extendingMethodPresenter.setExtendingMethod(Settings.ExpandType.WLAN_EXPAND);
                    extendingMethodCoordinator.runAddingMethodView(getFragmentManager());
                })
                .setOkAction("ExtendWlan")
                .build();
    }

    @Override
    public void onCancelButtonClicked(int dialogTag) {
        // Handles the confirmation dialog's cancel callback by asking the coordinator to cancel,
        // and it does this for any dialogTag, since the tag is not checked.
        extendingMethodCoordinator.cancel(getFragmentManager());
    }

    @Override
    protected String getAnalyticsState() {
        return "WLANBoxInstallation/UseCase";
    }
}
