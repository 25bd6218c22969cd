/*
 * Builds the rows of a device-details list from one FullDetailsItem. The constructor gives each of
 * the three section helpers this controller plus the resources, client and click listeners they
 * need. buildModels then asks the helpers in turn to add their models and ends with a spacer
 * footer. The sections share no state with each other and each adds straight into this controller,
 * so the order of the addSection calls is the order of the rows on screen.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;

import com.airbnb.epoxy.TypedEpoxyController;

import java.util.List;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListSpacerEpoxyModel_;

public class FullDetailsListEpoxyController extends TypedEpoxyController<FullDetailsItem> {
    private final FullDetailsListInfoSection infoSection;
    private final FullDetailsListConfigSection configSection;
    private final FullDetailsListHelpSection helpSection;

    FullDetailsListEpoxyController(Resources resources, List<DeviceIcon> deviceIconList,
                                  View.OnClickListener nameClickListener, View.OnClickListener iconRowClickListener,
                                  View.OnClickListener ledBehaviourClickListener, FullDetailsListHelpSection.OnHelpClickListener helpClickListener,
                                  CompoundButton.OnCheckedChangeListener ibLedClickListener, NHClient nhClient) {
        // All three sections are created once and keep a reference to this controller, so they may
        // add models only while buildModels is running.
        infoSection = new FullDetailsListInfoSection(this, resources, nhClient, ibLedClickListener);
        configSection = new FullDetailsListConfigSection(this, resources, deviceIconList,
                nameClickListener, iconRowClickListener);
        helpSection = new FullDetailsListHelpSection(this, resources, nhClient, ledBehaviourClickListener, helpClickListener);
    }

    @Override
    protected void buildModels(FullDetailsItem model) {
        // A null item, for instance before any data has been set, gives a list with no rows at
        // all, not even the footer.
        if (model == null)
            return;

        configSection.addSection(model);
        infoSection.addSection(model);
        helpSection.addSection(model);
        // Added last so the spacer always sits below every section's rows.
        addFooter();
    }

    private void addFooter() {
        new FullDeviceListSpacerEpoxyModel_()
                .id("footer")
                .addTo(this);
    }
}
