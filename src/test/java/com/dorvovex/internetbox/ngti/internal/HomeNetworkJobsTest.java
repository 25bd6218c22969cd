package com.dorvovex.internetbox.ngti.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.dorvovex.internetbox.activities.AdminPasswordChangedTest;
import com.dorvovex.internetbox.activities.Taps;
import com.dorvovex.internetbox.ngti.NHClient;
import com.dorvovex.internetbox.ngti.internal.devicedetails.DeviceDetailsInteractor;
import com.dorvovex.internetbox.ngti.internal.issuemodel.Issue;
import com.dorvovex.internetbox.ngti.internal.issuesloading.IssuesLoadingInteractor;
import com.dorvovex.internetbox.ngti.internal.network.InternetBoxApi;
import com.dorvovex.internetbox.ngti.internal.network.MibsResponseImpl;
import com.dorvovex.internetbox.ngti.internal.network.NHTopologyNode;
import com.dorvovex.internetbox.ngti.internal.network.NetworkUtils;
import com.dorvovex.internetbox.ngti.internal.network.TopologyRequestBody;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse;
import com.dorvovex.internetbox.ngti.internal.network.TopologyResponse.NHTopologyNodeLinkType;
import com.dorvovex.internetbox.ngti.internal.network.core.NHGatewayConnector;
import com.dorvovex.internetbox.ngti.internal.network.core.NetworkModule;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The Internet tab's home-network jobs through the module's own API (its singleton graph, logged in as the
 * admin) against the box stand-in: the device list, the WLAN test and the WLAN-box set-up's configuration
 * check read the box's topology and WLAN settings, and a WLAN box's details look the box up among the paired ones;
 * a request the box refuses once it ended the session is repeated after a new login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeNetworkJobsTest {

    /**
     * The API is fetched again before each test, after the credentials are set.
     */
    private InternetBoxApi api;

    @Before
    public void loginAsAdmin() {
        String password = System.getenv("BOX_ADMIN_PASSWORD");
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", password);
        NHClient.getInstance().updateGatewayCredentials("admin", password);
        // The API is fetched only after the credentials are in place, so its first request can log
        // in.
        api = WlanActivity.singletonComponent.getInternetBoxApi();
    }

    @Test
    public void joinedDevicesAreListedUnderTheirLinkWithTheirAddress() throws Exception {
        // Adds one device on a cable interface, eth2.
        String cable = connectDevice("\"InterfaceName\":\"eth2\"");
        // Adds one device on wl0 with a signal strength, so the two devices show up under
        // different links.
        String wlan = connectDevice("\"InterfaceName\":\"wl0\",\"SignalStrength\":-61");

        TopologyResponse topology = api.getTopology(new TopologyRequestBody()).blockingGet();

        // find throws an AssertionError that lists the nodes if the MAC is missing.
        NHTopologyNode cableNode = find(topology.getAllConnectedDevicesEthernet(), cable);
        assertEquals(NHTopologyNodeLinkType.NHTopologyNodeLinkTypeEthernet, cableNode.getLinkType());
        assertNotNull(cableNode.getIpv4Address());
        NHTopologyNode wlanNode = find(topology.getAllConnectedDevicesWLAN(), wlan);
        assertNotNull(wlanNode.getIpv4Address());
        assertFalse(cableNode.getIpv4Address().equals(wlanNode.getIpv4Address()));
    }

    @Test
    public void theWlanTestFindsThisPhoneOnTheBoxWlan() throws Exception {
        // the WLAN test's way: this phone's address, looked up in the box's topology
        String ip = new NetworkUtils().getIPAddress(true);

        // Looks up the phone by its own IPv4 address, since the true argument to getIPAddress asks
        // for IPv4.
        NHTopologyNode phone = api.getTopology(new TopologyRequestBody()).blockingGet().getNodeForIpAddress(ip);

        assertNotNull("this phone (" + ip + ") in the topology", phone);
        assertEquals(NHTopologyNodeLinkType.NHTopologyNodeLinkTypeWLAN, phone.getLinkType());
    }

    @Test
    public void theWlanBoxSetUpFindsBothBandsActiveAndVisible() {
        // Issues of other types are allowed. The test fails only if a 5 GHz or 2.4 GHz band is
        // inactive or the 5 GHz band is hidden.
        List<Issue> issues = new IssuesLoadingInteractor(api, new Settings()).requestIssues().blockingGet();

        for (Issue issue : issues) {
            assertFalse(issues.toString(), issue.getIssueType() == Issue.IssueType.NOT_ACTIVE_5GHZ
                    || issue.getIssueType() == Issue.IssueType.NOT_ACTIVE_24GHZ
                    || issue.getIssueType() == Issue.IssueType.HIDDEN_5GHZ);
        }
    }

    @Test
    public void bandsAlikeWithNoWepKeyOnEitherMatch() {
        // Both bands get the same SSID, passphrase and WPA2 mode, and neither has a WEP key field.
        String vap = "{\"SSID\":\"Box\",\"Security\":{\"KeyPassPhrase\":\"k\",\"ModeEnabled\":\"WPA2-Personal\"}}";
        String json = "{\"status\":{\"wlanvap\":{\"wl0\":" + vap + ",\"wl1\":" + vap + "}}}";

        // Parses the answer straight from JSON with Gson, with no request to the box, and the two
        // bands must be judged to match.
        assertTrue(new Gson().fromJson(json, MibsResponseImpl.class).configurationsMatch());
    }

    @Test
    public void aWlanBoxThatIsNotPairedIsNotFoundForItsDetails() throws Exception {
        // The box is tagged like a WLAN box, but its SSW state is Discovered rather than Paired.
        String box = connectDevice("\"InterfaceName\":\"eth1\",\"Tags\":\"lan edev mac physical ssw\",\"ProductClass\":\"WL-STW-00\",\"SSW\":{\"State\":\"Discovered\"}");

        // A WLAN box that is not paired yields null when looked up by its MAC.
        assertNull(new DeviceDetailsInteractor(api).getDeviceByMacAddress(box).blockingGet());
    }

    @Test
    public void aRequestRefusedAfterTheBoxEndedTheSessionIsRepeatedOnceLoggedInAgain() throws Exception {
        // the module's client as a release build makes it: without the debug build's body logging, which reads each answer to its end
        NetworkModule module = new NetworkModule();
        NHClient nhClient = NHClient.getInstance();
        OkHttpClient.Builder builder = module.provideOkHttpBuilder(module.provideNHGatewayConnector(nhClient, module.provideDomainProvider(nhClient)));
        // removeIf drops every logging interceptor and leaves the builder's other interceptors in
        // place.
        builder.interceptors().removeIf(HttpLoggingInterceptor.class::isInstance);
        OkHttpClient client = module.provideOkHttpClient(builder);
        // The same request is sent twice, before and after the session ends. Its body has no media
        // type.
        Request lanIp = new Request.Builder().url("http://gateway.example/sysbus/NMC:getLANIP").post(RequestBody.create(null, "{\"parameters\":{}}")).build();
        // The first call opens the admin session, and its response is closed so the connection is
        // freed.
        client.newCall(lanIp).execute().close();

        // the box's password recovery sets the admin password (the same one) and so ends the admin's sessions
        AdminPasswordChangedTest.setAdminPassword(Taps.PASSWORD);

        // A 200 here means the refused request was sent again after a new login.
        // try-with-resources closes the response.
        try (Response response = client.newCall(lanIp).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void aRequestCancelledWhileUnderwayEndsAsCancelled() throws Exception {
        // The list lets the interceptor reach a call that only exists after gateway() returns,
        // because a lambda can capture only effectively final variables.
        List<Call<ResponseBody>> call = new ArrayList<>();
        call.add(gateway(chain -> {
            // The call cancels itself from inside its own interceptor, while it is underway, and
            // the request still goes on.
            call.get(0).cancel();
            return chain.proceed(chain.request());
        }).getLANIP(NO_PARAMETERS));
        try {
            call.get(0).execute();
            // fail() throws an AssertionError, which the IOException catch below does not swallow.
            fail();
        } catch (IOException cancelled) {
            assertTrue(call.get(0).isCanceled());
        }
    }

    @Test
    public void aRequestWhoseConnectionDropsIsRepeatedThoughAnotherOneWasCancelledMeanwhile() throws Exception {
        List<Call<ResponseBody>> calls = new ArrayList<>();
        // Counts the times the interceptor runs. An int array is used because the lambda cannot
        // change a captured local.
        int[] step = {0};
        calls.add(gateway(chain -> {
            switch (++step[0]) {
                case 1: // while the first request is underway, a second one is made and cancelled
                    // clone() makes a new call for the same request. Running it passes through
                    // this interceptor again as step 2, which cancels it, and the IOException from
                    // that is ignored.
                    calls.add(calls.get(0).clone());
                    try {
                        calls.get(1).execute();
                    } catch (IOException cancelled) {
                    }
                    // Throwing here makes the first call fail as if its connection had dropped.
                    throw new IOException("Connection reset"); // and the first one's connection drops
                case 2:
                    calls.get(1).cancel();
            }
            return chain.proceed(chain.request());
        }).getLANIP(NO_PARAMETERS));
        // The repeat is the third pass through the interceptor and proceeds, so 200 shows that
        // cancelling the clone did not stop the first call's retry.
        assertEquals(200, calls.get(0).execute().code());
    }

    interface Gateway {
        /**
         * The path is relative to the base URL that gateway() sets.
         */
        @POST("sysbus/NMC:getLANIP")
        Call<ResponseBody> getLANIP(@Body RequestBody body);
    }

    /**
     * This body is shared by the calls that gateway() builds, and it has no media type.
     */
    private static final RequestBody NO_PARAMETERS = RequestBody.create(null, "{\"parameters\":{}}");

    /** The module's gateway API as it makes it (its calls cancel their retries too), with a step before each request goes out. */
    private static Gateway gateway(Interceptor step) {
        NetworkModule module = new NetworkModule();
        NHClient nhClient = NHClient.getInstance();
        // The connector is built the way NetworkModule builds it and is passed to both the OkHttp
        // and Retrofit builders.
        NHGatewayConnector connector = module.provideNHGatewayConnector(nhClient, module.provideDomainProvider(nhClient));
        // The step is added after the module's own interceptors, so it runs after them on each
        // try.
        OkHttpClient client = module.provideOkHttpBuilder(connector).addInterceptor(step).build();
        return module.provideRetrofitBuilder(client, connector).baseUrl("http://gateway.example/").build().create(Gateway.class);
    }

    private static NHTopologyNode find(List<NHTopologyNode> nodes, String mac) {
        // Compares each node's key with the MAC, ignoring case, and returns the first match.
        for (NHTopologyNode node : nodes) if (mac.equalsIgnoreCase(node.getKey())) return node;
        throw new AssertionError(mac + " not in " + nodes);
    }

    /** A device joins the home network (the stand-in's /stub/device: the box's physical side); its MAC. */
    private static String connectDevice(String more) throws Exception {
        // Makes a random MAC in the 02:00:02 range, which also names the device.
        String mac = String.format("02:00:02:%02X:%02X:%02X", (int) (Math.random() * 256), (int) (Math.random() * 256), (int) (Math.random() * 256));
        HttpURLConnection c = (HttpURLConnection) new URL("http://gateway.example/stub/device").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // The extra fields follow a comma, so `more` must be a non-empty JSON fragment of one
            // or more fields.
            out.write(("{\"PhysAddress\":\"" + mac + "\",\"Name\":\"Device-" + mac + "\"," + more + "}").getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(c.getResponseCode() == 200);
        // The MAC is returned so the caller can find the device in the topology.
        return mac;
    }
}
