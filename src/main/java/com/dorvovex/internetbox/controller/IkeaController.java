/*
 * Handles IKEA bridge accounts, where authorization rests on the identity stored on the added
 * bridge device rather than on OAuth2 tokens. The controller observes the HA engine. When a
 * subscribe message reports a rejected credential for an IKEA bridge, it blanks the bridge
 * identity, saves it, and asks the engine to recheck authorization, which reads
 * isVendorAuthorizationFailed. Relogin sets a flag and opens the bulb add screen.
 */
package com.dorvovex.internetbox.controller;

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

    private boolean vendorAuthorizationFailedInfoShown;
    /**
     * Set by relogin before the add screen opens, and read or reset through isRelogin and
     * setRelogin.
     */
    private boolean relogin;
    private HAEngineController hAEngineController;

    public IkeaController(HAEngineController hAEngineController){
        this.hAEngineController = hAEngineController;
        // Registering in the constructor means each instance receives engine notifications from
        // creation on.
        hAEngineController.addObserver(this);
    }
    @Override
    public Vendor getVendor() {
        return Vendor.IKEA;
    }

    @Override
    public void relogin() {
        setRelogin(true);
        NavigationUtils.changeActivity(IkeaBulbAddActivity.class);
    }

    @Override
    public boolean isDevicesRemovingHandledByHAE() {
        return false;
    }

    @Override
    public void removeAccount() {
        hAEngineController.removeVendorAccount(this, String.format("DEL/%s", Fields.GTC_IKEA_FIELD));
    }

    /**
     * IKEA state comes only from subscribe messages, so field values here and script responses
     * below are ignored.
     */
    @Override
    public void handleGotValue(String value, String field) {

    }

    @Override
    public void parseResponses(List<LUAResponse> responses) {

    }

    @Override
    public void update(Observable o, Object arg) {
        // Any other notification payload is ignored.
        if(arg instanceof RedisSubscribeMessage){
            checkIkeaBridgeCredentials((RedisSubscribeMessage) arg);
        }
    }

    private void checkIkeaBridgeCredentials(RedisSubscribeMessage redisSubscribeMessage){
        try {
            // Address is read first and status and reason only for a known IKEA bridge. A missing
            // key throws JSONException, which is logged and ends the check with no change.
            JSONObject json = new JSONObject(redisSubscribeMessage.getValue());
            String address = json.getString("address");
            Device device = hAEngineController.findDeviceByAddress(address);
            if (device != null && DeviceUtils.isDeviceTypeIkeaBridge(device)) {
                String status = json.getString("status");
                String reason = json.getString("reason");
                Log.d("Ikea bridge feedback", status, reason);

                // Only a REJECTED status clears the identity; any other status is only logged.
                if ("REJECTED".equals(status)) {
                    DeviceBridge deviceBridge = (DeviceBridge) device;
                    // An empty identity is what isVendorAuthorizationFailed treats as failed, so
                    // the recheck that follows reports the failure.
                    deviceBridge.setIdentity("");
                    hAEngineController.saveDeviceBridgeIdentity(deviceBridge);
                    hAEngineController.checkVendorAuthorization(this);
                }
            }
        } catch (JSONException e) {
            Log.w(this, e);
        }
    }
    @Override
    public boolean isVendorAuthorizationFailed() {
        // Only the first added IKEA bridge is checked. With no bridge added, the vendor is not
        // considered failed.
        ArrayList<Device> bridgesList = IBAppHolder.getHAEngineController()
                .addedDeviceForType(DeviceType.BRIDGE.getDeviceClass(), Vendor.IKEA.getDeviceVendorName());
        if(!bridgesList.isEmpty()) {
            DeviceBridge bridge = (DeviceBridge) bridgesList.get(0);
            return TextUtils.isEmpty(bridge.getIdentity());
        } else {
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
