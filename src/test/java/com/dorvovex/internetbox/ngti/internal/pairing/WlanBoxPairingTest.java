package com.dorvovex.internetbox.ngti.internal.pairing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.Screens;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHGatewayType;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The WLAN box installation's pairing step (the module's screen in its own activity, logged in as the admin,
 * on an Internet-Box 3, which pairs WLAN boxes interactively): once the WLAN box's pairing button is pressed
 * (the box stand-in's /stub/pairing), the pairing succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class WlanBoxPairingTest {

    @Test
    public void aWlanBoxPairsOnceItsButtonIsPressed() throws Exception {
        String password = System.getenv("BOX_ADMIN_PASSWORD");
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", password);
        NHClient.getInstance().updateGatewayCredentials("admin", password);
        NHClient.getInstance().updateGatewayInfo(NHGatewayType.NHGatewayTypeInternetBox3, "10.05.00");
        WlanActivity activity = Robolectric.buildActivity(WlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), WlanActivity.class)).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        until(() -> fragments.findFragmentById(R.id.parent) != null);
        // the wizard's pairing step, after a good connection test: it starts listening for the box's pairing
        fragments.beginTransaction().replace(R.id.parent, new PairingView()).commitNow();
        long listening = System.currentTimeMillis() + 3000;
        until(() -> System.currentTimeMillis() > listening);
        String mac = String.format("02:00:04:%02X:%02X:%02X", (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        Screens.stand("http://gateway.example/stub/pairing", "{\"PhysAddress\":\"" + mac + "\",\"Name\":\"WLAN-Box\",\"InterfaceName\":\"eth2\"}");

        activity.findViewById(R.id.bottom_bar_ok_button).performClick();

        until(() -> fragments.findFragmentByTag("tag_dialog") instanceof WarningDialogFragment
                && fragments.findFragmentByTag("tag_dialog").getArguments().getString("DIALOG_TITLE_KEY").equals(activity.getString(R.string.PairingSuccessDialogTitle)));
        Fragment dialog = fragments.findFragmentByTag("tag_dialog");
        assertEquals(activity.getString(R.string.PairingSuccessDialogTitle), dialog.getArguments().getString("DIALOG_TITLE_KEY"));
    }

    /** Runs the main thread until the condition holds, at most 60 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
