/*
 * Adds the help rows for the device shown in a details list: a header, then, depending on the
 * node's device type, LED-behaviour and reception rows, and a help row whose title and link are
 * string resources chosen by device type and, for the INTERNET_BOX type, by NHClient's gateway
 * type. Each row's id comes from a counter that addSection resets, so ids stay stable between
 * builds. Taps go to the listeners passed in at construction; the help row reports a string
 * resource id through OnHelpClickListener.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;

public class FullDetailsListHelpSection {
    private final FullDetailsListEpoxyController controller;
    private final Resources resources;
    private final NHClient nhClient;
    private final View.OnClickListener ledBehaviourClickListener;
    private final View.OnClickListener receptionRecommendationClickListener;
    private final OnHelpClickListener helpClickListener;

    /**
     * Reset to 0 on each addSection, so the same data yields the same ids, helpSection0,
     * helpSection1 and so on, every time.
     */
    private int id = 0;

    FullDetailsListHelpSection(FullDetailsListEpoxyController controller, Resources resources, NHClient nhClient, View.OnClickListener ledBehaviourClickListener, View.OnClickListener receptionRecommendationClickListener, OnHelpClickListener helpClickListener) {
        this.controller = controller;
        this.resources = resources;
        this.nhClient = nhClient;
        this.ledBehaviourClickListener = ledBehaviourClickListener;
        this.receptionRecommendationClickListener = receptionRecommendationClickListener;
        this.helpClickListener = helpClickListener;
    }

    private String getId(int id) {
        return "helpSection" + id;
    }

    /**
     * The INTERNET_BOX type defers to the gateway type, and any device type not listed, including
     * both WLAN box types, falls back to the WLAN link.
     */
    private int getHelpUrlResourceId(TopologyNodeViewItem topologyNodeViewItem) {
        switch (topologyNodeViewItem.getNodeDevice()) {
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX:
                return getIBHelpUrlResourceId();
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER:
                return R.string.deviceDetailsHelpBoosterUrl;
            case TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX:
                return R.string.deviceDetailsHelpTvBoxUrl;
            default:
                return R.string.deviceDetailsHelpWlanUrl;
        }
    }

    private int getIBHelpUrlResourceId() {
        // Any gateway type not named here gets the Ib2 link.
        switch (nhClient.getGatewayType()) {
            case NHGatewayTypeInternetBox3:
                return R.string.deviceDetailsHelpIb3Url;
            case NHGatewayTypeInternetBoxStandard:
                return R.string.deviceDetailsHelpStandardUrl;
            case NHGatewayTypeInternetBoxLight:
                return R.string.deviceDetailsHelpLightUrl;
            case NHGatewayTypeInternetBoxPlus:
                return R.string.deviceDetailsHelpIbPUrl;
            default:
                return R.string.deviceDetailsHelpIb2Url;
        }
    }

    /**
     * Same mapping as getHelpUrlResourceId but for titles, so each row's title and link stay
     * paired.
     */
    private int getHelpTitleResourceId(TopologyNodeViewItem topologyNodeViewItem) {
        switch (topologyNodeViewItem.getNodeDevice()) {
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX:
                return getIBHelpTitleResourceId();
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER:
                return R.string.deviceDetailsHelpBooster;
            case TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX:
                return R.string.deviceDetailsHelpTvBox;
            default:
                return R.string.deviceDetailsHelpWlan;
        }
    }

    private int getIBHelpTitleResourceId() {
        switch (nhClient.getGatewayType()) {
            case NHGatewayTypeInternetBox3:
                return R.string.deviceDetailsHelpIb3;
            case NHGatewayTypeInternetBoxStandard:
                return R.string.deviceDetailsHelpStandard;
            case NHGatewayTypeInternetBoxLight:
                return R.string.deviceDetailsHelpLight;
            case NHGatewayTypeInternetBoxPlus:
                return R.string.deviceDetailsHelpIbP;
            default:
                return R.string.deviceDetailsHelpIb2;
        }
    }

    void addSection(FullDetailsItem data) {
        // For a booster the ids run header helpSection0, LED helpSection1, reception helpSection2,
        // help helpSection3; a TV box gets only helpSection0 and helpSection1.
        id = 0;
        TopologyNodeViewItem device = data.getDevice();
        if (device != null) {
            // A device of unknown type gets no help section at all, not even the header.
            if (data.hasTopologyNodeDeviceType(TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN)) {
                return;
            }

            addHeader();

            boolean isBooster = data.hasTopologyNodeDeviceType(TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER);

            // Both WLAN box types and boosters get the LED row; only boosters also get the
            // reception row, placed right after it.
            if (data.hasTopologyNodeDeviceType
                    (TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX) ||
                    data.hasTopologyNodeDeviceType(TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX_2) ||
                    isBooster) {
                addLedBehaviour();

                if (isBooster) {
                    addReceptionRecommendation();
                }
            }

            addHelp(device);
        } else if (data.getIbViewItem() != null) {
            addHeader();

            addIBHelp();
        }


    }

    private void addHeader() {
        new FullDeviceListHeaderEpoxyModel_()
                .id(getId(id++))
                .headerTitle(resources.getString(R.string.deviceDetailsHelpHeader))
                .addTo(controller);
    }

    private void addLedBehaviour() {
        new FullDetailsListMoreEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(resources.getString(R.string.deviceDetailsHelpLed))
                .detailsText("")
                .clickListener(ledBehaviourClickListener)
                .addTo(controller);
    }

    private void addReceptionRecommendation() {
        new FullDetailsListMoreEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(resources.getString(R.string.InternetBoosterDeviceReceptionRecommendation))
                .detailsText("")
                .clickListener(receptionRecommendationClickListener)
                .addTo(controller);
    }

    private void addHelp(TopologyNodeViewItem topologyNodeViewItem) {
        new FullDetailsListMoreEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(resources.getString(getHelpTitleResourceId(topologyNodeViewItem)))
                .detailsText("")
                .clickListener(v -> helpClickListener.onHelpClick(getHelpUrlResourceId(topologyNodeViewItem)))
                .addTo(controller);
    }

    private void addIBHelp() {
        new FullDetailsListMoreEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(resources.getString(getIBHelpTitleResourceId()))
                .detailsText("")
                .clickListener(v -> helpClickListener.onHelpClick(getIBHelpUrlResourceId()))
                .addTo(controller);
    }

    /**
     * Receives the string resource id of the help link rather than its text, leaving the listener
     * to resolve and use it.
     */
    public interface OnHelpClickListener {
        void onHelpClick(int helpUrlResourceId);
    }
}
