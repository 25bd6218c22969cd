/*
 * Answers for Vendor.PHILIPS: it reports whether the added bridge device is authorized and removes
 * the account with one Redis delete.
 */
package com.dorvovex.internetbox.controller.vendor;

import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBridge;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;

import java.util.ArrayList;

public class PhilipsController extends BasicVendorController implements DeviceHueBulb.HueBridgeController {

  @Override
  public Vendor getVendor() {
    return Vendor.PHILIPS;
  }

  @Override
  public boolean isBridgeAuthorized() {
    HAEngineController haEngineController = IBAppHolder.getHAEngineController();
    // Without reauthorization support, or with no bridge added, the bridge counts as authorized.
    // Otherwise only the first bridge found for this vendor decides, and a null flag counts as
    // unauthorized.
    if (haEngineController.isHueBridgeReauthorizationSupported()) {
      ArrayList<Device> devices = haEngineController
          .addedDeviceForType(DeviceType.BRIDGE.getDeviceClass(), getVendor().getDeviceVendorName());
      if (!devices.isEmpty()) {
        DeviceBridge bridge = (DeviceBridge) devices.get(0);
        return bridge.getAuthorized() != null && bridge.getAuthorized();
      }
    }
    return true;
  }

  @Override
  public void removeAccount() {
    HAEngineController haEngineController = IBAppHolder.getHAEngineController();
    // A single DEL on the fixed Fields.GTC_PHILIPS_HUE_FIELD key; there is no token field to blank
    // as the OAuth2 controllers do.
    haEngineController.removeVendorAccount(this, String.format("DEL/%s", Fields.GTC_PHILIPS_HUE_FIELD));
  }

  @Override
  public boolean isDevicesRemovingHandledByHAE() {
    return false;
  }
}
