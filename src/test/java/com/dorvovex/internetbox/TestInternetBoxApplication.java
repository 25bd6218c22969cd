package com.dorvovex.internetbox;

import android.content.ComponentName;
import android.provider.Settings;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.dorvovex.internetbox.http.InternetConnectionController;
import com.dorvovex.internetbox.controller.navigation.NavigationController;
import com.dorvovex.internetbox.services.MediaPlayerService;
import com.dorvovex.internetbox.services.MediaPlayerServiceConnector;
import com.google.firebase.FirebaseApp;
import com.squareup.picasso.PicassoProvider;
import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;
import com.weldenor.commonutilityandroid.log.Log;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import stubs.media.DeviceMedia;

import java.lang.reflect.Field;

/**
 * The Application Robolectric starts in place of the manifest's InternetBoxApplication (its Test* naming
 * rule), doing first what a device does before an app's Application starts:
 * - a new process: Robolectric starts each test's Application in the same JVM, so the singletons the app
 *   sets up once per process (its preferences, navigation, network watch, Koin, WorkManager, the media player
 *   service it is bound to) are cleared first;
 * - the Android ID the device has (the app names its box user by it; Robolectric's is empty);
 * - the manifest's content providers, which Robolectric does not start: FirebaseInitProvider (the default
 *   FirebaseApp), WorkManager's initializer and PicassoProvider (Picasso.get()'s context);
 * - the phone's media store and decoder, and its shared storage mounted (stubs/robolectric: DeviceMedia): a
 *   media player plays what it is given (Robolectric's refuses any source it was told nothing of), a file's
 *   duration read from its header, any other source an hour long: Robolectric's player doubles its pending
 *   events each time a looping source comes round, and a ringtone loops as long as a call rings;
 * - the certificate the phone trusts: the app server stand-in's, for its TLS side (stubs/appserver/up.sh's
 *   APP_SERVER_TLS_STORE), as one the user installed (no other host here speaks TLS);
 * - the system's part in binding the app's media player service, which Robolectric leaves out (a binding
 *   gets no service): the service is created and its binder handed to the app's bindings.
 * The app's debug log (on by default in this dev build) ends the process on any uncaught exception; here
 * the process is the test JVM, and Play services' handler thread outlives each test (Robolectric resets
 * the package manager under it), so the log is switched off after the start as its debug setting does.
 */
public class TestInternetBoxApplication extends InternetBoxApplication {

    @Override
    public void onCreate() {
        try {
            Field preferences = BaseDataManager.class.getDeclaredField("instance");
            preferences.setAccessible(true);
            preferences.set(null, null);
            for (Class<?> singleton : new Class<?>[]{NavigationController.class, InternetConnectionController.class}) {
                Field instance = singleton.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Field player = MediaPlayerServiceConnector.class.getDeclaredField("mediaPlayerService");
            player.setAccessible(true);
            player.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        GlobalContext.stop();
        WorkManagerImpl.setDelegate(null);
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5ca1ab1e0ddba11");
        FirebaseApp.initializeApp(this);
        WorkManager.initialize(this, new Configuration.Builder().build());
        new PicassoProvider().attachInfo(this, null);
        DeviceMedia.install();
        if (System.getenv("APP_SERVER_TLS_STORE") != null) {
            System.setProperty("javax.net.ssl.trustStore", System.getenv("APP_SERVER_TLS_STORE"));
            System.setProperty("javax.net.ssl.trustStorePassword", System.getenv("APP_SERVER_TLS_PASSWORD"));
        }
        MediaPlayerService player = Robolectric.buildService(MediaPlayerService.class).create().get();
        Shadows.shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, MediaPlayerService.class), player.onBind(null));
        super.onCreate();
        Log.disable();
    }

}
