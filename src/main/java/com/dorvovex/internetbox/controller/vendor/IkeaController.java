/*
 * Handles the IKEA bridge vendor. It observes the HA engine, and when feedback for a known IKEA
 * bridge reports REJECTED, it blanks the bridge identity, saves it and asks the engine to recheck
 * authorization. Authorization counts as failed when the first added IKEA bridge has an empty
 * identity, which is the state that rejection produces. Relogin sets a flag and opens the bulb-add
 * wizard. Account removal deletes the IKEA field through the engine.
 */
package com.dorvovex.internetbox.controller.vendor;

import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.ngti.internal.util.TextUtils;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.utils.NavigationUtils;
import com.dorvovex.internetbox.utils.devices.DeviceUtils;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBridge;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceType;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSubscribeMessage;
import com.weldenor.redisconnectionlibrary.redis.response.LUAResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

public class IkeaController extends BasicVendorController implements VendorWithAuthorizationController, Observer {

    /**
     * Set by relogin() before the wizard opens, and read through isRelogin.
     */
    private boolean relogin;
    private boolean vendorAuthorizationFailedInfoShown;
    private HAEngineController hAEngineController;

    public IkeaController(HAEngineController hAEngineController) {
        this.hAEngineController = hAEngineController;
        // Registration happens in the constructor, so every notification from the engine reaches
        // update for as long as this controller exists.
        this.hAEngineController.addObserver(this);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.IKEA;
    }

    /**
     * Device removal for this vendor is not left to the HA engine.
     */
    @Override public boolean isDevicesRemovingHandledByHAE() {return false;}

    @Override
    public void parseResponses(List<LUAResponse> responses) {

    }

    @Override
    public void handleGotValue(String fullValue, String field) {}

    @Override
    public void relogin() {
        setRelogin(true);
        NavigationUtils.changeActivity(IkeaBulbAddActivity.class);
    }

    @Override
    public void removeAccount() {
        hAEngineController.removeVendorAccount(this, String.format("DEL/%s", Fields.GTC_IKEA_FIELD));
    }

    /**
     * Only Redis subscribe messages are examined; other notifications are ignored.
     */
    @Override
    public void update(Observable observable, Object o) {
        if(o instanceof RedisSubscribeMessage){
            RedisSubscribeMessage message = (RedisSubscribeMessage) o;
            checkIkeaBridgeCredentials(message);
        }
    }

    /**
     * The message value must be JSON with "address", "status" and "reason". A missing key or
     * invalid JSON is logged and ignored. Unknown addresses and devices that are not IKEA bridges
     * are also ignored.
     */
    private void checkIkeaBridgeCredentials(RedisSubscribeMessage message) {
        try {
            JSONObject feedback = new JSONObject(message.getValue());
            String deviceAddress = feedback.getString("address");
            Device device = hAEngineController.findDeviceByAddress(deviceAddress);
            if (device != null && DeviceUtils.isDeviceTypeIkeaBridge(device)) {
                String status = feedback.getString("status");
                String reason = feedback.getString("reason");
                Log.d("Ikea bridge feedback", status, reason);
                if ("REJECTED".equals(status)) {
                    DeviceBridge bridge = (DeviceBridge) device;
                    // The empty identity is what isVendorAuthorizationFailed checks, so the
                    // following recheck sees a failure.
                    bridge.setIdentity("");
                    hAEngineController.saveDeviceBridgeIdentity(bridge);
                    hAEngineController.checkVendorAuthorization(this);
                }
            }
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }

    /**
     * Only the first added IKEA bridge is checked. With no bridge added, authorization never
     * counts as failed.
     */
    @Override
    public boolean isVendorAuthorizationFailed() {
        ArrayList<Device> devices = IBAppHolder.getHAEngineController().addedDeviceForType(DeviceType.BRIDGE.getDeviceClass(),Vendor.IKEA.getDeviceVendorName());
        if(!devices.isEmpty()) {
            DeviceBridge deviceBridge = (DeviceBridge) devices.get(0);
            return TextUtils.isEmpty(deviceBridge.getIdentity());
        }else {
            return false;
        }
    }

    @Override
    public boolean isVendorAuthorizationFailedInfoShown() {
        return vendorAuthorizationFailedInfoShown;
    }

    @Override
    public void setVendorAuthorizationFailedInfoShown(boolean vendorAuthorizationFailedInfoShown) {
        this.vendorAuthorizationFailedInfoShown = vendorAuthorizationFailedInfoShown;
    }

    public boolean isRelogin() {
        return relogin;
    }

    public void setRelogin(boolean relogin) {
        this.relogin = relogin;
    }
}
