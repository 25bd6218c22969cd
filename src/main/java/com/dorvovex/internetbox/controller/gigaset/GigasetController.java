/*
 * Ties the OAuth2 vendor flow to Gigaset: it reports Vendor.GIGASET as its vendor, logs responses
 * for the new-login-URL field without further handling while passing every other field to the
 * parent class, and hands an authorization code to the HA engine after clearing any stored failure
 * cause.
 */
package com.dorvovex.internetbox.controller.gigaset;

import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.controller.vendor.OAuth2VendorController;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.redisconnectionlibrary.models.devices.Vendor;
import com.weldenor.redisconnectionlibrary.redis.message.Fields;

public class GigasetController extends OAuth2VendorController {

    public GigasetController(HAEngineController haengineController) {
        super(haengineController);
    }

    @Override
    public Vendor getVendor() {
        return Vendor.GIGASET;
    }

    @Override
    public void handleGotValue(String value, String field) {
        if (field.equals(Fields.GIGASET_REQUEST_NEW_LOGIN_URL_FIELD)) {
            Log.v(this, "Gigaset request new login url response", field, value);
        } else {
            super.handleGotValue(value, field);
        }
    }

    @Override
    protected void saveAuthorizationCode(String authorizationCode) {
        // Any stored failure cause is cleared before the new code is published, so the failure no
        // longer stands while the HA engine handles the new code.
        deleteFailureCauseIfExists();

        haengineController.publishGatewayDeviceVendorAuthorizationCode(authorizationCode, getVendor());
    }

}
