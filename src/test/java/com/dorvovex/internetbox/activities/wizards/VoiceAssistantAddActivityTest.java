package com.dorvovex.internetbox.activities.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.Device;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant;

import java.net.URI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The voice assistant's set-up: a speaker set up in the household (the voice-assistant stand-in,
 * stubs/appserver) is found by the wizard and, once given its settings, added to the home
 * (the engine's Redis, stubs/engine), where the Home tab shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VoiceAssistantAddActivityTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aSpeakerOfTheHouseholdIsFoundAndAddedToTheHome() throws Exception {
        String mac = String.format("02:00:00:%02X:%02X:%02X", (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        URI server = URI.create(ConnectedServerChooser.getSelectedVAServer());
        String speaker = new JSONObject(Screens.stand(server.resolve("/stub/device").toString(),
                "{\"macAddress\":\"" + mac + "\",\"name\":\"Study speaker\"}")).getString("identifier");
        Activity screen = home.pairAndOpenHome("Sofa lamp");

        screen.startActivity(new Intent(screen, VoiceAssistantAddActivity.class));
        screen = home.follow(s -> s instanceof VoiceAssistantAddActivity && SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.AddVoiceAssistant)) != null);
        SmartHome.find(screen.getWindow().getDecorView(), screen.getString(R.string.AddVoiceAssistant)).performClick();
        // the speaker found, its settings open with the name it has in the household
        screen = home.follow(s -> s instanceof DeviceSettingsActivity && SmartHome.find(s.getWindow().getDecorView(), "Study speaker") != null);
        assertTrue(SmartHome.find(screen.getWindow().getDecorView(), "Study speaker") != null);
        SmartHome.find(screen.getWindow().getDecorView(), screen.getString(R.string.Done)).performClick();

        screen = home.follow(s -> !(s instanceof DeviceSettingsActivity) && SmartHome.tile(s, "Study speaker") != null
                && IBAppHolder.getHAEngineController().findDeviceByMacAddress(mac) != null);
        assertTrue(SmartHome.tile(screen, "Study speaker") != null);
        Device added = IBAppHolder.getHAEngineController().findDeviceByMacAddress(mac);
        assertTrue(added instanceof DeviceVoiceAssistant);
        assertEquals(speaker, ((DeviceVoiceAssistant) added).getIdentifier());
    }
}
