/*
 * Common contract for per-vendor controllers: vendor identity, account removal, and flags for
 * device removal and showing new devices.
 */
package com.dorvovex.internetbox.controller;

import com.weldenor.redisconnectionlibrary.models.devices.Vendor;

public interface VendorController {

    Vendor getVendor();

    void setAccountRemoving(boolean accountRemoving);

    boolean isDevicesRemovingHandledByHAE();

    boolean isReadyToShowNewDevices();

    void removeAccount();
}
