package com.dorvovex.internetbox.activities.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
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
        // the stand-in's household keeps the speakers that earlier tests set up: this one's name is its own
        String name = "Study speaker " + mac.substring(9);
        URI server = URI.create(ConnectedServerChooser.getSelectedVAServer());
        String speaker = new JSONObject(Screens.stand(server.resolve("/stub/device").toString(),
                "{\"macAddress\":\"" + mac + "\",\"name\":\"" + name + "\"}")).getString("identifier");
        Activity screen = home.pairAndOpenHome("Sofa lamp");

        screen.startActivity(new Intent(screen, VoiceAssistantAddActivity.class));
        screen = home.follow(s -> s instanceof VoiceAssistantAddActivity && SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.AddVoiceAssistant)) != null);
        SmartHome.find(screen.getWindow().getDecorView(), screen.getString(R.string.AddVoiceAssistant)).performClick();
        // the speaker found, its settings open with the name it has in the household; with several
        // speakers found, the wizard lists them and this one is tapped
        screen = home.follow(s -> s instanceof DeviceSettingsActivity && SmartHome.find(s.getWindow().getDecorView(), name) != null
                || s instanceof VoiceAssistantAddActivity && SmartHome.tile(s, name) != null);
        if (screen instanceof VoiceAssistantAddActivity) {
            home.tapTile(name, s -> s instanceof DeviceSettingsActivity);
            screen = home.follow(s -> s instanceof DeviceSettingsActivity && SmartHome.find(s.getWindow().getDecorView(), name) != null);
        }
        assertTrue(screen instanceof DeviceSettingsActivity && SmartHome.find(screen.getWindow().getDecorView(), name) != null);
        SmartHome.find(screen.getWindow().getDecorView(), screen.getString(R.string.Done)).performClick();

        screen = home.follow(s -> !(s instanceof DeviceSettingsActivity)
                && IBAppHolder.getHAEngineController().findDeviceByMacAddress(mac) instanceof DeviceVoiceAssistant);
        if (screen instanceof VoiceAssistantAddActivity) {
            // the wizard stays for the other speakers found: back leaves its list, then its intro
            screen.onBackPressed();
            screen = home.back();
        }
        screen = home.follow(s -> s instanceof MainNavigationActivity && SmartHome.tile(s, name) != null);
        assertTrue(screen instanceof MainNavigationActivity && SmartHome.tile(screen, name) != null);
        Device added = IBAppHolder.getHAEngineController().findDeviceByMacAddress(mac);
        assertTrue(added instanceof DeviceVoiceAssistant);
        assertEquals(speaker, ((DeviceVoiceAssistant) added).getIdentifier());
    }
}
