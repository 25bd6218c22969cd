package com.dorvovex.internetbox.activities.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A call to the home rings the phone set up as the box's handset (Phone): the call screen takes it or refuses it. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

    private final Screens screens = new Screens();

    @Test
    public void aCallToTheHomeRingsTheCallScreenWhereItIsAnsweredOrRefused() throws Exception {
        Phone.pairAndRegister(screens);
        ActivityController<? extends Activity> main = screens.current;
        VoipController voip = IBAppHolder.getVoipController();

        Phone.boxCall("{\"remoteNumber\":\"0791234567\",\"remoteName\":\"Anna Muster\"}");
        Activity ringing = screens.follow(s -> s instanceof CallActivity);
        assertTrue(voip.isIncoming());
        assertEquals("0791234567", voip.getActiveCall().getNumber());
        ringing.findViewById(R.id.incoming_call_activity_answer).performClick();
        screens.follow(s -> voip.isStarted());
        assertTrue(voip.isStarted());
        ringing.findViewById(R.id.ongoing_call_activity_decline).performClick();
        screens.follow(Activity::isFinishing);
        // the call screen gone, the main screen is back in front
        screens.leave();
        screens.current = main.resume();

        Phone.boxCall("{\"remoteNumber\":\"0797654321\"}");
        Activity refused = screens.follow(s -> s instanceof CallActivity && s != ringing);
        assertEquals("0797654321", voip.getActiveCall().getNumber());
        refused.findViewById(R.id.incoming_call_activity_decline).performClick();
        screens.follow(Activity::isFinishing);
        assertFalse(voip.isStarted());
        assertTrue(voip.getActiveCall().isDeclinedByUser());
        assertTrue(voip.isCallFinished());
    }
}
