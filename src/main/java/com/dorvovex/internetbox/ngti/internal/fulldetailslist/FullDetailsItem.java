/*
 * Holds what one full-details list entry shows: one of five view items, chosen by the constructor
 * used, plus an optional recommendation. Each constructor stores its own item and sets the other
 * four to null. Callers therefore tell the kind apart by which getter returns non-null, as
 * FullDetailsListConfigSection.addSection does with getDevice and getUsbDeviceViewItem. Only the
 * topology node can change after construction, through setDevice; the other view items are final.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.dorvovex.internetbox.ngti.internal.RecommendationItem;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.HandsetViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.InternetBoxViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.USBDeviceViewItem;
import com.dorvovex.internetbox.ngti.internal.fulldevicelist.VPNNodeViewItem;

import java.io.Serializable;

/**
 * Serializing an instance also writes all six fields, so writeObject succeeds only if the runtime
 * type of each non-null field is itself serializable.
 */
public class FullDetailsItem implements Serializable {

  /**
   * This is the only view item that is not final, so setDevice can replace the node after
   * construction. On an item built for another kind, setDevice also gives it a device while that
   * item's own field stays set.
   */
  private TopologyNodeViewItem device;
  private final InternetBoxViewItem ibViewItem;
  private final VPNNodeViewItem vpnNodeViewItem;
  private final USBDeviceViewItem usbDeviceViewItem;
  private final HandsetViewItem handsetViewItem;
  /**
   * Null unless one of the two constructors that take a RecommendationItem was used, and no method
   * changes it afterwards.
   */
  private RecommendationItem recommendationItem;

  public FullDetailsItem(TopologyNodeViewItem device) {
    this.device = device;
    ibViewItem = null;
    vpnNodeViewItem = null;
    usbDeviceViewItem = null;
    handsetViewItem = null;
  }

  public FullDetailsItem(InternetBoxViewItem ibViewItem) {
    this.ibViewItem = ibViewItem;
    vpnNodeViewItem = null;
    device = null;
    usbDeviceViewItem = null;
    handsetViewItem = null;
  }

  /**
   * Same as the single-argument InternetBoxViewItem constructor, except that it also keeps the
   * recommendation.
   */
  public FullDetailsItem(InternetBoxViewItem ibViewItem, RecommendationItem recommendationItem) {
    this.ibViewItem = ibViewItem;
    this.recommendationItem = recommendationItem;
    vpnNodeViewItem = null;
    device = null;
    usbDeviceViewItem = null;
    handsetViewItem = null;
  }

  public FullDetailsItem(VPNNodeViewItem vpnNodeViewItem) {
    this.vpnNodeViewItem = vpnNodeViewItem;
    ibViewItem = null;
    device = null;
    usbDeviceViewItem = null;
    handsetViewItem = null;
  }
  public FullDetailsItem(USBDeviceViewItem usbDeviceViewItem) {
    this.usbDeviceViewItem = usbDeviceViewItem;
    vpnNodeViewItem = null;
    ibViewItem = null;
    device = null;
    handsetViewItem = null;
  }

  public FullDetailsItem(HandsetViewItem handsetViewItem) {
    this.handsetViewItem = handsetViewItem;
    usbDeviceViewItem = null;
    vpnNodeViewItem = null;
    ibViewItem = null;
    device = null;
  }

  /**
   * Same as the single-argument TopologyNodeViewItem constructor, except that it also keeps the
   * recommendation, which addSection uses to decide whether to show the node's own status card.
   */
  public FullDetailsItem(TopologyNodeViewItem device, RecommendationItem recommendationItem) {
    this.device = device;
    this.recommendationItem = recommendationItem;
    ibViewItem = null;
    vpnNodeViewItem = null;
    usbDeviceViewItem = null;
    handsetViewItem = null;
  }

  public TopologyNodeViewItem getDevice() {
    return device;
  }

  public void setDevice(TopologyNodeViewItem topologyNodeViewItem) {
    device = topologyNodeViewItem;
  }

  public InternetBoxViewItem getIbViewItem() {
    return ibViewItem;
  }

  public VPNNodeViewItem getVpnNodeViewItem() {
    return vpnNodeViewItem;
  }

  public USBDeviceViewItem getUsbDeviceViewItem() {
    return usbDeviceViewItem;
  }

  public HandsetViewItem getHandsetViewItem() {
    return handsetViewItem;
  }

  /**
   * The node's device type is compared by identity, which is exact for enum constants. A non-null
   * device is required: on an item built from any other kind, getDevice() returns null and this
   * call throws NullPointerException.
   */
  public boolean hasTopologyNodeDeviceType(TopologyNodeViewItem.TopologyNodeDeviceType topologyNodeDeviceType) {
    return getDevice().getNodeDevice() == topologyNodeDeviceType;
  }

  public RecommendationItem getRecommendationItem() {
    return recommendationItem;
  }
}
