package com.dorvovex.internetbox.activities.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.controller.voip.VoipController;
import com.dorvovex.internetbox.utils.IBAppHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Pairing sets the phone up as one of the box's SIP handsets, which registers (Phone); a number from the
 * call list is called through the call screen's states and hung up.
 */
@RunWith(RobolectricTestRunner.class)
public class CallActivityTest {

    private final Screens screens = new Screens();

    @Test
    public void pairingSetsThePhoneUpAsAHandsetThatCallsANumberFromTheCallListThroughTheCallStates() throws Exception {
        // a call made from another handset of the box, in its call list
        Phone.boxCall("{\"remoteNumber\":\"0791234567\",\"callOrigin\":\"local\",\"callDestination\":\"SIP\",\"callType\":\"succeeded\"}");
        Activity main = Phone.pairAndRegister(screens);
        VoipController voip = IBAppHolder.getVoipController();

        main.findViewById(R.id.action_phone).performClick();
        ListView calls = screens.follow(s -> s.findViewById(R.id.list) instanceof ListView
                && ((ListView) s.findViewById(R.id.list)).getCount() > 0).findViewById(R.id.list);
        calls.performItemClick(calls.getChildAt(0), 0, 0);
        Activity call = screens.follow(s -> s instanceof CallActivity);
        TextView details = call.findViewById(R.id.callDetails);
        List<String> shown = texts(details);
        screens.follow(s -> voip.isStarted() && shown.contains(call.getString(R.string.StatusWaitingForAnswer)));

        assertEquals("0791234567", voip.getActiveCall().getNumber());
        // dialling (unless passed as its screen opened), then waiting for the answer
        assertTrue(shown.contains(call.getString(R.string.StatusWaitingForAnswer)));
        assertTrue(voip.isStarted());
        call.findViewById(R.id.ongoing_call_activity_decline).performClick();
        screens.follow(Activity::isFinishing);
        assertTrue(call.isFinishing());
        assertTrue(voip.isCallFinished());
        assertEquals(call.getString(R.string.StatusCallEnded), details.getText().toString());
    }

    /** The texts a view shows from now on, the one it shows first. */
    private static List<String> texts(TextView view) {
        List<String> shown = new ArrayList<>();
        shown.add(view.getText().toString());
        view.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        return shown;
    }
}
