package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.AddHueBridgeTest.text;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.IkeaBulbAddActivity;
import com.dorvovex.internetbox.utils.IBAppHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Adding an IKEA bulb from the Home tab: the engine has discovered an IKEA gateway and a bulb
 * (stubs/engine's seeded newdevice entries). The gateway refuses a wrong security code, typed by
 * hand; the one on its label adds the gateway, then the bulb is found, and its settings' Done adds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class AddIkeaGatewayTest {

    private final SmartHome home = new SmartHome();

    @Test
    public void aWrongSecurityCodeIsRefusedAndTheRightOneAddsTheGatewayAndThenItsBulb() throws Exception {
        Activity ikea = AddHueBridgeTest.openWizard(home, home.pairAndOpenHome("Coffee machine"), "Coffee machine", R.string.IkeaTradfri, IkeaBulbAddActivity.class);
        ikea.findViewById(R.id.next_button).performClick();
        AddHueBridgeTest.agree(home);
        home.follow(s -> s.findViewById(R.id.cancel_button) != null).findViewById(R.id.cancel_button).performClick();
        sendCode(home.follow(s -> s.findViewById(R.id.code) != null), "WRONGCODE123");
        home.follow(s -> text(s, R.string.SecurityCodeIncorrect) != null);
        assertNotNull(text(ikea, R.string.SecurityCodeIncorrect));
        sendCode(ikea, "Ab12Cd34Ef56Gh78");
        AddHueBridgeTest.addFromSettings(home, "TRADFRI bulb");
        assertNotNull(IBAppHolder.getHAEngineController().findDeviceByAddress("B072BF0A0C12"));
    }

    /** The security code typed in the pairing field and sent with the keyboard's Done. */
    private static void sendCode(Activity wizard, String code) {
        EditText input = AddHueBridgeTest.find(wizard.findViewById(R.id.code), EditText.class);
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
}
