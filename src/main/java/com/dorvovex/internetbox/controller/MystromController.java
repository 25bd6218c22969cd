/*
 * Identifies the myStrom vendor and removes its account by asking the HA engine to delete the key
 * in the vendor's GTC field. All other behaviour comes from BasicVendorController.
 */
package com.dorvovex.internetbox.controller;

import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;

public class MystromController extends BasicVendorController {

    @Override
    public Vendor getVendor() {
        return Vendor.MYSTROM;
    }

    @Override
    public void removeAccount() {
        IBAppHolder.getHAEngineController()
            .removeVendorAccount(this, String.format("DEL/%s", Fields.GTC_MYSTROM_FIELD));
    }
}
