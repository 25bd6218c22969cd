package com.dorvovex.internetbox;

import com.google.firebase.FirebaseApp;
import com.weldenor.commonutilityandroid.datamanager.BaseDataManager;

import java.lang.reflect.Field;

/**
 * The Application Robolectric starts in place of the manifest's InternetBoxApplication (its Test* naming
 * rule). On a device the manifest's FirebaseInitProvider sets up the default FirebaseApp before the
 * Application starts; Robolectric starts no content providers, so this does that one step first.
 * A device starts the app once per process, Robolectric once per test keeping static state: the data
 * manager, which onCreate may set up only once, is cleared first.
 */
public class TestInternetBoxApplication extends InternetBoxApplication {

    @Override
    public void onCreate() {
        FirebaseApp.initializeApp(this);
        try {
            Field instance = BaseDataManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        super.onCreate();
    }
}
