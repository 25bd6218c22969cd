package com.dorvovex.internetbox.ngti.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.dorvovex.internetbox.ngti.internal.pairing.WlanBoxPairingTest.until;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.TestInternetBoxApplication;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.NHGatewayType;
import com.dorvovex.internetbox.ngti.NHWLANBoxInfo;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameInteractor;
import com.dorvovex.internetbox.ngti.internal.changename.ChangeNameView;
import com.dorvovex.internetbox.ngti.internal.devicedetails.TopologyNodeViewItem;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Renaming a device of the home network (the change-name screen's interactor over the module's own API from
 * its singleton graph) against the box stand-in; the new name is what the box then reports.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChangeNameTest {

    @Test
    public void aRenamedWlanBoxIsReportedUnderItsNewName() throws Exception {
        String mac = String.format("02:00:01:%02X:%02X:%02X", (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        // The nanoTime suffix keeps the name unique, so the later anyMatch cannot pass on a name
        // left over from an earlier run.
        String name = "Renamed-" + System.nanoTime();
        HttpURLConnection c = (HttpURLConnection) new URL("http://gateway.example/stub/device").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Posts the device with the ssw tag, a WL-STW-00 product class and an SSW state of
            // Paired, so the box counts it as a paired WLAN box. Its name starts out as "old".
            out.write(("{\"PhysAddress\":\"" + mac + "\",\"Name\":\"old\",\"Tags\":\"lan edev mac physical ssw\",\"ProductClass\":\"WL-STW-00\",\"SSW\":{\"State\":\"Paired\"}}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        String password = System.getenv("BOX_ADMIN_PASSWORD");
        // Fails with a hint to the stub's set-up script, so a missing variable is not mistaken for
        // a failed login.
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", password);
        // The credentials are set before both the rename and the read-back.
        NHClient.getInstance().updateGatewayCredentials("admin", password);

        // blockingGet waits until the rename has finished, so the read below sees the new name.
        new ChangeNameInteractor(WlanActivity.singletonComponent.getInternetBoxApi()).setDeviceName(mac, name).blockingGet();

        // Reads the name back through NHClient's WLAN-box check, which is a different path from
        // the one that did the rename. The test passes if any reported box carries the new name.
        List<NHWLANBoxInfo> boxes = NHClient.getInstance().checkWLANBoxInfo().blockingGet();
        assertTrue(name + " in " + boxes, boxes.stream().anyMatch(b -> b.getName().equals(name)));
    }

    @Test
    @Config(application = TestInternetBoxApplication.class)
    public void aValidNameAfterATooLongOneLeavesNoWarningShown() throws Exception {
        String password = System.getenv("BOX_ADMIN_PASSWORD");
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", password);
        NHClient.getInstance().updateGatewayCredentials("admin", password);
        // Takes the first WLAN device in the topology. get(0) throws if the box lists no WLAN
        // devices.
        NHTopologyNode node = WlanActivity.singletonComponent.getInternetBoxApi().getTopology(new TopologyRequestBody()).blockingGet().getAllConnectedDevicesWLAN().get(0);
        // setup() takes the activity through create, start and resume, so a fragment can be put
        // into R.id.parent.
        WlanActivity activity = Robolectric.buildActivity(WlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), WlanActivity.class)).setup().get();
        // commitNow attaches the fragment at once, so findViewById on the next line finds its
        // field.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.parent, ChangeNameView.newInstance(new TopologyNodeViewItem(node, "Device"), "Rename")).commitNow();
        EditText field = activity.findViewById(R.id.change_name_text);
        // Waits until the screen has filled the field with the node's name, so the text set below
        // is not replaced by that fill.
        until(() -> field.getText().length() > 0);

        // This name is 42 characters long, and the warning note must be shown for it.
        field.setText("A-name-far-too-long-for-the-box-0123456789");
        assertTrue("the warning shows", activity.findViewById(R.id.change_name_note_text).isShown());
        // The check that follows comes straight after setText, with no wait, so the warning has to
        // be hidden by the text change itself.
        field.setText("Valid");

        assertFalse("the warning is gone", activity.findViewById(R.id.change_name_note_text).isShown());
    }

    @Test
    @Config(application = TestInternetBoxApplication.class)
    public void aOneCharacterNameIsTakenOnABoxThatAcceptsSpecialCharacters() throws Exception {
        // Uses the 02:00:02 range, with three random bytes as before.
        String mac = String.format("02:00:02:%02X:%02X:%02X", (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        HttpURLConnection c = (HttpURLConnection) new URL("http://gateway.example/stub/device").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Posts the device on interface wl0 with no ssw tags, so it is listed among the WLAN
            // devices as an ordinary client.
            out.write(("{\"PhysAddress\":\"" + mac + "\",\"Name\":\"old\",\"InterfaceName\":\"wl0\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        String password = System.getenv("BOX_ADMIN_PASSWORD");
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", password);
        NHClient.getInstance().updateGatewayCredentials("admin", password);
        // Sets the gateway type and firmware before the screen opens. With these settings, the
        // one-character name below must be taken without a warning.
        NHClient.getInstance().updateGatewayInfo(NHGatewayType.NHGatewayTypeInternetBox3, "11.02.00");
        InternetBoxApi api = WlanActivity.singletonComponent.getInternetBoxApi();
        // Compares MACs ignoring case, whatever case the topology uses. get() throws if the posted
        // device is missing.
        NHTopologyNode node = api.getTopology(new TopologyRequestBody()).blockingGet().getAllConnectedDevicesWLAN().stream()
                .filter(n -> mac.equalsIgnoreCase(n.getMacAddress())).findFirst().get();
        // Keeps the item so the test can watch its name change once the save is done.
        TopologyNodeViewItem item = new TopologyNodeViewItem(node, "Device");
        WlanActivity activity = Robolectric.buildActivity(WlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), WlanActivity.class)).setup().get();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.parent, ChangeNameView.newInstance(item, "Rename")).commitNow();
        EditText field = activity.findViewById(R.id.change_name_text);
        until(() -> field.getText().length() > 0);

        field.setText("a");
        // Tapping the toolbar's right button saves the name.
        activity.findViewById(R.id.button_right_toolbar).performClick();

        // An empty note text means no warning was set for "a".
        assertEquals("no warning", "", ((TextView) activity.findViewById(R.id.change_name_note_text)).getText().toString());
        // Polls until the view item carries the new name. The topology is then read again to check
        // that the box itself stored "a".
        until(() -> item.getNodeName().equals("a"));
        assertTrue("the box reports \"a\"", api.getTopology(new TopologyRequestBody()).blockingGet().getAllConnectedDevicesWLAN().stream()
                .anyMatch(n -> mac.equalsIgnoreCase(n.getMacAddress()) && n.getName().equals("a")));
    }
}
