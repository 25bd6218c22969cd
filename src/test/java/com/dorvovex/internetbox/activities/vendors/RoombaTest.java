package com.dorvovex.internetbox.activities.vendors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceRoomba;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An iRobot account signed in from the Home tab's wizard (stubs/irobot's sign-in page, the engine stand-in's
 * token exchange): the account's robot is added, its control screen loads its map's rooms from the iRobot
 * cloud, and "clean" sets it cleaning there (the engine reports the state the cloud answers); sent back to its
 * base, it offers no pause and no clean on its way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class RoombaTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aSignedInAccountsRobotIsAddedAndCleans() throws Exception {
        home.pairAndOpenHome("Coffee machine");
        VendorAccounts.signIn(home, R.string.IRobotRoomba, R.string.AddRoombaBlueButton, IBAppHolder.getIRobotController());
        // the account's one robot: its settings come at once
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && VendorAccounts.text(s, R.string.Done) != null);
        VendorAccounts.text(settings, R.string.Done).performClick();
        Activity screen = home.follow(s -> s instanceof MainNavigationActivity && SmartHome.inSight(SmartHome.tile(s, "Roomba")));
        DeviceRoomba robot = (DeviceRoomba) IBAppHolder.getHAEngineController().findDeviceByAddress("RB0A0C11");

        Activity control = home.openDevice(screen, "Roomba");
        home.follow(s -> IBAppHolder.getIRobotController().getIRobotMaps(robot.getId()) != null);
        assertEquals(4, IBAppHolder.getIRobotController().getIRobotMaps(robot.getId()).get(0).getRegions().size());
        VendorAccounts.text(control, R.string.IRobotCleanAction).performClick();
        // cleaning the rooms of its map, as the cloud's robot reports it through the engine
        String phase = "device:" + robot.getId() + ":state:phase";
        home.follow(s -> String.valueOf(home.reports.get(phase)).contains("\"cleaning\":{\"ongoing\":true,\"running\":true}")
                && robot.getState() == DeviceRoomba.State.CLEANING);
        assertTrue(home.reports.get(phase).contains("\"cleaning\":{\"ongoing\":true,\"running\":true}"));
        assertEquals(DeviceRoomba.State.CLEANING, robot.getState());
        // the cleaning time the app reset as the clean started is the robot's own, and no other key
        assertEquals("device:" + robot.getId() + ":state:cleaning_time", SmartHome.redis("keys", "device:" + robot.getId() + ":*cleaning_time"));

        // a press within the robot's command interval is not taken: pressed again, as a user would
        View sendToBase = VendorAccounts.text(control, R.string.RoombaActionSendToBase);
        home.follow(s -> {
            if (robot.getState() != DeviceRoomba.State.RETURNING_TO_BASE) sendToBase.performClick();
            return robot.getState() == DeviceRoomba.State.RETURNING_TO_BASE;
        });
        TextView button1 = control.findViewById(R.id.button1);
        assertEquals(control.getString(R.string.IRobotCleanAction), button1.getText().toString());
        assertFalse(button1.isEnabled());
    }
}
