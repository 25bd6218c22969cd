/*
 * Vendor controller for myStrom devices. Removing the account deletes the myStrom field through
 * the HA engine controller.
 */
package com.dorvovex.internetbox.controller.vendor;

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
        IBAppHolder.getHAEngineController().removeVendorAccount(this, String.format("DEL/%s", Fields.GTC_MYSTROM_FIELD));
    }
}
