/*
 * Contract for vendor controllers: which vendor they serve, account removal, two readiness flags
 * and an account-removing setter.
 */
package com.dorvovex.internetbox.controller.vendor;

import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public interface VendorController {

  Vendor getVendor();

  boolean isDevicesRemovingHandledByHAE();

  boolean isReadyToShowNewDevices();

  void removeAccount();

  void setAccountRemoving(boolean isAccountToRemoval);
}
