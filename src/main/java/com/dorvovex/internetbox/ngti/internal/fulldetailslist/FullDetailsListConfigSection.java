/*
 * Adds the configuration section of a details list to a FullDetailsListEpoxyController, one Epoxy
 * model per row. For a topology node, addSection adds an optional status card, then a header,
 * name, icon and parental-control row unless the node is an internet booster. For an unsupported
 * USB disk or SD card it adds a warning card. Every add method takes the next value of the shared
 * id counter, which addSection resets first, so ids run configSection0, configSection1 and so on
 * in row order.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.content.res.Resources;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.RecommendationItem;
import com.dorvovex.internetbox.ngti.internal.deviceIcon.DeviceIcon;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.MessageModel_;
import com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon.FullDetailsListIconInfoEpoxyModel_;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;
import com.dorvovex.internetbox.views.lists.recycler.listitem.model.RVRecommendationCard;

import java.util.List;

public class FullDetailsListConfigSection {
  private final Resources resources;
  private final List<DeviceIcon> deviceTypeIcons;
  private final FullDetailsListEpoxyController controller;
  private final View.OnClickListener nameClickListener;
  private final View.OnClickListener iconRowClickListener;
  private final View.OnClickListener parentalControlClickListener;

  /**
   * Backs the model ids; each added row post-increments it, so a row that adds no model (no status
   * card, no matching icon) uses up no id.
   */
  private int id = 0;

  FullDetailsListConfigSection(
      FullDetailsListEpoxyController controller,
      Resources resources,
      List<DeviceIcon> deviceTypeIcons,
      View.OnClickListener nameClickListener,
      View.OnClickListener iconRowClickListener,
      View.OnClickListener parentalControlClickListener
  ) {
    this.controller = controller;
    this.resources = resources;
    this.deviceTypeIcons = deviceTypeIcons;
    this.nameClickListener = nameClickListener;
    this.iconRowClickListener = iconRowClickListener;
    this.parentalControlClickListener = parentalControlClickListener;
  }

  /**
   * Builds the Epoxy id string; for example, 3 becomes "configSection3".
   */
  private String getId(int id) {
    return "configSection" + id;
  }

  void addSection(FullDetailsItem fullDetailsItem) {
    // Restarting at 0 gives each row the same id whenever the section is rebuilt for the same
    // content, so Epoxy can match rows across builds. Example: an offline node with a matching
    // icon gets configSection0 for the offline card, then 1 for the header, 2 for the name, 3 for
    // the icon and 4 for parental control.
    id = 0;
    if (fullDetailsItem.getDevice() != null) {
      RecommendationItem recommendationItem = fullDetailsItem.getRecommendationItem();

      // A recommendation with at least one card replaces the status card; with no recommendation,
      // or an empty card list, the node's own status card is added instead.
      if(recommendationItem != null) {
        List<RVRecommendationCard> rvRecommendationCardList = recommendationItem.getCards();
        if(rvRecommendationCardList.isEmpty()) {
          addCard(fullDetailsItem.getDevice());
        }
      } else {
        addCard(fullDetailsItem.getDevice());
      }

      // Internet booster nodes get at most the status card and no configuration rows. The device
      // is known to be non-null here, which hasTopologyNodeDeviceType requires.
      if(!fullDetailsItem.hasTopologyNodeDeviceType(TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOOSTER)) {
        addHeader(R.string.deviceDetailsConfigurationHeader);
        addName(fullDetailsItem.getDevice().getNodeName());
        addIcon(fullDetailsItem.getDevice());
        addParentalControl(fullDetailsItem.getDevice().isParentalControlOn());
      }

    } else if(fullDetailsItem.getUsbDeviceViewItem() != null) {
      // Only unsupported USB items add a row, and only for the disk and SD card types; any other
      // type falls through the switch without a row. Internet Box, VPN and handset items reach
      // neither branch and add nothing.
      if(!fullDetailsItem.getUsbDeviceViewItem().isSupported()) {
        switch (fullDetailsItem.getUsbDeviceViewItem().getType()) {
          case USB_DEVICE_TYPE_DISK:
            addCardMessage(R.string.deviceDetailsCardUnsupportedUSBTitle, R.string.deviceDetailsCardUnsupportedUSBText, R.color.colorMango);
            break;
          case USB_DEVICE_TYPE_SD_CARD:
            addCardMessage(R.string.deviceDetailsCardUnsupportedSDTitle, R.string.deviceDetailsCardUnsupportedSDText, R.color.colorMango);
            break;
        }
      }
    }
  }

  /**
   * Adds at most one card, by priority: offline before unpaired, unpaired before poor signal. An
   * active, paired node with any other signal quality gets no card.
   */
  private void addCard(TopologyNodeViewItem device) {
    if (!device.isActive()) {
      addCardMessage(R.string.deviceDetailsCardOfflineTitle, R.string.deviceDetailsCardOfflineText, R.color.colorSubText);
    } else if (device.isUnpairedWlanbox()) {
      addCardMessage(R.string.deviceDetailsCardUnpairedTitle, R.string.deviceDetailsCardUnpairedText, R.color.colorMango);
    } else if (device.getNodeSignalQuality() == TopologyNodeViewItem.TopologyNodeSignalQualityType.TOPOLOGY_NODE_SIGNAL_QUALITY_TYPE_POOR) {
      addCardMessage(R.string.deviceDetailsCardWeakTitle, R.string.deviceDetailsCardWeakText, R.color.colorMango);
    }
  }

  /**
   * title and message are string resource ids and colorTopBar is a color resource id; all three
   * are passed to the model as ints, without being resolved.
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
        .detailsTitle(resources.getString(R.string.Name))
        .detailsText(name)
        .clickListener(nameClickListener)
        .addTo(controller);
  }

  /**
   * Uses the first entry whose device type equals the node's icon type; with a null list or no
   * match, no icon row is added. The node's type is the receiver of equals, so it must be
   * non-null.
   */
  private void addIcon(TopologyNodeViewItem topologyNodeViewItem) {
    if (deviceTypeIcons == null) {
      return;
    }
    DeviceIcon currentDeviceIcon = null;
    for (DeviceIcon deviceIcon : deviceTypeIcons) {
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

  /**
   * The row text is the localized "on" or "off" string chosen from the flag; the row title uses
   * the parental-control menu string.
   */
  private void addParentalControl(boolean isParentalControlOn) {
    new FullDetailsListMoreEpoxyModel_()
        .id(getId(id++))
        .detailsTitle(resources.getString(R.string.main_menu_parental))
        .detailsText(isParentalControlOn ? resources.getString(R.string.on) : resources.getString(R.string.off))
        .clickListener(parentalControlClickListener)
        .addTo(controller);
  }
}
