/*
 * Wraps a handset together with its external phone number and formats the name and number text for
 * display. update swaps both values in place so an existing item can show new data.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.content.res.Resources;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.network.HandsetsResponse;
import com.dorvovex.internetbox.ngti.internal.network.NHHandset;

import java.io.Serializable;

public class HandsetViewItem implements Serializable {
  private NHHandset handset;
  private String externalPhoneNumber;

  public HandsetViewItem(NHHandset handset, String externalPhoneNumber) {
    this.handset = handset;
    this.externalPhoneNumber = externalPhoneNumber;
  }

  public void update(NHHandset handset, String externalPhoneNumber) {
    this.handset = handset;
    this.externalPhoneNumber = externalPhoneNumber;
  }

  /**
   * An FXS handset whose name is numeric once "FXS" is removed gets the port label. For example,
   * "FXS2" gives "2" and port 2. Other handsets, and names that do not parse, return the raw name.
   */
  public String getName(Resources resources) {
    if (handset.getEndpointType() == HandsetsResponse.NHHandsetEndpointType.NHHandsetEndpointTypeFXS) {
      String portString = handset.getName().replace("FXS", "");

      int portNumber = -1;

      try {
        portNumber = Integer.parseInt(portString);
      } catch (NumberFormatException e) {
        // not a numeric port, fall back to the raw name
      }

      // -1 stands for "no port parsed". A name whose remainder parses to -1 also falls back to the
      // raw name.
      if (portNumber != -1) {
        return String.format(resources.getString(R.string.deviceListTelephonePortName), portNumber);
      }
    }

    return handset.getName();
  }

  public String getExternalPhoneNumber() {
    return externalPhoneNumber;
  }

  public String getInternalPhoneNumber() {
    // Shows "-" when the handset has no directory number.
    return handset.getDirectoryNumber() == null ? "-" : handset.getDirectoryNumber();
  }

  public String getPhoneDescription(Resources resources) {
    // The external number is prefixed only when it is non-null and non-empty, giving "external /
    // internal text". Otherwise only the internal text is returned.
    if (getExternalPhoneNumber() != null && !getExternalPhoneNumber().isEmpty()) {
      return getExternalPhoneNumber() + " / " + String.format(resources.getString(R.string.deviceListTelephoneInternal), getInternalPhoneNumber());
    } else {
      return String.format(resources.getString(R.string.deviceListTelephoneInternal), getInternalPhoneNumber());
    }
  }

  public HandsetsResponse.NHHandsetEndpointType getEndpointType() {
    return handset.getEndpointType();
  }

  public String getLine() {
    return handset.getLine();
  }
}
