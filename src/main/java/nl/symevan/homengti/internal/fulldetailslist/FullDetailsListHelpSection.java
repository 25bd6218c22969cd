/*
 * Adds the help rows for the selected device to the controller: a header, an LED-behaviour row for
 * WLAN boxes and boosters, and a row that opens a device-specific help page. The device's node
 * type, and for internet boxes the client's gateway type, picks both a title and a URL string
 * resource. The title is turned into text right away. The URL resource id reaches the help
 * listener only when the row is clicked. The id counter is reset at the start of each addSection,
 * so ids repeat across rebuilds.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.StringRes;

import nl.symevan.homengti.NHClient;
import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;

public class FullDetailsListHelpSection {

    /**
     * Receives the string resource id that holds the URL, not the URL text; the listener resolves
     * it.
     */
    public interface OnHelpClickListener {
        void onHelpClick(@StringRes int passedHelpUrl);
    }

    private final FullDetailsListEpoxyController controller;
    private final Resources resources;
    private final View.OnClickListener ledBehaviourClickListener;
    private final OnHelpClickListener helpClickListener;
    private final NHClient nhClient;
    /**
     * Row counter that getId turns into ids, so a row at the same position gets the same id on
     * every rebuild.
     */
    private int id = 0;


    FullDetailsListHelpSection(FullDetailsListEpoxyController controller, Resources resources, NHClient nhClient,
                               View.OnClickListener ledBehaviourClickListener, OnHelpClickListener helpClickListener) {
        this.controller = controller;
        this.resources = resources;
        this.nhClient = nhClient;
        this.ledBehaviourClickListener = ledBehaviourClickListener;
        this.helpClickListener = helpClickListener;
    }

    /**
     * Example: baseId 2 gives "helpSection2".
     */
    private String getId(int baseId) {
        return "helpSection" + baseId;
    }

    @StringRes
    private int getHelpUrlResourceId(TopologyNodeViewItem model) {
        // UNKNOWN and any other type fall back to the WLAN URL, although addSection never reaches
        // here with UNKNOWN because it returns early.
        switch (model.getNodeDevice()) {
            case TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX:
                return R.string.full_details_list_help_wlan_url;
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX:
                return getIBHelpUrlResourceId();
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER:
                return R.string.full_details_list_help_booster_url;
            case TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX:
                return R.string.full_details_list_help_tvbox_url;
            case TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN:
            default:
                return R.string.full_details_list_help_wlan_url;
        }
    }

    @StringRes
    private int getIBHelpUrlResourceId() {
        // Unlisted gateway types fall back to the NHGatewayTypeInternetBox2 URL, the same default
        // the title lookup below uses.
        switch (nhClient.getGatewayType()) {
            case NHGatewayTypeInternetBox2:
                return R.string.full_details_list_help_ib2_url;
            case NHGatewayTypeInternetBoxStandard:
                return R.string.full_details_list_help_standard_url;
            case NHGatewayTypeInternetBoxLight:
                return R.string.full_details_list_help_light_url;
            case NHGatewayTypeInternetBoxPlus:
                return R.string.full_details_list_help_ibp_url;
            default:
                return R.string.full_details_list_help_ib2_url;
        }
    }

    @StringRes
    private int getHelpTitleResourceId(TopologyNodeViewItem model) {
        // Must stay in step with getHelpUrlResourceId so that a row's title matches the page it
        // opens.
        switch (model.getNodeDevice()) {
            case TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX:
                return R.string.full_details_list_help_wlan;
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX:
                return getIBHelpTitleResourceId();
            case TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER:
                return R.string.full_details_list_help_booster;
            case TOPOLOGY_NODE_DEVICE_TYPE_TV_BOX:
                return R.string.full_details_list_help_tvbox;
            case TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN:
            default:
                return R.string.full_details_list_help_wlan;
        }
    }

    @StringRes
    private int getIBHelpTitleResourceId() {
        switch (nhClient.getGatewayType()) {
            case NHGatewayTypeInternetBox2:
                return R.string.full_details_list_help_ib2;
            case NHGatewayTypeInternetBoxStandard:
                return R.string.full_details_list_help_standard;
            case NHGatewayTypeInternetBoxLight:
                return R.string.full_details_list_help_light;
            case NHGatewayTypeInternetBoxPlus:
                return R.string.full_details_list_help_ibp;
            default:
                return R.string.full_details_list_help_ib2;
        }
    }

    /**
     * Called once per buildModels. If the item has both a device and an ib view item, the device
     * branch wins.
     */
    void addSection(FullDetailsItem fullDetailsItem) {
        // Restarting at 0 gives each rebuild the same ids for the same rows. For example, a WLAN
        // box gets helpSection0 for the header, helpSection1 for the LED row and helpSection2 for
        // the help row, while a TV box gets only helpSection0 and helpSection1.
        id = 0;
        if (fullDetailsItem.getDevice() != null) {
            // Unknown devices get no help section at all, not even the header.
            if (fullDetailsItem.getDevice().getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_UNKNOWN)
                return;

            addHeader();

            if (fullDetailsItem.getDevice().getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX
                    || fullDetailsItem.getDevice().getNodeDevice() == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                addLedBehaviour();
            }
            // If neither a device nor an ib view item is set, nothing is added.
            addHelp(fullDetailsItem.getDevice());
        } else if (fullDetailsItem.getIbViewItem() != null) {
            addHeader();
            addIBHelp();
        }
    }

    private void addHeader() {
        new FullDeviceListHeaderEpoxyModel_()
                .id(getId(id++))
                .headerTitle(resources.getString(R.string.full_details_list_help_header))
                .addTo(controller);
    }

    /**
     * The LED row has no text of its own, and its click goes unchanged to the listener given to
     * the constructor.
     */
    private void addLedBehaviour() {
        new FullDetailsListMoreEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(resources.getString(R.string.full_details_list_help_led))
                .detailsText("")
                .clickListener(ledBehaviourClickListener)
                .addTo(controller);
    }

    /**
     * The URL id is looked up inside the click lambda each time the row is tapped, not when the
     * row is built.
     */
    private void addHelp(TopologyNodeViewItem model) {
        new FullDetailsListMoreEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(resources.getString(getHelpTitleResourceId(model)))
                .detailsText("")
                .clickListener((v) -> helpClickListener.onHelpClick(getHelpUrlResourceId(model)))
                .addTo(controller);
    }

    /**
     * Used when only the ib view item is present. The gateway type from nhClient alone picks the
     * title and the URL, and it is read again on every click.
     */
    private void addIBHelp() {
        new FullDetailsListMoreEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(resources.getString(getIBHelpTitleResourceId()))
                .detailsText("")
                .clickListener((v) -> helpClickListener.onHelpClick(getIBHelpUrlResourceId()))
                .addTo(controller);
    }
}
