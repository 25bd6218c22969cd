package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.controller.settings.NPObserveController;
import com.dorvovex.internetbox.http.responses.NPEventsObserveResponse;

import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The Live tab's WLAN cards follow the box (stubs/box/up.sh): its WLAN on, then its guest WLAN switched on at the box.
 * A refused event channel is asked for again a second later.
 */
@RunWith(RobolectricTestRunner.class)
// a screen tall enough for the Live tab's cards below its camera's
@Config(qualifiers = "h1600dp")
// the refused channel's case first: the app pairs once a process, and its guest WLAN subscriber then holds the channel
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WlanCardsTest {

    private final Screens screens = new Screens();

    @Test
    public void theLiveTabShowsTheWlanCardAndTheGuestCardOnceTheBoxSwitchesItsGuestWlanOn() throws Exception {
        Activity main = Taps.pair(screens);
        main.findViewById(R.id.action_favorite).performClick();
        screens.follow(s -> Taps.shows(s, s.getString(R.string.WLANOn)));
        assertTrue(Taps.shows(main, main.getString(R.string.WLANOn)));

        guestWlanOnAtTheBox();
        screens.follow(s -> Taps.shows(s, s.getString(R.string.GuestWifiOn)));
        assertTrue(Taps.shows(main, main.getString(R.string.GuestWifiOn)));
    }

    /** A refused event channel (the app not signed in to the box) is asked for again a second later, not at once. */
    @Test
    public void aRefusedEventChannelIsAskedForAgainASecondLater() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // each of the channel's requests is a SingleFlatMapCompletable (NPObserveController.observeEvents)
        RxJavaPlugins.setOnCompletableAssembly(c -> {
            if (c instanceof SingleFlatMapCompletable) asked.incrementAndGet();
            return c;
        });
        DisposableObserver<NPEventsObserveResponse.Event> subscriber = new DisposableObserver<NPEventsObserveResponse.Event>() {
            @Override public void onNext(NPEventsObserveResponse.Event event) { }
            @Override public void onError(Throwable e) { }
            @Override public void onComplete() { }
        };
        NPObserveController.getInstance().subscribeToEvents(subscriber, NPObserveController.NPEvent.GUEST_WLAN);
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        NPObserveController.getInstance().unsubscribeToEvents(subscriber, NPObserveController.NPEvent.GUEST_WLAN);
        RxJavaPlugins.setOnCompletableAssembly(null);

        assertTrue(asked + " requests in 3 seconds", asked.get() >= 1 && asked.get() <= 6);
    }

    /** The box's admin, signed in on the box itself, switches its guest WLAN on. */
    private static void guestWlanOnAtTheBox() throws Exception {
        HttpURLConnection login = post("{\"service\":\"sah.Device.Information\",\"method\":\"createContext\",\"parameters\":"
                + "{\"applicationName\":\"webui\",\"username\":\"admin\",\"password\":\"" + Taps.PASSWORD + "\"}}", null, null);
        String reply;
        try (InputStream in = login.getInputStream()) {
            reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher context = Pattern.compile("\"contextID\":\"([^\"]+)\"").matcher(reply);
        assertTrue(reply, context.find());
        HttpURLConnection set = post("{\"service\":\"NMC.Guest\",\"method\":\"set\",\"parameters\":{\"Enable\":true}}",
                context.group(1), login.getHeaderField("Set-Cookie").split(";")[0]);
        assertEquals(200, set.getResponseCode());
    }

    private static HttpURLConnection post(String json, String context, String cookie) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://internetbox.home/ws").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (context != null) {
            c.setRequestProperty("X-Context", context);
            c.setRequestProperty("Cookie", cookie);
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return c;
    }
}
