package com.dorvovex.internetbox.activities.voice.assistant.third;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.controller.dorvovex.VoiceAssistantController;
import com.dorvovex.internetbox.http.responses.VoiceAssistantHistoryResponse;
import com.dorvovex.internetbox.utils.ConnectedServerChooser;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.net.URI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice assistant, against the app server and voice-assistant stand-ins (stubs/appserver): after
 * pairing the app signs in to the voice-assistant server with the app server's token and loads the
 * household's speakers and their skills; a speaker's history shows the requests spoken to it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantHistoryActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void afterPairingTheSpeakersAndTheirSkillsLoadAndASpeakersHistoryShowsWhatWasAsked() throws Exception {
        URI server = URI.create(ConnectedServerChooser.getSelectedVAServer());
        String speaker = new JSONObject(Screens.stand(server.resolve("/stub/device").toString(),
                "{\"macAddress\":\"02:00:00:00:00:01\",\"name\":\"Kitchen\"}")).getString("identifier");
        JSONObject turn = new JSONObject(Screens.stand(server.resolve("/stub/speak").toString(),
                "{\"identifier\":\"" + speaker + "\",\"transcription\":\"switch the tv on\"}"));
        Activity main = screens.pairWithTheBox();
        VoiceAssistantController assistant = IBAppHolder.getVoiceAssistantController();
        screens.follow(s -> assistant.getDevices() != null && assistant.getSkillByName("tv", speaker) != null);
        assertNotNull(assistant.getSkillByName(VoiceAssistantController.SPOTIFY_SKILL_NAME, speaker));

        main.startActivity(new Intent(main, VoiceAssistantHistoryActivity.class)
                .putExtra(VoiceAssistantHistoryActivity.VOICE_ASSISTANT_IDENTIFIER, speaker));
        // the day of the request heads its row
        String day = VoiceAssistantHistoryActivity.Companion.getHeaderDateFormatter()
                .format(VoiceAssistantHistoryResponse.Companion.getDateFormatter().parse(turn.getString("created")));
        Activity history = screens.follow(s -> s instanceof VoiceAssistantHistoryActivity && Screens.find(s.findViewById(R.id.itemsList), day) != null);

        assertNotNull(Screens.find(history.findViewById(R.id.itemsList), day));
    }
}
