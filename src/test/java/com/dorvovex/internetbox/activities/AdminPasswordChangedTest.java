package com.dorvovex.internetbox.activities;

import static com.dorvovex.internetbox.activities.Taps.PASSWORD;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;

import com.dorvovex.internetbox.controller.settings.SettingsLauncher;
import com.dorvovex.internetbox.http.responses.InternetBoxDeviceLocalResponse;
import com.dorvovex.internetbox.httpclient.NPClientRetrofitAPIHelper;
import com.dorvovex.internetbox.utils.IBAppHolder;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The box's admin password changed behind the app while it holds an admin session (the box stand-in,
 * stubs/box/up.sh, ends that session): the next box request is refused (401), the app logs in again as its
 * own box user and repeats it. The box gets its own password back (BOX_ADMIN_PASSWORD) for the other tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AdminPasswordChangedTest {

    private final Screens screens = new Screens();

    @Test
    public void aBoxRequestAfterTheAdminPasswordChangedIsRepeatedOnceLoggedInAgain() throws Exception {
        Taps.pair(screens);
        boolean[] admin = {false};
        SettingsLauncher.getInstance(new Handler(Looper.getMainLooper())).login(PASSWORD, () -> admin[0] = true);
        screens.follow(s -> admin[0]);
        assertTrue(IBAppHolder.getApp().isAuthorizedAsAdmin());

        setAdminPassword("Changed-" + PASSWORD);
        try {
            // what the WLAN settings row asks first
            TestObserver<InternetBoxDeviceLocalResponse> ip = NPClientRetrofitAPIHelper.getInternetBoxDeviceLocalIP().test();
            screens.follow(s -> ip.isTerminated());
            ip.assertNoErrors();
            assertNotNull(ip.values().get(0).getData());
        } finally {
            setAdminPassword(PASSWORD);
        }
    }

    /** As the box's password recovery sets it: started, the box's button pressed, the new password. */
    public static void setAdminPassword(String password) throws Exception {
        Screens.stand("http://internetbox.home/ws", "{\"service\":\"PasswordRecovery\",\"method\":\"start\",\"parameters\":{}}");
        Screens.stand("http://internetbox.home/stub/button", "{\"allowed\":true}");
        Screens.stand("http://internetbox.home/ws", "{\"service\":\"PasswordRecovery\",\"method\":\"setPassword\",\"parameters\":{\"password\":\"" + password + "\"}}");
    }
}
