package com.dorvovex.internetbox.activities.voice.assistant.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.DeviceSettingsActivity;
import com.dorvovex.internetbox.activities.MainNavigationActivity;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.activities.voice.assistant.spotify.SpotifyAuthActivity;
import com.dorvovex.internetbox.controller.dorvovex.VoiceAssistantController;
import com.dorvovex.internetbox.controller.haengine.HAEngineController;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.weldenor.redisconnectionlibrary.models.devices.DeviceVoiceAssistant;

import java.net.URI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A speaker's skills: once it is added from its settings, from its control screen the Spotify skill
 * is switched on; its terms are accepted, the Spotify sign-in (its library's stand-in) hands back a code, which Spotify's token
 * endpoint (stubs/appserver) turns into the tokens the voice-assistant server keeps for the skill,
 * and the skill is activated there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class VoiceAssistantActivityTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void spotifyIsLinkedFromASpeakersSkillsAndItsSkillActivated() throws Exception {
        String mac = String.format("02:00:00:%02X:%02X:%02X", (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        String name = "Desk speaker " + mac.substring(9);
        URI server = URI.create(ConnectedServerChooser.getSelectedVAServer());
        String speaker = new JSONObject(Screens.stand(server.resolve("/stub/device").toString(),
                "{\"macAddress\":\"" + mac + "\",\"name\":\"" + name + "\"}")).getString("identifier");
        Activity screen = home.pairAndOpenHome("Sofa lamp");
        // the speaker found is added from the new devices found, by its settings' Done (whose "Please wait" then closes)
        HAEngineController engine = IBAppHolder.getHAEngineController();
        screen = home.follow(s -> engine.findDeviceByMacAddress(mac) != null && SmartHome.find(s.getWindow().getDecorView(), name) != null);
        Screens.tap(SmartHome.find(screen.getWindow().getDecorView(), name));
        Activity settings = home.follow(s -> s instanceof DeviceSettingsActivity && SmartHome.find(s.getWindow().getDecorView(), s.getString(R.string.Done)) != null);
        SmartHome.find(settings.getWindow().getDecorView(), settings.getString(R.string.Done)).performClick();
        screen = home.follow(s -> s instanceof MainNavigationActivity && s.findViewById(R.id.action_home) != null && s.findViewById(R.id.action_home).hasOnClickListeners());
        screen.findViewById(R.id.action_home).performClick();
        // its tile (no longer among the new devices found) shows
        screen = home.follow(s -> engine.findDeviceByMacAddress(mac) instanceof DeviceVoiceAssistant && SmartHome.tile(s, name) != null
                && SmartHome.tile(s, name).findViewById(R.id.view_home_grid_device_options) != null);

        Activity control = home.openDevice(screen, name);
        String spotify = control.getString(R.string.PartnerSpotify);
        control = home.follow(s -> SmartHome.find(s.getWindow().getDecorView(), spotify) != null);
        // the skills polled from the server, whose catalogue holds Telephony too, leave it out as the first list does
        home.follow(s -> IBAppHolder.getVoiceAssistantController().getSkillByName("calling", speaker) != null);
        long polled = System.currentTimeMillis() + 1000;
        home.follow(s -> System.currentTimeMillis() > polled);
        assertNull(SmartHome.find(control.getWindow().getDecorView(), control.getString(R.string.VoiceAssistantSkillTelephonyTitle)));
        Screens.tap(SmartHome.find(control.getWindow().getDecorView(), spotify));
        Activity skill = home.follow(s -> s instanceof VoiceAssistantActivity);
        skill.findViewById(R.id.skillSwitch).findViewById(R.id.toggle_switch).performClick();
        home.follow(s -> button(s, R.string.VoiceAssistantTermsAndConditionsDialogAccept) != null);
        button(skill, R.string.VoiceAssistantTermsAndConditionsDialogAccept).performClick();
        home.follow(s -> button(s, R.string.GoToLogin) != null);
        button(skill, R.string.GoToLogin).performClick();

        // the Spotify sign-in hands its code back; the speaker's skills are read again, as its control screen does
        home.follow(s -> s instanceof SpotifyAuthActivity);
        VoiceAssistantController assistant = IBAppHolder.getVoiceAssistantController();
        long[] read = {0};
        home.follow(s -> {
            if (System.currentTimeMillis() > read[0] + 1000) {
                read[0] = System.currentTimeMillis();
                assistant.observeSkills(speaker).take(1).subscribe(skills -> { }, error -> { });
            }
            return s == skill && assistant.getSkillByName(VoiceAssistantController.SPOTIFY_SKILL_NAME, speaker).getActivated();
        });
        assertTrue(assistant.getSkillByName(VoiceAssistantController.SPOTIFY_SKILL_NAME, speaker).getActivated());
        assertEquals(1, assistant.getSkillByName(VoiceAssistantController.SPOTIFY_SKILL_NAME, speaker).getTokenstorages().size());
    }

    /** The open dialog's button that shows this text. */
    private static View button(Activity screen, int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? SmartHome.find(dialog.getWindow().getDecorView(), screen.getString(text)) : null;
    }
}
