package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.homeaddress.HomeAddressMapActivity;
import com.dorvovex.internetbox.activities.homeaddress.HomeAddressStatusActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.geofencing.HomeAddressController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home address, on a phone at home that allows the app its location: the map takes the phone's position's
 * address and the engine keeps it on the gateway, geofencing starts and finds the phone in; an emptied line is
 * not saved, an edited address is (both read back from the engine).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeAddressTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void theHomeAddressIsTakenFromThePhonesPositionAndEdited() throws Exception {
        home.pairAndOpenHome("Coffee machine");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(46.9467);
        here.setLongitude(7.4440);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        HomeAddressController controller = IBAppHolder.getHomeAddressController();

        // the Support tab's home address row
        controller.tryOpenHomeAddressScreen(null);
        // with no position yet, the status screen asks for it first
        Activity screen = home.follow(s -> s instanceof HomeAddressStatusActivity || s instanceof HomeAddressMapActivity);
        if (screen instanceof HomeAddressStatusActivity) {
            screen.findViewById(R.id.home_address_enable_location).performClick();
        }
        Activity map = home.follow(s -> s instanceof HomeAddressMapActivity && "Bundesplatz 3 3005 Bern 46.94661".equals(gateway()));
        assertEquals("Bundesplatz 3 3005 Bern 46.94661", gateway());
        assertEquals("3005 Bern", street(map, R.id.home_address_code_and_city).getText().toString());
        String me = AppDataManager.getInstance().getVoipUser();
        home.follow(s -> controller.isUserGeofencingEnabled(me));
        assertTrue(controller.isUserGeofencingEnabled(me));

        shadowOf(map).clickMenuItem(R.id.item_right); // Edit
        home.follow(s -> controller.isMapInEditMode());
        street(map, R.id.home_address_street_and_number).setText("");
        shadowOf(map).clickMenuItem(R.id.item_right); // Done
        home.follow(s -> true);
        assertTrue(controller.isMapInEditMode());

        street(map, R.id.home_address_street_and_number).setText("Bahnhofplatz 1");
        street(map, R.id.home_address_code_and_city).setText("8001 Zürich");
        shadowOf(map).clickMenuItem(R.id.item_right);
        home.follow(s -> "Bahnhofplatz 1 8001 Zürich 47.37779".equals(gateway()));
        assertEquals("Bahnhofplatz 1 8001 Zürich 47.37779", gateway());
    }

    /** The home address as the gateway holds it (read back from the engine). */
    private static String gateway() {
        DeviceGateway gateway = IBAppHolder.getHAEngineController().getGatewayDevice();
        return gateway.getGeofencingAddress1() + " " + gateway.getGeofencingAddress2() + " " + gateway.getGeofencingLatitude();
    }

    private static EditText street(Activity map, int id) {
        return map.findViewById(id);
    }
}
