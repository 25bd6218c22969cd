/*
 * Identifies the Philips vendor and reports that device removal is not left to the HA engine. It
 * removes the account by asking the engine to delete the key in the vendor's GTC field.
 */
package com.dorvovex.internetbox.controller;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;

public class PhilipsController extends BasicVendorController {

    @Override
    public Vendor getVendor() {
        return Vendor.PHILIPS;
    }

    @Override
    public boolean isDevicesRemovingHandledByHAE() {
        return false;
    }

    @Override
    public void removeAccount() {
        IBAppHolder.getHAEngineController()
            .removeVendorAccount(this, String.format("DEL/%s", Fields.GTC_PHILIPS_HUE_FIELD));
    }
}
