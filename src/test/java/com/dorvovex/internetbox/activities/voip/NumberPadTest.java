/*
 * Pairs and registers the phone as a handset, turns the Phone tab to page 2 and waits until "#" is
 * shown, so the pad is on screen. Five keys are typed and the input field is checked. The call
 * button must then dial exactly that text. In the call, the in-call pad is opened and one key
 * pressed, which the caller field must show on its own. Declining ends the call and finishes the
 * call screen.
 */
package com.dorvovex.internetbox.activities.voip;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.Taps;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Phone tab's number pad: the keys typed are the number dialled, and a key pressed in the call is its tone. */
@RunWith(RobolectricTestRunner.class)
public class NumberPadTest {

    private final Screens screens = new Screens();

    @Test
    public void aNumberTypedOnThePadIsDialledAndAKeyInTheCallIsSentAsItsTone() throws Exception {
        Activity main = Phone.pairAndRegister(screens);
        VoipController voip = IBAppHolder.getVoipController();
        Taps.phonePage(screens, main, 2);
        screens.follow(s -> Taps.shows(s, "#"));
        // The keys go in the order 0, 7, 9, *, #, so the input reads "079*#", symbols included.
        for (int key : new int[]{R.id.voip_numpad__key_0, R.id.voip_numpad__key_7, R.id.voip_numpad__key_9,
                R.id.voip_numpad__key_asterisk, R.id.voip_numpad__key_hash}) {
            main.findViewById(key).performClick();
        }
        assertEquals("079*#", ((TextView) main.findViewById(R.id.view_voip_number_pad_input)).getText().toString());

        main.findViewById(R.id.view_voip_number_pad_call).performClick();
        // Waits both for the call screen and for the controller's started state, since the screen
        // can open before the call has started.
        Activity call = screens.follow(s -> s instanceof CallActivity && voip.isStarted());
        // The active call's number equals the typed text, so the pad's text is dialled as it was
        // typed.
        assertEquals("079*#", voip.getActiveCall().getNumber());
        call.findViewById(R.id.ongoing_call_activity_numpad_button).performClick();
        call.findViewById(R.id.voip_numpad__key_5).performClick();
        assertEquals("5", ((TextView) call.findViewById(R.id.caller)).getText().toString());
        call.findViewById(R.id.ongoing_call_activity_decline).performClick();
        screens.follow(Activity::isFinishing);
    }
}
