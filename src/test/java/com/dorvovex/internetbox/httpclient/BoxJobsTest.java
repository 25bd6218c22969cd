/*
 * Exercises the app's API helper against the box at internetbox.home. Before each test it logs in
 * through SettingsLauncher twice, first with a wrong password and then with the admin password
 * from BOX_ADMIN_PASSWORD, checking that the admin flag switches on only the second time. Each
 * test changes the box's state and reads it back, with random MACs, names and numbers keeping runs
 * apart. The helpers turn Rx Singles and Completables into blocking results by idling the main
 * looper in until, and stand posts events of the box's physical side to its /stub/ endpoints.
 */
package com.dorvovex.internetbox.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.http.requests.DetailsType;
import com.dorvovex.internetbox.http.requests.WifiType;
import com.dorvovex.internetbox.listeners.LoginResponseListener;
import com.dorvovex.internetbox.model.Call;
import com.dorvovex.internetbox.model.Contact;
import com.dorvovex.internetbox.model.DeviceInfo;
import com.dorvovex.internetbox.model.EthernetDevice;
import com.dorvovex.internetbox.model.GuestWLANTimer;
import com.dorvovex.internetbox.model.ScheduleDay;
import com.dorvovex.internetbox.model.ScheduleWeekEntry;
import com.dorvovex.internetbox.model.SurfTimeEntry;
import com.dorvovex.internetbox.model.WLANScheduleState;
import com.dorvovex.internetbox.model.WLANSettings;
import com.dorvovex.internetbox.utils.IBAppHolder;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The box's jobs through the app's own API helper, against the box stand-in (stubs/box, on
 * internetbox.home; its admin password in BOX_ADMIN_PASSWORD): logged in as the app logs in
 * (SettingsLauncher), each job reads, changes and reads back the box's state.
 */
@RunWith(RobolectricTestRunner.class)
public class BoxJobsTest {

    /**
     * Read once from the environment and null when the variable is unset, which loginAsAdmin turns
     * into a failing assertion that names the variable.
     */
    private static final String PASSWORD = System.getenv("BOX_ADMIN_PASSWORD");

    @Before
    public void loginAsAdmin() {
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", PASSWORD);
        // a wrong password first, while the app holds none of its own to log in with
        assertEquals("wrong password", login("not the admin password"));
        assertFalse(IBAppHolder.getApp().isAuthorizedAsAdmin());
        assertEquals("logged in", login(PASSWORD));
        assertTrue(IBAppHolder.getApp().isAuthorizedAsAdmin());
    }

    @Test
    public void wlanSwitchAndNameAreReadBack() {
        // The second argument switches wl0 off and then on, and each state is read back through
        // getWlanStatus.
        await(NPClientRetrofitAPIHelper.toggleWLAN(false, false));
        assertFalse(await(NPClientRetrofitAPIHelper.getWlanStatus("wl0")).isActive());
        await(NPClientRetrofitAPIHelper.toggleWLAN(false, true));
        assertTrue(await(NPClientRetrofitAPIHelper.getWlanStatus("wl0")).isActive());

        // The settings are built from three reads: the Wi-Fi state's data and the LAN details for
        // each band, fetched once per band.
        WLANSettings settings = WLANSettings.create2GhzAnd5Ghz(await(NPClientRetrofitAPIHelper.getWifiState()).wifiData(),
                await(NPClientRetrofitAPIHelper.getWifiDetails(DetailsType.LAN)).getWifiDetails(WifiType.SPEED_2_GHZ),
                await(NPClientRetrofitAPIHelper.getWifiDetails(DetailsType.LAN)).getWifiDetails(WifiType.SPEED_5_GHZ));
        // unique() gives six random characters for the new SSID, and the old one is kept so it can
        // be written back afterwards.
        String ssid = "Home-" + unique(), was = settings.getFrequency2GHz().getSSID();
        settings.getFrequency2GHz().setSSID(ssid);
        await(NPClientRetrofitAPIHelper.setWifiSettings(WifiType.SPEED_2_GHZ, settings));
        assertEquals(ssid, await(NPClientRetrofitAPIHelper.getWifiDetails(DetailsType.LAN)).getWifiDetails(WifiType.SPEED_2_GHZ).getSSID());
        // the box's own name back: the test classes that come after, in whatever order, share the box stand-in (WLANDetailsActivityTest and
        // ValidatingEditTextDialogTest look for it, OptimiseWLANActivityTest gives both bands the 2.4 GHz band's)
        settings.getFrequency2GHz().setSSID(was);
        await(NPClientRetrofitAPIHelper.setWifiSettings(WifiType.SPEED_2_GHZ, settings));
    }

    @Test
    public void guestWlanTimerSwitchesItOnAndTheToggleOff() {
        // ACTIVE_6_H turns on wlguest2. The remaining timer is checked in seconds: it must be
        // above 18000 and at most 21600, which allows for the time already elapsed.
        await(NPClientRetrofitAPIHelper.setGuestWLANTimer(GuestWLANTimer.ACTIVE_6_H));
        assertTrue(await(NPClientRetrofitAPIHelper.getWlanStatus("wlguest2")).isActive());
        long left = await(NPClientRetrofitAPIHelper.getGuestWLANTimer()).getStatus();
        assertTrue(left > 5 * 3600 && left <= 6 * 3600);

        // Switching the guest WLAN off must also clear its timer to 0.
        await(NPClientRetrofitAPIHelper.toggleGuestWLAN(false));
        assertFalse(await(NPClientRetrofitAPIHelper.getWlanStatus("wlguest2")).isActive());
        assertEquals(0, await(NPClientRetrofitAPIHelper.getGuestWLANTimer()).getStatus());
    }

    @Test
    public void wlanAndParentalControlSchedulesAreReadBack() {
        // Starts from a fresh week entry with the scheduler enabled. The first 14 Tuesday slots
        // are set to the inverse of slot 0, so if slot 0 was false, slots 0 to 13 become true. The
        // clone keeps the state's own array unchanged until setScheduleForDay.
        WLANScheduleState schedule = new WLANScheduleState(new ScheduleWeekEntry());
        schedule.setSchedulerEnabled(true);
        boolean[] tuesday = schedule.getScheduleForDay(ScheduleDay.TUESDAY).clone();
        Arrays.fill(tuesday, 0, 14, !tuesday[0]);
        schedule.setScheduleForDay(ScheduleDay.TUESDAY, tuesday);

        // The same schedule is sent for wl0 and then for a random device MAC under parental
        // control. Each is read back from the map under "wl0" or under that MAC.
        await(NPClientRetrofitAPIHelper.setWLANSchedule(schedule));
        WLANScheduleState wlan = await(NPClientRetrofitAPIHelper.getWlanControlSchedule()).toWLANScheduleStates().get("wl0");
        assertTrue(wlan.isSchedulerEnabled());
        assertTrue(Arrays.equals(tuesday, wlan.getScheduleForDay(ScheduleDay.TUESDAY)));

        String mac = mac();
        await(NPClientRetrofitAPIHelper.setParentalControlSchedule(mac, schedule));
        WLANScheduleState device = await(NPClientRetrofitAPIHelper.getParentalControlSchedule()).toWLANScheduleStates().get(mac);
        assertTrue(Arrays.equals(tuesday, device.getScheduleForDay(ScheduleDay.TUESDAY)));
    }

    @Test
    public void surfTimeOfANewDeviceIsSavedAndReadBack() {
        // A fresh random MAC means the box holds no limit for this device yet. The id lookup, read
        // and save follow the order the time limit screen uses.
        String mac = mac();
        // the time limit screen's way: find the device's surf time, read it, save it
        String id = await(NPClientRetrofitAPIHelper.getParentalControlSurfTimeId(mac)).getId(mac);
        SurfTimeEntry entry = await(NPClientRetrofitAPIHelper.getParentalControlSurfTime(id)).toSurfTimeEntry();
        entry.setId(id);
        entry.setKey(mac);
        // One hour thirty is read back as 90 minutes, and Monday, which is left untouched, must
        // still read as a full day.
        entry.setAllowedTimeForDay(ScheduleDay.FRIDAY, new SurfTimeEntry.TimeForm(1, 30));
        await(NPClientRetrofitAPIHelper.setParentalControlAllowedSurfTime(entry, true));

        String found = await(NPClientRetrofitAPIHelper.getParentalControlSurfTimeId(mac)).getId(mac);
        SurfTimeEntry read = await(NPClientRetrofitAPIHelper.getParentalControlSurfTime(found)).toSurfTimeEntry();
        assertEquals(90, read.getAllowedTimeForDay(ScheduleDay.FRIDAY).getTimeInMinutes());
        assertTrue(read.getAllowedTimeForDay(ScheduleDay.MONDAY).isFullDay());
    }

    @Test
    public void aCallIsListedMarkedViewedAndRemoved() {
        // The random suffix, up to seven digits, keeps this call apart from the others in the
        // box's list.
        String number = "+4179" + (int) (Math.random() * 1e7);
        // The call is posted as coming in on the box's side, and it is listed as not yet viewed.
        stand("call", "{\"remoteNumber\":\"" + number + "\"}");
        Call call = findCall(number);
        assertFalse(call.isViewed());

        call.setViewed(true);
        await(NPClientRetrofitAPIHelper.setViewedCallList(call));
        assertTrue(findCall(number).isViewed());

        // After removal, findCallOrNull is used rather than findCall, since findCall would fail
        // its own assertion when the call is gone.
        await(NPClientRetrofitAPIHelper.removeCall(call));
        assertEquals(null, findCallOrNull(number));
    }

    @Test
    public void aContactIsAddedRenamedAndRemoved() {
        String name = "Anna " + unique();
        // A new contact has no id, so the one the box assigns is found by the contact's name.
        await(NPClientRetrofitAPIHelper.addContact(new Contact(null, name)));
        Contact added = findContact(name);
        assertNotNull(added);

        String renamed = "Berta " + unique();
        Contact edited = new Contact(added.getId(), renamed);
        await(NPClientRetrofitAPIHelper.editContact(edited));
        // The rename is checked by fetching the contact by its id and reading its formatted name.
        assertEquals(renamed, await(NPClientRetrofitAPIHelper.getContact(added.getId())).getContact().getFormattedName());

        await(NPClientRetrofitAPIHelper.removeContact(added.getId()));
        assertEquals(null, findContact(renamed));
    }

    @Test
    public void passwordRecoverySetsThePasswordOnceTheBoxButtonIsPressed() {
        // Retrying recovery puts the box into recovery, during which a plain setPassword must
        // fail. The test subscribes to the button-pressed completable and lets 1.5 s pass before
        // posting the button press. It then waits for the completable to complete. Setting the
        // password through the recovery client must store it in the app, end recovery and allow a
        // normal login again.
        InternetBoxPasswordClient recovery = IBAppHolder.getSettingsController().getInternetBoxPasswordClient();
        await(recovery.retryPasswordRecovery());
        assertTrue(await(NPClientRetrofitAPIHelper.getPasswordRecoveryStatus()).isPasswordRecoveryProcessing());
        assertNotNull(error(NPClientRetrofitAPIHelper.setPassword(PASSWORD)));

        TestObserver<Void> button = recovery.getButtonPressed().test();
        long channelOpen = System.currentTimeMillis() + 1500;
        until(() -> System.currentTimeMillis() > channelOpen);
        stand("button", "{\"allowed\":true}");
        until(button::isTerminated);
        button.assertComplete();

        await(recovery.setPassword(PASSWORD));
        assertEquals(PASSWORD, IBAppHolder.getApp().getAdminPassword());
        assertFalse(await(NPClientRetrofitAPIHelper.getPasswordRecoveryStatus()).isPasswordRecoveryProcessing());
        assertEquals("logged in", login(PASSWORD));
    }

    @Test
    public void mobileTetheringIsSwitchedAndReadBack() {
        // Tethering is switched on and then off, and each state is read back from the WWAN status.
        await(NPClientRetrofitAPIHelper.setEnableTethering(true));
        assertTrue(await(NPClientRetrofitAPIHelper.getWWAN()).getStatus().isTetheringEnabled());
        await(NPClientRetrofitAPIHelper.setEnableTethering(false));
        assertFalse(await(NPClientRetrofitAPIHelper.getWWAN()).getStatus().isTetheringEnabled());
    }

    @Test
    public void aConnectedDeviceIsListedAndRenamed() {
        // A device with a random MAC joins named "laptop" and is then renamed with the type
        // "Computer". findDevice matches the MAC ignoring case.
        String mac = mac();
        stand("device", "{\"PhysAddress\":\"" + mac + "\",\"Name\":\"laptop\"}");
        assertEquals("laptop", findDevice(mac).getName());

        String name = "Laptop " + unique();
        await(NPClientRetrofitAPIHelper.getEditDevice(mac, name, "Computer"));
        assertEquals(name, findDevice(mac).getName());
    }

    @Test
    public void theBoxDetailsShowItsSerialAndBothFirmwares() {
        // the Internet-Box details' diagnostic information (FullDetailsListInteractor zips these three)
        assertNotNull(await(NPClientRetrofitAPIHelper.getDeviceInfo()).body().getSerialNumber());
        // Each of the three reads must return a non-null value: the serial number, the DECT status
        // and the AP version.
        assertNotNull(await(NPClientRetrofitAPIHelper.getDECTVersion()).getStatus());
        assertNotNull(await(NPClientRetrofitAPIHelper.getAPVersion()).getAPVersion());
    }

    @Test
    public void theSpeedTestsAndTheirPortsComeFromTheBoxServiceInfo() {
        // Clearing the provider first means the wait below sees only the result of this
        // checkNetwork, not a value left from before. The ports are compared as strings.
        IBAppHolder.getApp().setInternetProvider(null);
        IBAppHolder.getApp().checkNetwork();
        until(() -> IBAppHolder.getApp().getInternetProvider() != null);

        DeviceInfo box = IBAppHolder.getApp().getInternetProvider();
        assertTrue(box.isSpeedTestWanTestEnabled() && box.isSpeedTestLanTestEnabled());
        assertEquals("57337", box.getSpeedTestWanTestPort());
        assertEquals("7000", box.getSpeedTestLanTestPort());
    }

    // ------------------------------------------------------------------ helpers

    private String login(String password) {
        // The one-element array lets the anonymous listener record which callback fired. until
        // then idles the main looper until one has. The four callbacks map to "logged in",
        // "failed", "wrong password" or the result code's name.
        String[] outcome = {null};
        SettingsLauncher.getInstance(new Handler(Looper.getMainLooper())).login(password, new LoginResponseListener.LoginResponseInterface() {
            @Override public void proceedWithMode() { outcome[0] = "logged in"; }
            @Override public void loginFailed() { outcome[0] = "failed"; }
            @Override public void loginFailedWithNotCorrectPassword() { outcome[0] = "wrong password"; }
            @Override public void sendResultCode(SettingsLauncher.ResultCode code) { outcome[0] = code.name(); }
        });
        until(() -> outcome[0] != null);
        return outcome[0];
    }

    /**
     * Fails with the number as its message when no call matches.
     */
    private Call findCall(String number) {
        Call call = findCallOrNull(number);
        assertNotNull(number, call);
        return call;
    }

    private Call findCallOrNull(String number) {
        // Scans the whole call list and returns the first call whose remote number matches
        // exactly.
        for (Call call : await(NPClientRetrofitAPIHelper.getCalls())) if (number.equals(call.getRemoteNumber())) return call;
        return null;
    }

    private Contact findContact(String name) {
        List<Contact> contacts = await(NPClientRetrofitAPIHelper.getAllAccounts()).getContactList();
        // Matches on the formatted name and returns the first contact found, or null.
        for (Contact contact : contacts) if (name.equals(contact.getFormattedName())) return contact;
        return null;
    }

    private EthernetDevice findDevice(String mac) {
        for (EthernetDevice device : await(NPClientRetrofitAPIHelper.getLanDevices()).getAllDevices())
            if (mac.equalsIgnoreCase(device.getKey())) return device;
        // Throws instead of returning null, so a missing device fails with its MAC in the message.
        throw new AssertionError("no device " + mac);
    }

    private static String unique() {
        return UUID.randomUUID().toString().substring(0, 6);
    }

    private static String mac() {
        // Takes ten uppercased hex characters from a UUID and prefixes "02" to make twelve. The
        // regex inserts a colon after each pair except the last, so "02A1B2C3D4E5" becomes
        // "02:A1:B2:C3:D4:E5". A first octet of 02 marks a locally administered unicast address.
        String hex = UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase();
        return ("02" + hex).replaceAll("(..)(?!$)", "$1:");
    }

    /** The box's physical side (a call coming in, a device joining, its button), through the stand-in. */
    private static void stand(String what, String json) {
        // Posts the JSON to /stub/ followed by the given name. A non-success response fails with
        // the response body as its message, and an IOException becomes an AssertionError so
        // callers need not declare it.
        Request request = new Request.Builder().url("http://internetbox.home/stub/" + what)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string(), response.isSuccessful());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Subscribes through test() and idles the main looper until the Single terminates. It fails on
     * any error and returns the first value emitted.
     */
    private static <T> T await(Single<T> single) {
        TestObserver<T> observer = single.test();
        until(observer::isTerminated);
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private static void await(Completable completable) {
        // Expects no error, using error(), which returns the first error or null.
        assertEquals(null, error(completable));
    }

    private static Throwable error(Completable completable) {
        TestObserver<Void> observer = completable.test();
        until(observer::isTerminated);
        // Returns the first error when the Completable fails and null when it completes, so
        // callers can assert either outcome.
        return observer.errorCount() == 0 ? null : observer.errors().get(0);
    }

    /** Runs the main thread (where the API helper delivers) until the condition holds, at most 60 s (a loaded machine answers later). */
    private static void until(BooleanSupplier done) {
        // Each round idles the main looper and then sleeps 20 ms, so the 60 s deadline allows
        // about 3000 rounds. The final check runs the condition once more, so a condition met at
        // the last moment still passes.
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
