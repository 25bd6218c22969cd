package com.dorvovex.internetbox.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Drives the screens the way the app opens them: each screen the app starts is created and
 * resumed, the one before it paused; the main thread runs until a condition holds or 60 s pass.
 */
public class Screens {

    public ActivityController<? extends Activity> current;

    public <T extends Activity> T start(Class<T> screen) {
        open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
        return screen.cast(current.get());
    }

    public Activity follow(Predicate<Activity> done) throws Exception {
        long end = System.currentTimeMillis() + 60_000;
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

    /**
     * A start on the box's Wi-Fi past onboarding and licence, paired on the welcome screen with the box's
     * admin password (BOX_ADMIN_PASSWORD, stubs/box/up.sh): the main screen.
     */
    public Activity pairWithTheBox() throws Exception {
        // frames come as a display's vsync does, as the clock goes on (the Home card's animations loop)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        AppDataManager.getInstance().setSeenOnboarding(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        joinTheBoxWifi();
        start(SplashScreenActivity.class);
        Activity welcome = await("the welcome screen", s -> s instanceof WelcomeActivity);
        ((EditText) welcome.findViewById(R.id.edit_text_with_error_input)).setText(System.getenv("BOX_ADMIN_PASSWORD"));
        welcome.findViewById(R.id.login_button).performClick();
        return await("the main screen, paired", s -> s.findViewById(R.id.action_favorite) != null && s.findViewById(R.id.action_favorite).hasOnClickListeners());
    }

    /** Follows until the condition holds; if it does not within 60 s, fails naming the screen in sight and what it shows. */
    public Activity await(String what, Predicate<Activity> done) throws Exception {
        return reached(what, follow(done), done);
    }

    /**
     * The screen a wait ended on, if the condition holds for it; else the test fails there, naming that screen and
     * the texts in sight on it and on an open dialog (an error, a notice), rather than later on a view it lacks.
     */
    public static Activity reached(String what, Activity screen, Predicate<Activity> done) {
        if (!done.test(screen)) {
            StringBuilder shown = new StringBuilder();
            texts(screen.getWindow().getDecorView(), shown);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                shown.append(", a dialog:");
                texts(dialog.getWindow().getDecorView(), shown);
            }
            throw new AssertionError(what + " did not come within 60 s; in sight: " + screen.getClass().getSimpleName() + shown);
        }
        return screen;
    }

    private static void texts(View view, StringBuilder shown) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            shown.append(" \"").append(((TextView) view).getText()).append('"');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), shown);
        }
    }

    /**
     * The phone is on the box's Wi-Fi, and the system announces it as a device does.
     */
    public static void joinTheBoxWifi() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The first view in sight whose text holds the text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the view as a finger does: the first of it and its parents that takes clicks gets the click. */
    public static boolean tap(View view) {
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.performClick();
    }

    /** The hosts' sides the app has no API for (a release, a device, a speaker), through their stand-ins' /stub/ calls. */
    public static String stand(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void open(Class<? extends Activity> screen, Intent intent) {
        if (current != null && !current.get().isFinishing()) {
            current.pause();
        }
        current = Robolectric.buildActivity(screen, intent).setup();
    }
}
