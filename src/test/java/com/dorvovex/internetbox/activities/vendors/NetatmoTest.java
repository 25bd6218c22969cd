package com.dorvovex.internetbox.activities.vendors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.activities.netatmo.NetatmoChartActivity;
import com.dorvovex.internetbox.model.ChartEntry;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.dorvovex.internetbox.views.widgets.chart.ChartsView;
import com.dorvovex.internetbox.views.widgets.chart.enums.ChartValueTypeData;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceNetatmo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A Netatmo account signed in from the Home tab's wizard (stubs/netatmo's sign-in page, the engine stand-in's
 * token exchange): the account's station is discovered, its modules added, the base with its readings, and a sensor's row
 * on its control screen charts the day's measures from the Netatmo cloud.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class NetatmoTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aSignedInAccountsStationIsAddedAndItsMeasuresCharted() throws Exception {
        home.pairAndOpenHome("Coffee machine");
        Activity wizard = VendorAccounts.signIn(home, R.string.NetatmoWeatherStation, R.string.AddNetatmoWeatherStation, IBAppHolder.getNetatmoController());
        // both modules found are added, the outdoor one last: then the wizard goes back to the Home tab
        for (String module : new String[]{"Living room", "Garden"}) {
            Activity found = home.follow(s -> s == wizard && SmartHome.find(s.getWindow().getDecorView(), module) != null);
            VendorAccounts.clickable(SmartHome.find(found.getWindow().getDecorView(), module)).performClick();
            Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && VendorAccounts.text(s, R.string.Done) != null);
            VendorAccounts.text(settings, R.string.Done).performClick();
        }
        Activity screen = home.follow(s -> s instanceof MainNavigationActivity && SmartHome.inSight(SmartHome.tile(s, "Garden")));
        DeviceNetatmo station = (DeviceNetatmo) IBAppHolder.getHAEngineController().findDeviceByAddress("70EE500A0C09");
        home.follow(s -> !station.getSensorValueText(DeviceNetatmo.Sensor.CO2).isEmpty());
        assertFalse(station.getSensorValueText(DeviceNetatmo.Sensor.CO2).isEmpty());

        home.openDevice(screen, "Living room");
        // its sensors' rows come once the control view has its device
        Activity control = home.follow(s -> VendorAccounts.text(s, R.string.CO2) != null);
        VendorAccounts.clickable(VendorAccounts.text(control, R.string.CO2)).performClick();
        Activity chart = home.follow(s -> s instanceof NetatmoChartActivity
                && !((ChartsView) s.findViewById(R.id.charts)).chartsMainController.noDataAvailable());
        assertTrue(chart instanceof NetatmoChartActivity);
        List<ChartEntry> measures = IBAppHolder.getNetatmoController().getChartEntries();
        // the day's measures, one each half hour, the indoor CO2 among them
        assertTrue(measures.size() >= 47);
        assertNotNull(measures.get(measures.size() - 1).values.get(ChartValueTypeData.CO2));
        assertEquals(1800_000, measures.get(1).time - measures.get(0).time);
    }
}
