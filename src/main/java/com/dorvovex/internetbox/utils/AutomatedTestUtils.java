/*
 * Maps a device to the view id of its tile, first by device type and then by Logitech model,
 * button variant or bulb capability. Any type not handled returns 0. The ids come from the
 * AutoTest enum, whose constants each carry one view id.
 */
package com.dorvovex.internetbox.utils;

import com.dorvovex.internetbox.R;
import com.weldenor.redisconnectionlibrary.models.devices.CircleCamera;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceHueBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceIkeaBulb;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceWifiButton;

public class AutomatedTestUtils {

    /**
     * The device must be non-null. For the BUTTON, HUE_BULB and IKEA_BULB types, the casts assume
     * the matching subclass, and a mismatch throws ClassCastException.
     */
    public static int getTileViewId(Device device) {
        switch (device.getDeviceType()) {
            case SONOS:
                return AutoTest.SonosSpeakerTile.resourceId;
            case QBEE_CAMERA:
                return AutoTest.QBeeCameraTile.resourceId;
            case LOGITECH_CAMERA:
                // A Logitech camera that is not recognised as a Logitech Circle gets the second
                // tile.
                if (CircleCamera.Model.isLogitechCircle(device)) {
                    return AutoTest.logiCircle1Tile.resourceId;
                } else {
                    return AutoTest.logiCircle2Tile.resourceId;
                }

            case BUTTON:
                DeviceWifiButton button = (DeviceWifiButton)device;
                if (button.isPlus()) {
                    return AutoTest.myStromWiFiButtonPlusTile.resourceId;
                } else {
                    return AutoTest.myStromWiFiButtonSimpleTile.resourceId;
                }
            case MYSTROM_SWITCH:
                return AutoTest.myStromWiFiSwitchV1Tile.resourceId;
            case MYSTROM_BULB:
                return AutoTest.myStromWiFiBulbTile.resourceId;
            case HUE_BULB:
                DeviceHueBulb hue = (DeviceHueBulb) device;
                // BRI maps to the white tile and TEMP_BRI to the ambience tile. Any other
                // capability, including null, falls through to the colour tile, because equals is
                // called on the constant.
                if (DeviceBulb.Capability.BRI.equals(hue.getCapability())) {
                    return AutoTest.PhilipsHueWhiteTile.resourceId;
                } else if (DeviceBulb.Capability.TEMP_BRI.equals(hue.getCapability())) {
                    return AutoTest.PhilipsHueAmbienceTile.resourceId;
                } else {
                    return AutoTest.PhilipsHueColorTile.resourceId;
                }
            case IKEA_BULB:
                DeviceIkeaBulb ikea = (DeviceIkeaBulb) device;
                if (DeviceBulb.Capability.BRI.equals(ikea.getCapability())) {
                    return AutoTest.IkeaTradfriWhiteTile.resourceId;
                } else if (DeviceBulb.Capability.TEMP_BRI.equals(ikea.getCapability())) {
                    return AutoTest.IkeaTradfriAmbienceTile.resourceId;
                } else {
                    return AutoTest.IkeaTradfriColorTile.resourceId;
                }
            default:
                // Android never assigns 0 as a resource id, so callers can use it to mean that the
                // device has no tile.
                return 0;
        }
    }

    /**
     * Holds one tile view id per device variant. The enclosing class reads the private resourceId
     * field directly.
     */
    enum AutoTest {

        SonosSpeakerTile(R.id.sonosTile),
        QBeeCameraTile(R.id.qbeeCamTile),
        logiCircle1Tile(R.id.logiCircle1Tile),
        logiCircle2Tile(R.id.logiCircle2Tile),

        myStromWiFiButtonSimpleTile(R.id.wbsTile),
        myStromWiFiButtonPlusTile(R.id.wbpTile),
        myStromWiFiSwitchV1Tile(R.id.wswTile),
        myStromWiFiBulbTile(R.id.wrbTile),

        PhilipsHueWhiteTile(R.id.hueWhiteTile),
        PhilipsHueColorTile(R.id.hueColorTile),
        PhilipsHueAmbienceTile(R.id.hueAmbianceTile),

        IkeaTradfriWhiteTile(R.id.ikeaWhiteTile),
        IkeaTradfriAmbienceTile(R.id.ikeaAmbianceTile),
        IkeaTradfriColorTile(R.id.ikeaColorTile);


        private int resourceId;


        private AutoTest(int resId) {
            this.resourceId = resId;
        }

    }

}
