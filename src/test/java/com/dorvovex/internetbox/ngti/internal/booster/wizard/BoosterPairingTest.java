package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.WlanActivity;
import com.dorvovex.internetbox.ngti.internal.dialog.WarningDialogFragment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The booster installation's last step, pairing over cable (the module's screen in its own activity, logged
 * in as the admin): once the booster is connected to the box stand-in, the pairing's progress runs out and
 * the success dialog shows.
 */
@RunWith(RobolectricTestRunner.class)
public class BoosterPairingTest {

    @Test
    public void pairingEndsInSuccessOnceTheBoosterIsConnected() throws Exception {
        String password = System.getenv("BOX_ADMIN_PASSWORD");
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", password);
        NHClient.getInstance().updateGatewayCredentials("admin", password);
        Intent booster = new Intent(RuntimeEnvironment.getApplication(), WlanActivity.class).putExtra("booster", true);
        WlanActivity activity = Robolectric.buildActivity(WlanActivity.class, booster).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        until(() -> !fragments.findFragmentById(R.id.parent).getChildFragmentManager().getFragments().isEmpty());
        // the wizard's last step, after the booster is cabled and switched on
        fragments.beginTransaction().replace(R.id.parent, new BoosterCableConnView()).commitNow();
        String mac = String.format("02:00:03:%02X:%02X:%02X", (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        connect(mac, true);
        try {
            activity.findViewById(R.id.bottom_bar_ok_button).performClick();

            until(() -> fragments.findFragmentByTag("tag_dialog") instanceof WarningDialogFragment
                    && activity.getString(R.string.PairingSuccessDialogTitle).equals(fragments.findFragmentByTag("tag_dialog").getArguments().getString("DIALOG_TITLE_KEY")));
            Fragment dialog = fragments.findFragmentByTag("tag_dialog");
            assertEquals(activity.getString(R.string.PairingSuccessDialogTitle), dialog.getArguments().getString("DIALOG_TITLE_KEY"));
        } finally {
            connect(mac, false);
        }
    }

    /** The booster is connected to the box's cable port, or leaves (the stand-in's /stub/device). */
    private static void connect(String mac, boolean active) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://gateway.example/stub/device").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"PhysAddress\":\"" + mac + "\",\"Name\":\"Booster\",\"Tags\":\"lan edev mac physical netwwan\","
                    + "\"InterfaceName\":\"eth3\",\"Active\":" + active + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    /** Runs the main thread until the condition holds, at most 60 s. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
