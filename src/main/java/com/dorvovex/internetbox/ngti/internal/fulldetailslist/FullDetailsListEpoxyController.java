/*
 * Turns one FullDetailsItem into the rows of a details list by giving this controller to four
 * section helpers, each of which adds its own Epoxy models. The constructor spreads the screen's
 * listeners, Resources and NHClient across those helpers, so each section holds only the callbacks
 * it uses. buildModels then calls the sections in a fixed order, which is also the order the rows
 * appear: recommendations, config, info, help, then exactly one footer row.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;
import android.widget.CompoundButton;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.RecommendationItem;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListSpacerEpoxyModel_;
import com.dorvovex.internetbox.ngti.internal.util.LedBrightnessSeekBarChangeListener;
import com.dorvovex.internetbox.views.lists.recycler.RecyclerListInternetBox;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

import java.util.List;

public class FullDetailsListEpoxyController extends TypedEpoxyController<FullDetailsItem> {
    private final FullDetailsListRecommendationSection recommendationSection;
    private final FullDetailsListInfoSection infoSection;
    private final FullDetailsListConfigSection configSection;
    private final FullDetailsListHelpSection helpSection;
    private final View.OnClickListener diagnosticInfoLinkClickListener;

    FullDetailsListEpoxyController(
            Resources resources,
            List<DeviceIcon> deviceIconList,
            RecommendationCardPager.RecommendationCardListener recommendationsController,
            View.OnClickListener nameClickListener,
            View.OnClickListener iconRowClickListener,
            View.OnClickListener parentalControlClickListener,
            View.OnClickListener ledBehaviourClickListener,
            View.OnClickListener receptionRecommendationClickListener,
            View.OnClickListener diagnosticInfoLinkClickListener,
            FullDetailsListHelpSection.OnHelpClickListener helpClickListener,
            CompoundButton.OnCheckedChangeListener ibLedClickListener,
            LedBrightnessSeekBarChangeListener ibLedBrightnessChangeListener,
            NHClient nhClient) {
        // Each section keeps a reference to this controller and adds its models to it directly, so
        // its addSection call belongs inside buildModels.
        this.recommendationSection = new FullDetailsListRecommendationSection(this, recommendationsController);
        this.infoSection = new FullDetailsListInfoSection(this, resources, nhClient, ibLedClickListener, ibLedBrightnessChangeListener);
        this.configSection = new FullDetailsListConfigSection(this, resources, deviceIconList, nameClickListener, iconRowClickListener, parentalControlClickListener);
        this.helpSection = new FullDetailsListHelpSection(this, resources, nhClient, ledBehaviourClickListener, receptionRecommendationClickListener, helpClickListener);
        this.diagnosticInfoLinkClickListener = diagnosticInfoLinkClickListener;
    }

    @Override
    protected void buildModels(FullDetailsItem data) {
        // With no data, no models are added and the list stays empty.
        if (data == null) return;

        RecommendationItem recommendationItem = data.getRecommendationItem();
        // Recommendation rows are skipped when there is no recommendation item or its card list is
        // empty; the other sections decide for themselves what to add.
        if (recommendationItem != null && recommendationItem.getCards().size() > 0) {
            recommendationSection.addSection(data);
        }

        // The call order here fixes the row order, so moving a call moves that whole section in
        // the list.
        configSection.addSection(data);
        infoSection.addSection(data);
        helpSection.addSection(data);

        // Only one footer is added per build, so the two variants can share the id "footer"
        // without clashing.
        if (data.getIbViewItem() != null) {
            addInternetBoxFooter();
        } else {
            addEmptyFooter();
        }
    }

    private void addEmptyFooter() {
        new FullDeviceListSpacerEpoxyModel_()
                .id("footer")
                .addTo(this);
    }

    /**
     * Shows the diagnostic-information footer text and sends taps on it to
     * diagnosticInfoLinkClickListener.
     */
    private void addInternetBoxFooter() {
        new FullDetailsListFooterEpoxyModel_()
                .id("footer")
                .footerText(RecyclerListInternetBox.getDiagnosticInformationFooterText())
                .clickListener(diagnosticInfoLinkClickListener)
                .addTo(this);
    }
}
