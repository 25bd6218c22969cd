/*
 * Wraps one topology node, or none, with a many-WLAN-box flag and derives from them which
 * improvement hints to show and which names to display. A null device means the current device is
 * not in the topology. In that case the phone's own name is used, and the Internet-Box status,
 * WLAN range and Internet-Box positioning hints are shown. Serializing an instance also serializes
 * the device, so the node class must itself be serializable.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import static com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX;
import static com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem.TopologyNodeDeviceType.TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;

import java.io.Serializable;

import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.util.DeviceUtils;

public class WlanTestImprovementItem implements Serializable {
  /**
   * May be null; every accessor checks for null before dereferencing it.
   */
  private final TopologyNodeViewItem device;
  private final boolean isFourOrMoreWlanBoxes;

  public WlanTestImprovementItem(TopologyNodeViewItem device, boolean isFourOrMoreWlanBoxes) {
    this.device = device;
    this.isFourOrMoreWlanBoxes = isFourOrMoreWlanBoxes;
  }

  public String getDeviceName() {
    // Falls back to the local device name from DeviceUtils when there is no topology node.
    return device != null ? device.getNodeName() : DeviceUtils.getName();
  }

  public boolean isDeviceWlanBox() {
    return device != null &&
        device.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
  }

  public boolean isCurrentDeviceConnected() {
    return device != null;
  }

  public boolean isParentWlanBox() {
    return device != null &&
        device.getParentDevice() != null &&
          device.getParentDevice().getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
  }

  public boolean isParentInternetBox() {
    return device != null &&
        device.getParentDevice() != null &&
        device.getParentDevice().getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX;
  }

  public String getParentName() {
    // Returns null when the node or its parent is absent, so callers must handle a missing name.
    return device != null && device.getParentDevice() != null
        ? device.getParentDevice().getNodeName() : null;
  }

  boolean isIBStatusShown() {
    return device == null;
  }

  boolean isWlanRangeShown() {
    // Example: a node with isFourOrMoreWlanBoxes true gives false; with no node, the result is
    // true whatever the flag.
    return device == null || !isFourOrMoreWlanBoxes;
  }

  boolean isIBPositioningShown() {
    // With no node this is true. With a node, it matches isParentInternetBox, so a node with no
    // parent gives false.
    return device == null ||
        (device.getParentDevice() != null &&
          device.getParentDevice().getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_INTERNET_BOX);
  }

  boolean isWlanPositioningShown() {
    // Same condition as isCableConnectionShown and isDeviceWlanBox; both hints appear only for a
    // WLAN-box node.
    return device != null &&
        device.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
  }

  boolean isCableConnectionShown() {
    return device != null &&
        device.getNodeDevice() == TOPOLOGY_NODE_DEVICE_TYPE_WLAN_BOX;
  }
}
