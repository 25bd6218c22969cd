package com.dorvovex.internetbox.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives the screens the way the app opens them: each screen the app starts is created and
 * resumed, the one before it paused; the main thread runs until a condition holds or 30 s pass.
 */
public class Screens {

    public ActivityController<? extends Activity> current;

    public <T extends Activity> T start(Class<T> screen) {
        open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
        return screen.cast(current.get());
    }

    public Activity follow(Predicate<Activity> done) throws Exception {
        long end = System.currentTimeMillis() + 30_000;
        while (!done.test(current.get()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            }
            Thread.sleep(50);
        }
        return current.get();
    }

    /** A screen that finished is left: paused, stopped and gone, as the system does. */
    public void leave() {
        current.pause().stop().destroy();
    }

    private void open(Class<? extends Activity> screen, Intent intent) {
        if (current != null && !current.get().isFinishing()) {
            current.pause();
        }
        current = Robolectric.buildActivity(screen, intent).setup();
    }
}
