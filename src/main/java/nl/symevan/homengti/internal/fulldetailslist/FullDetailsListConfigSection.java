/*
 * Turns one FullDetailsItem into the rows of a configuration section and adds them to the Epoxy
 * controller, in the order card, header, name, icon. addSection is the entry point and resets a
 * shared counter, and every private add method draws the next id from it. For a topology node, it
 * adds at most one status card and, unless the node is an internet booster, the header, name and
 * icon rows. For a USB device that is not supported, it adds a single warning card, and only for
 * disks and SD cards. Clicks on the name and icon rows go to the listeners passed in.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;

import java.util.List;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.deviceIcon.DeviceIcon;
import nl.symevan.homengti.internal.devicedetails.TopologyNodeViewItem;
import nl.symevan.homengti.internal.devicedetails.models.MessageModel_;
import nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon.FullDetailsListIconInfoEpoxyModel_;
import nl.symevan.homengti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;

public class FullDetailsListConfigSection {

    private final FullDetailsListEpoxyController controller;
    private final Resources resources;
    /**
     * Position counter shared by all add methods; each model takes the current value and
     * increments it, so ids follow the order rows are added.
     */
    private int id;
    private final List<DeviceIcon> deviceTypeIcons;
    private final View.OnClickListener nameClickListener;
    private final View.OnClickListener iconRowClickListener;

    FullDetailsListConfigSection(FullDetailsListEpoxyController controller,
                                 Resources resources,
                                 List<DeviceIcon> deviceTypeIcons,
                                 View.OnClickListener nameClickListener,
                                 View.OnClickListener iconRowClickListener) {
        id = 0;
        this.controller = controller;
        this.resources = resources;
        this.deviceTypeIcons = deviceTypeIcons;
        this.nameClickListener = nameClickListener;
        this.iconRowClickListener = iconRowClickListener;
    }

    /**
     * Builds the string key Epoxy hashes into the model id; for example, counter 2 gives
     * "configSection2".
     */
    private String getId(int id) {
        return "configSection" + id;
    }

    /**
     * The ids restart at configSection0 on each call. Example: an active, paired node with good
     * signal whose icon type is found gets a header (0), a name (1) and an icon (2). An offline
     * node instead gets its card as 0, and the header, name and icon move to 1, 2 and 3.
     */
    void addSection(FullDetailsItem fullDetailsItem) {
        id = 0;
        if (fullDetailsItem.getDevice() != null) {
            addCard(fullDetailsItem.getDevice());
            // An internet booster gets only the status card, with no header, name or icon row.
            if (fullDetailsItem.getDevice().getNodeDevice() != TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER) {
                addHeader(R.string.full_details_list_config_header);
                addName(fullDetailsItem.getDevice().getNodeName());
                addIcon(fullDetailsItem.getDevice());
            }
        } else if (fullDetailsItem.getUsbDeviceViewItem() != null && !fullDetailsItem.getUsbDeviceViewItem().isSupported()) {
            // USB device types other than disk and SD card add nothing, even when unsupported.
            switch (fullDetailsItem.getUsbDeviceViewItem().getType()) {
                case USB_DEVICE_TYPE_DISK:
                    addCardMessage(R.string.card_unsupported_usb_title, R.string.card_unsupported_usb_text, R.color.colorMango);
                    break;
                case USB_DEVICE_TYPE_SD_CARD:
                    addCardMessage(R.string.card_unsupported_sd_title, R.string.card_unsupported_sd_text, R.color.colorMango);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The conditions are checked in order and at most one card is added: offline takes precedence
     * over unpaired, and unpaired over poor signal. An active, paired node with any other signal
     * quality gets no card.
     */
    private void addCard(TopologyNodeViewItem device) {
        if (!device.isActive()) {
            addCardMessage(R.string.card_offline_title, R.string.card_offline_message, R.color.colorSubText);
        } else if (device.isUnpairedWlanbox()) {
            addCardMessage(R.string.card_unpaired_title, R.string.card_unpaired_message, R.color.colorMango);
        } else if (device.getNodeSignalQuality() == TopologyNodeViewItem.TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR) {
            addCardMessage(R.string.card_weak_title, R.string.card_weak_message, R.color.colorMango);
        }
    }

    /**
     * The colour argument is a colour resource for the card's top bar; offline cards use the
     * sub-text colour and the warnings use mango.
     */
    private void addCardMessage(int title, int message, int colorTopBar) {
        new MessageModel_()
                .id(getId(id++))
                .title(title)
                .message(message)
                .colorTopBar(colorTopBar)
                .addTo(controller);
    }

    private void addHeader(int titleResourceId) {
        new FullDeviceListHeaderEpoxyModel_()
                .id(getId(id++))
                .headerTitle(resources.getString(titleResourceId))
                .addTo(controller);
    }

    private void addName(String name) {
        new FullDetailsListMoreEpoxyModel_()
                .id(getId(id++))
                .detailsTitle(resources.getString(R.string.full_details_list_information_label_name))
                .detailsText(name)
                .clickListener(nameClickListener)
                .addTo(controller);
    }

    /**
     * Without an icon list, or when no icon matches the node's type, no row is added and the
     * counter is not advanced.
     */
    private void addIcon(TopologyNodeViewItem topologyNodeViewItem) {
        if (this.deviceTypeIcons == null) {
            return;
        }

        DeviceIcon currentDeviceIcon = null;
        // A linear search that stops at the first icon whose device type equals the node's, so an
        // earlier duplicate wins.
        for (DeviceIcon deviceIcon : this.deviceTypeIcons) {
            if (topologyNodeViewItem.getIconDeviceType().equals(deviceIcon.getDeviceType())) {
                currentDeviceIcon = deviceIcon;
                break;
            }
        }

        if (currentDeviceIcon != null) {
            new FullDetailsListIconInfoEpoxyModel_()
                    .id(getId(id++))
                    .iconResourceId(currentDeviceIcon.getIconResourceId())
                    .clickListener(iconRowClickListener)
                    .addTo(controller);
        }
    }
}
