package com.dorvovex.internetbox.ngti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home-network module's client as the app's HomeBoxController uses it (credentials of the paired box,
 * then the WLAN-box status the Live and Internet tabs refresh), through its own Dagger graph, Retrofit API
 * and login against the box stand-in at http://gateway.example/ (stubs/box). The app's Application is not
 * needed by this client, so a plain one hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NHClientTest {

    @Test
    public void aPairedWlanBoxIsReportedWithItsName() throws Exception {
        String name = "WLAN-Box-" + System.nanoTime();
        connectDevice(mac(), name, "lan edev mac physical ssw", "\"ProductClass\":\"WL-STW-00\",\"SSW\":{\"State\":\"Paired\"}");
        connectDevice(mac(), "Phone-" + System.nanoTime(), "lan edev mac physical", "\"ProductClass\":\"\"");
        NHClient client = NHClient.getInstance();
        client.updateGatewayCredentials("admin", adminPassword());

        List<NHWLANBoxInfo> boxes = client.checkWLANBoxInfo().blockingGet();

        NHWLANBoxInfo box = boxes.stream().filter(b -> b.getName().equals(name)).findFirst().orElse(null);
        assertNotNull(name + " in " + boxes, box);
        assertEquals(NHWLANBoxInfo.NHWLANBoxLinkQuality.NHWLANBoxLinkQualityGood, box.getLinkQuality());
        assertTrue("only WLAN boxes: " + boxes, boxes.stream().noneMatch(b -> b.getName().startsWith("Phone-")));
    }

    @Test
    public void aBoxWithoutBoosterReportsItNotProvisioned() throws Exception {
        NHClient client = NHClient.getInstance();
        client.updateGatewayCredentials("admin", adminPassword());

        assertEquals(NHBoosterStatus.NHBoosterStatusNotProvisioned, client.checkBoosterStatus().blockingGet());
    }

    @Test
    public void aBoosterJoinedByCableBondsItsMobileLinkWhileItIsConnected() throws Exception {
        NHClient client = NHClient.getInstance();
        client.updateGatewayCredentials("admin", adminPassword());
        String booster = mac(), name = "Booster-" + System.nanoTime(), tags = "lan edev mac physical netwwan";
        connectDevice(booster, name, tags, "\"InterfaceName\":\"eth3\"");
        try {
            // what the booster pairing waits for (present and active) and the Live tab then shows
            assertEquals(NHBoosterStatus.NHBoosterStatusGoodConnection, client.checkBoosterStatus().blockingGet());
        } finally {
            connectDevice(booster, name, tags, "\"Active\":false");
        }
        assertEquals(NHBoosterStatus.NHBoosterStatusNotProvisioned, client.checkBoosterStatus().blockingGet());
    }

    @Test
    public void aWrongPasswordFailsAndTheCorrectedOneLogsInAnew() throws Exception {
        NHClient client = NHClient.getInstance();
        client.updateGatewayCredentials("admin", "not the admin password");
        try {
            client.checkWLANBoxInfo().blockingGet();
            fail("answered without a session");
        } catch (RuntimeException expected) {
        }

        client.updateGatewayCredentials("admin", adminPassword());
        assertNotNull(client.checkWLANBoxInfo().blockingGet());
    }

    private static String adminPassword() {
        String password = System.getenv("BOX_ADMIN_PASSWORD");
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", password);
        return password;
    }

    private static String mac() {
        return String.format("02:00:00:%02X:%02X:%02X", (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
    }

    /** A device joins the home network, or changes there (the stand-in's /stub/device: the box's physical side). */
    private static void connectDevice(String mac, String name, String tags, String more) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://gateway.example/stub/device").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"PhysAddress\":\"" + mac + "\",\"Name\":\"" + name + "\",\"Tags\":\"" + tags + "\"," + more + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
