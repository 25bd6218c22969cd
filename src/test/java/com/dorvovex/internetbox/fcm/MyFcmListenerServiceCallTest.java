package com.dorvovex.internetbox.fcm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.voip.Phone;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.utils.IBAppHolder;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A call push, as the box's side sends it when a call comes for the phone that stopped its phone in the
 * background: the phone starts again and waits for its registration. In a class of its own, as it pairs
 * (one pairing a process, Phone).
 */
@RunWith(RobolectricTestRunner.class)
public class MyFcmListenerServiceCallTest {

    @Test
    public void aCallPushStartsThePhoneStoppedInTheBackgroundAndWaitsForItsRegistration() throws Exception {
        Screens screens = new Screens();
        Phone.pairAndRegister(screens);
        VoipController voip = IBAppHolder.getVoipController();
        screens.leave();
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        screens.follow(s -> !voip.isInitialized());
        assertFalse(voip.isRegistered());

        Robolectric.buildService(MyFcmListenerService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("box").addData("callingnr", "0791234567").build());
        screens.follow(s -> voip.isRegistered());

        assertTrue(voip.isInitialized());
        assertTrue(voip.isRegistered());
    }
}
