/*
 * Pairs with the box, opens the WLAN settings through the navigation controller and taps the
 * network name that starts with "Box-" to open its edit dialog. A one-character name is saved
 * first, and the dialog must stay open with an error on the field. A random name is saved next.
 * The screen is left with back, and the save the screen offers then is tapped. The test polls the
 * box's 2.4 GHz SSID through the API helper until it equals the new name.
 */
package com.dorvovex.internetbox.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.activities.Taps;
import com.dorvovex.internetbox.activities.WLANDetailsActivity;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.http.requests.DetailsType;
import com.dorvovex.internetbox.http.requests.WifiType;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.views.lists.ListItemID;

import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The WLAN name edited in its dialog, on the box stand-in (stubs/box/up.sh): too short a name is
 * refused there, a valid one is saved on the box.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidatingEditTextDialogTest {

    private final Screens screens = new Screens();

    @Test
    public void theWlanNameIsEditedInItsDialogWhichRefusesTooShortANameAndSavedOnTheBox() throws Exception {
        Taps.pair(screens);
        NavigationController.getInstance().handleClick(ListItemID.WLAN_SETTINGS.name());
        // Matches on the "Box-" prefix because the name on the box changes from run to run. The
        // names this test sets keep that prefix, so later runs find the entry again.
        Activity wlan = screens.follow(s -> s instanceof WLANDetailsActivity && Taps.find(s, text -> text.toString().startsWith("Box-")) != null);
        Taps.tap(wlan, ((TextView) Taps.find(wlan, text -> text.toString().startsWith("Box-"))).getText().toString());
        screens.follow(s -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_text) != null);
        EditText name = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit_text);

        name.setText("x");
        Taps.tap(wlan, wlan.getString(R.string.save));
        // The dialog still showing and a non-null error together mean the short name was not
        // accepted.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(name.getError());
        String renamed = "Box-" + UUID.randomUUID().toString().substring(0, 6);
        name.setText(renamed);
        Taps.tap(wlan, wlan.getString(R.string.save));
        wlan.onBackPressed();
        screens.follow(s -> Taps.shows(s, s.getString(R.string.save)));
        Taps.tap(wlan, wlan.getString(R.string.save));
        // Saving on the box is asynchronous, so this polls until the new name is read back.
        screens.follow(s -> renamed.equals(ssid()));

        assertEquals(renamed, ssid());
    }

    /**
     * Reads the 2.4 GHz band from the LAN details, the band whose SSID the edited name is checked
     * against.
     */
    private static String ssid() {
        return Taps.await(NPClientRetrofitAPIHelper.getWifiDetails(DetailsType.LAN)).getWifiDetails(WifiType.SPEED_2_GHZ).getSSID();
    }
}
