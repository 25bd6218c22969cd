/*
 * Builds the rows of the WLAN test screen from one topology node and a loading state. reloadData
 * stores the state and hands the node to Epoxy, whose rebuild calls buildModels. That adds a
 * result row whose icons, text and button depend on the state. Once the test has ended, it also
 * adds a connection overview of the node's parent chain and of the node itself. Row clicks go to
 * the listeners passed in, and the presenter supplies each parent's subtitle.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.TypedEpoxyController;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeWlanTestSignalQualityType;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.FullDeviceListHeaderEpoxyModel_;
import com.dorvovex.internetbox.ngti.internal.util.DeviceUtils;
import com.dorvovex.internetbox.ngti.internal.wlantest.WlanTestPresenter.LoadingState;
import com.weldenor.commonutilityandroid.utils.AndroidUtils;

public class WlanTestEpoxyController extends TypedEpoxyController<TopologyNodeViewItem> {

  private final Context context;
  /**
   * linkClickListener is attached only to the success row, and buttonClickListener to the failure
   * and success rows, never to the in-progress row.
   */
  private final View.OnClickListener linkClickListener;
  private final View.OnClickListener buttonClickListener;
  private final OnDeviceClickListener onDeviceClickListener;
  private final WlanTestPresenter wlanTestPresenter;
  /**
   * Set only by reloadData and read by every build to choose which rows appear; while it holds
   * none of the three handled states, a build adds only the blank header.
   */
  private LoadingState state;

  WlanTestEpoxyController(
      Context context,
      WlanTestPresenter wlanTestPresenter,
      View.OnClickListener linkClickListener,
      View.OnClickListener buttonClickListener,
      OnDeviceClickListener onDeviceClickListener) {

    this.context = context;
    this.linkClickListener = linkClickListener;
    this.buttonClickListener = buttonClickListener;
    this.onDeviceClickListener = onDeviceClickListener;
    this.wlanTestPresenter = wlanTestPresenter;
  }

  /**
   * The state is assigned before setData because setData triggers the rebuild that reads it;
   * swapping the two lines could build with the previous state.
   */
  void reloadData(LoadingState state, final TopologyNodeViewItem topologyNodeViewItem) {
    this.state = state;
    setData(topologyNodeViewItem);
  }

  @Override
  protected void buildModels(TopologyNodeViewItem topologyNodeViewItem) {
    setTestResults(topologyNodeViewItem);
    setTopology(topologyNodeViewItem);
  }

  /**
   * Always adds a header with an empty title, then at most one result row. All three variants
   * share the id test_row, so Epoxy's id-based diff treats a state change as an update of one row.
   */
  private void setTestResults(TopologyNodeViewItem topologyNodeViewItem) {
    FullDeviceListHeaderEpoxyModel_ headerWlanTest = new FullDeviceListHeaderEpoxyModel_();
    headerWlanTest
        .id("headerWlanTest")
        .headerTitle("")
        .addTo(this);

    // In progress: a spinner replaces the wifi icon, and the button is disabled and gets no click
    // listener.
    if (state == LoadingState.IN_PROGRESS) {
      WlanTestTestEpoxyModel_ testRow = new WlanTestTestEpoxyModel_();
      testRow
          .id("test_row")
          .signalImageResourceId(R.drawable.ic_connection_no_connection)
          .wifiImageVisible(false)
          .progressVisible(true)
          .linkVisible(false)
          .titleResourceId(R.string.wlanTestDetailsProgress)
          .buttonTitleResourceId(R.string.SpeedTestTesting)
          .buttonEnabled(false)
          .addTo(this);
    } else if (state == LoadingState.END_ERROR) {
      // Failed test: wifi-off icon, no-connection title and an enabled repeat button.
      WlanTestTestEpoxyModel_ testRow = new WlanTestTestEpoxyModel_();
      testRow
          .id("test_row")
          .signalImageResourceId(R.drawable.ic_connection_no_connection)
          .wifiImageResourceId(R.drawable.ic_wifi_off)
          .wifiImageVisible(true)
          .progressVisible(false)
          .linkVisible(false)
          .titleResourceId(R.string.wlanTestDetailsNoConnection)
          .buttonTitleResourceId(R.string.SpeedTestRepeatTest)
          .clickOnButtonListener(buttonClickListener)
          .buttonEnabled(true)
          .addTo(this);
    } else if (state == LoadingState.END_SUCCESS) {
      // Success: the signal icon and the title come from the node's link and quality, and the link
      // is hidden for an ethernet node.
      WlanTestTestEpoxyModel_ testRow = new WlanTestTestEpoxyModel_();
      testRow
          .id("test_row")
          .signalImageResourceId(getSignalImageResourceId(topologyNodeViewItem))
          .wifiImageResourceId(R.drawable.ic_wifi_on)
          .wifiImageVisible(true)
          .progressVisible(false)
          .linkVisible(
              topologyNodeViewItem.getNodeLink()
                  != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
          .clickOnLink(linkClickListener)
          .titleResourceId(getTitleResourceId(topologyNodeViewItem))
          .buttonTitleResourceId(R.string.SpeedTestRepeatTest)
          .clickOnButtonListener(buttonClickListener)
          .buttonEnabled(true)
          .addTo(this);
    }
  }

  /**
   * Adds the overview only after the test has ended; while the test is in progress it adds
   * nothing.
   */
  private void setTopology(TopologyNodeViewItem topologyNodeViewItem) {

    if (state == LoadingState.END_SUCCESS) {
      FullDeviceListHeaderEpoxyModel_ headerConnectionOverview = new FullDeviceListHeaderEpoxyModel_();
      headerConnectionOverview
          .id("headerConnectionOverview")
          .headerTitle(context.getResources().getString(R.string.wlanTestConnectionOverviewHeaderTitle))
          .addTo(this);

      // Parents are drawn in list order, each paired with the node drawn after it so that its
      // bottom connector matches that node's link. With parents [A, B] and current node C, A is
      // paired with B and B with C, then C is drawn by setCurrentNode; with no parents, only C is
      // drawn.
      for (int i = 0; i < topologyNodeViewItem.getParentsNodes().size(); i++) {
        TopologyNodeViewItem node = topologyNodeViewItem.getParentsNodes().get(i);

        TopologyNodeViewItem nextNode;
        if (i + 1 < topologyNodeViewItem.getParentsNodes().size()) {
          nextNode = topologyNodeViewItem.getParentsNodes().get(i + 1);
        } else {
          nextNode = topologyNodeViewItem; // if there is no child -> set current node
        }
        this.setParentTopologyNode(node, nextNode);
      }

      this.setCurrentNode(topologyNodeViewItem);

      WlanTestSpacerEpoxyModel_ endHeader = new WlanTestSpacerEpoxyModel_();
      endHeader.id("end_header").addTo(this);

    } else if (state == LoadingState.END_ERROR) {
      FullDeviceListHeaderEpoxyModel_ headerConnectionOverview = new FullDeviceListHeaderEpoxyModel_();
      headerConnectionOverview
          .id("headerConnectionOverview")
          .headerTitle(context.getResources().getString(R.string.wlanTestConnectionOverviewHeaderTitle))
          .addTo(this);

      // After a failure no topology is known, so a single row for this device is shown with no
      // connector lines and a zero-strength icon. Its click reports a null node, so the listener
      // must accept null.
      WlanTestTopologyEpoxyModel_ topologyRow = new WlanTestTopologyEpoxyModel_();
      topologyRow
          .id("node")
          .bottomLineVisibility(View.INVISIBLE)
          .topLineVisibility(View.INVISIBLE)
          .connectionSignalVisibility(View.VISIBLE)
          .signalImageResourceId(R.drawable.ic_strenght_0)
          .title(DeviceUtils.getName())
          .subTitleResourceId(AndroidUtils.isTablet() ?
              R.string.wlanTestYourTabletPlaceholder :
              R.string.wlanTestYourSmartphonePlaceholder)
          .deviceImageResourceId(AndroidUtils.isTablet() ?
              R.drawable.ic_tablet_type :
              R.drawable.ic_smartphone_type)
          .chevronEnabled(true)
          .clickListener(v -> onDeviceClickListener.onDeviceClick(null))
          .addTo(this);

      WlanTestSpacerEpoxyModel_ endHeader = new WlanTestSpacerEpoxyModel_();
      endHeader.id("end_header").addTo(this);
    } else if (state == LoadingState.IN_PROGRESS) {
      // do nothing
    }
  } // end setTopology

  /**
   * Draws one parent row. The bottom connector follows nextNode's link and the top connector
   * follows this node's own link: solid for ethernet, dotted with a margin otherwise. The top line
   * is hidden when the node has no parents of its own, as for the first node of the chain, and the
   * signal icon is shown only for a WLAN link.
   */
  private void setParentTopologyNode(
      final TopologyNodeViewItem node,
      final TopologyNodeViewItem nextNode) {
    WlanTestTopologyEpoxyModel_ topologyRow = new WlanTestTopologyEpoxyModel_();
    topologyRow
        .id(node.getNodeName())
        .bottomLineImageResourceId(nextNode.getNodeLink()
            == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
            R.drawable.device_details_line :
            R.drawable.device_details_dot_line)
        .bottomLineBottomMargin(nextNode.getNodeLink()
            != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
        .topLineImageResourceId(node.getNodeLink()
            != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
            R.drawable.device_details_dot_line :
            R.drawable.device_details_line)
        .topLineTopMargin(node.getNodeLink()
            != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
        .topLineVisibility(node.getParentsNodes().size() > 0 ? View.VISIBLE : View.INVISIBLE)
        .connectionSignalVisibility(
            node.getNodeLink()
                != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN ?
                View.GONE :
                View.VISIBLE)
        .signalImageResourceId(getConnectionIconResourceId(node))
        .title(node.getNodeName())
        .subTitleResourceId(wlanTestPresenter.getSubtitleResourceId(node))
        .deviceImageResourceId(node.getNodeDevice()
            == TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX ?
            R.drawable.ic_internetbox_type :
            R.drawable.ic_wlanbox_type)
        .chevronEnabled(isChevronEnabled(node))
        .clickListener(v -> {
          // Applies the same rule as the chevron, so rows without a chevron ignore taps.
          if (isChevronEnabled(node)) {
            onDeviceClickListener.onDeviceClick(node);
          }
        })
        .addTo(this);
  }

  /**
   * Draws the last row, for the node under test. It has no bottom connector, and its subtitle and
   * device image describe this phone or tablet instead of coming from the presenter, while the
   * title still comes from the node.
   */
  private void setCurrentNode(final TopologyNodeViewItem node) {
    WlanTestTopologyEpoxyModel_ topologyRow = new WlanTestTopologyEpoxyModel_();
    topologyRow
        .id(node.getNodeName())
        .bottomLineVisibility(View.INVISIBLE)
        .topLineImageResourceId(node.getNodeLink()
            == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET ?
            R.drawable.device_details_line :
            R.drawable.device_details_dot_line)
        .topLineTopMargin(node.getNodeLink()
            != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET)
        .connectionSignalVisibility(node.getNodeLink()
            != TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN ?
            View.GONE :
            View.VISIBLE)
        .signalImageResourceId(getConnectionIconResourceId(node))
        .title(node.getNodeName())
        .subTitleResourceId(AndroidUtils.isTablet() ?
            R.string.wlanTestYourTabletPlaceholder :
            R.string.wlanTestYourSmartphonePlaceholder)
        .deviceImageResourceId(AndroidUtils.isTablet() ?
            R.drawable.ic_tablet_type :
            R.drawable.ic_smartphone_type)
        .chevronEnabled(isChevronEnabled(node))
        .clickListener(v -> {
          if (isChevronEnabled(node)) {
            onDeviceClickListener.onDeviceClick(node);
          }
        })
        .addTo(this);
  }

  /**
   * Maps signal quality to a strength-bar icon: weak gives 1 bar, good gives 2, unknown and
   * excellent both give 3, and any other value gives 0. A null quality makes the switch throw
   * NullPointerException.
   */
  private int getConnectionIconResourceId(TopologyNodeViewItem node) {
    TopologyNodeWlanTestSignalQualityType signalQuality = node.getNodeWlanTestSignalQuality();
    switch (signalQuality) {
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK: {
        return R.drawable.ic_strenght_1;
      }
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD: {
        return R.drawable.ic_strenght_2;
      }
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN:
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT: {
        return R.drawable.ic_strenght_3;
      }
      default: {
        return R.drawable.ic_strenght_0;
      }
    }
  }

  /**
   * Ethernet returns the very-good icon before quality is read, so an ethernet node with weak
   * quality still shows very good. Other links map quality the same way as
   * getConnectionIconResourceId, with unknown counted as very good.
   */
  private int getSignalImageResourceId(TopologyNodeViewItem node) {
    if (node.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
      return R.drawable.ic_connection_very_good;
    }

    TopologyNodeWlanTestSignalQualityType signalQuality = node.getNodeWlanTestSignalQuality();
    switch (signalQuality) {
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK: {
        return R.drawable.ic_connection_poor;
      }
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD: {
        return R.drawable.ic_connection_good;
      }
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN:
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT: {
        return R.drawable.ic_connection_very_good;
      }
      default: {
        return R.drawable.ic_connection_no_connection;
      }
    }
  }

  /**
   * Follows the same decision order as getSignalImageResourceId to pick the result title: ethernet
   * is always excellent, and a quality outside the four listed values gives the no-connection
   * title.
   */
  private int getTitleResourceId(TopologyNodeViewItem node) {
    if (node.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_ETHERNET) {
      return R.string.wlanTestDetailsConnectionExcellent;
    }

    TopologyNodeWlanTestSignalQualityType signalQuality = node.getNodeWlanTestSignalQuality();
    switch (signalQuality) {
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK: {
        return R.string.wlanTestDetailsConnectionWeak;
      }
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_GOOD: {
        return R.string.wlanTestDetailsConnectionGood;
      }
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_UNKNOWN:
      case TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_EXCELLENT: {
        return R.string.wlanTestDetailsConnectionExcellent;
      }
      default: {
        return R.string.wlanTestDetailsNoConnection;
      }
    }
  }

  /**
   * True only for a WLAN link with weak quality; for example, WLAN with good quality gives false,
   * and ethernet with weak quality gives false. The result drives both the chevron and whether a
   * tap is forwarded.
   */
  private boolean isChevronEnabled(TopologyNodeViewItem node) {
    if (node.getNodeLink() == TopologyNodeViewItem.TopologyNodeLinkType.TOPOLOGY_NODE_LINK_TYPE_WLAN) {
      if (node.getNodeWlanTestSignalQuality()
          == TopologyNodeViewItem.TopologyNodeWlanTestSignalQualityType.TOPOLOGY_NODE_WLANTEST_SIGNAL_QUALITY_TYPE_WEAK) {
        return true;
      }
    }
    return false;
  }

  /**
   * Receives the tapped row's node; null comes from the single device row shown after a failed
   * test.
   */
  public interface OnDeviceClickListener {

    void onDeviceClick(TopologyNodeViewItem node);
  }
}
