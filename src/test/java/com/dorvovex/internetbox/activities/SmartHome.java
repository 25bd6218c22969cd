package com.dorvovex.internetbox.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.transition.Transition;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.home.DeviceControlActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationAddRemoveDevicesOrScenesActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationBrightnessTriggerActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationHoursRangeActivity;
import com.dorvovex.internetbox.activities.wizards.rules.AutomationSettingsActivity;
import com.dorvovex.internetbox.activities.wizards.rules.NewRuleActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectDeviceTriggeringRuleActivity;
import com.dorvovex.internetbox.activities.wizards.rules.SelectRuleSensorTypeActivity;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.dorvovex.internetbox.controller.automation.MainCoordinator;
import com.weldenor.eventbus.CustomEventBus;
import com.weldenor.eventbus.EventListener;
import com.weldenor.redisconnectionlibrary.redis.message.RedisSubscribeMessage;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The smart home as a user reaches it, against the stand-ins .ci/run starts (stubs/box, stubs/engine:
 * the NAS tunnel, Redis and Webdis seeded with a home, the engine): pairing, the Home tab's device
 * tiles, taps, and what the devices report back on their state channels. Screens stack as the
 * system keeps them: each one the app starts goes on top, and one that finishes gives way to the one
 * below, which gets its result.
 */
public class SmartHome {

    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    private ActivityController<? extends Activity> current;
    /** The last value each device:<id>:state:<key> channel brought to the app (event 11). */
    public final Map<String, String> reports = new ConcurrentHashMap<>();
    private final EventListener listener = (eventId, params) -> {
        if (eventId == 11 && params.getSerializable("EXTRA_BUNDLED_MESSAGE") instanceof RedisSubscribeMessage) {
            RedisSubscribeMessage message = (RedisSubscribeMessage) params.getSerializable("EXTRA_BUNDLED_MESSAGE");
            if (message.getValue() != null) {
                reports.put(message.getFullKey(), message.getValue());
            }
        }
    };

    /** Pairs with the box from the welcome screen and opens the Home tab once its devices are in. */
    public Activity pairAndOpenHome(String aDeviceShown) throws Exception {
        // the home as stubs/engine/home.redis seeds it, whatever an earlier test changed in it
        new ProcessBuilder("sh", "-c", "redis-cli -p 6379 FLUSHALL && redis-cli -p 6379 < stubs/engine/home.redis")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start().waitFor();
        // frames come as a display's vsync does, as the clock goes on (the tiles' animations loop)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        AppDataManager.getInstance().setSeenOnboarding(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        Screens.joinTheBoxWifi();
        open(new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        Activity welcome = await("the welcome screen", s -> s instanceof WelcomeActivity);
        ((EditText) welcome.findViewById(R.id.edit_text_with_error_input)).setText(System.getenv("BOX_ADMIN_PASSWORD"));
        welcome.findViewById(R.id.login_button).performClick();
        Activity main = await("the main screen, paired", s -> s.findViewById(R.id.action_home) != null && s.findViewById(R.id.action_home).hasOnClickListeners());
        CustomEventBus.register(listener);
        main.findViewById(R.id.action_home).performClick();
        return follow(s -> inSight(find(s.getWindow().getDecorView(), aDeviceShown)));
    }

    /** Follows until the condition holds; if it does not within 60 s, fails naming the screen in sight and what it shows. */
    public Activity await(String what, Predicate<Activity> done) throws Exception {
        return Screens.reached(what, follow(done), done);
    }

    /**
     * Runs the app until the condition holds for the screen in sight (or 60 s pass, a loaded machine runs it slower): the main thread
     * and its frames go on, the views' scrolls move on as drawing frames does (Robolectric draws
     * none), started screens open and finished ones close.
     */
    public Activity follow(Predicate<Activity> done) throws Exception {
        return follow(60_000, done);
    }

    private Activity follow(long millis, Predicate<Activity> done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.test(scroll(current.get())) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (current.get().isFinishing() && !below.isEmpty()) {
                close();
            }
            Thread.sleep(50);
        }
        return current.get();
    }

    /** Presses back on the screen in sight and follows until it has given way to the one below. */
    public Activity back() throws Exception {
        ActivityController<? extends Activity> leaving = current;
        leaving.get().onBackPressed();
        if (leaving.get().isFinishing()) {
            // Robolectric's back marks the screen finished without calling its finish(), as the framework does
            leaving.get().finish();
        }
        return follow(s -> s != leaving.get());
    }

    /** Opens a device's control screen from the options corner of its tile, as a finger does. */
    public Activity openDevice(Activity home, String name) throws Exception {
        // the tile's pending binding and layout come as frames go on, so the finger lands on its options as shown
        // a tap that a tile rebound under the finger missed is tapped again, as a user would
        for (int taps = 0; taps < 3 && !(current.get() instanceof DeviceControlActivity); taps++) {
            follow(s -> tile(s, name) != null && tile(s, name).findViewById(R.id.view_home_grid_device_options).getHeight() > 0);
            // a tile partly past the grid's end (more tiles above it) is first scrolled into sight, as a finger does
            View options = tile(current.get(), name).findViewById(R.id.view_home_grid_device_options);
            options.requestRectangleOnScreen(new Rect(0, 0, options.getWidth(), options.getHeight()), true);
            shadowOf(Looper.getMainLooper()).idle();
            tap(tile(current.get(), name).findViewById(R.id.view_home_grid_device_options));
            follow(5_000, s -> s instanceof DeviceControlActivity);
        }
        Activity control = current.get();
        // the shared-element transition into it ends, as the system's does once it has run (Robolectric runs none)
        Transition transition = control.getWindow().getSharedElementEnterTransition();
        List<Transition.TransitionListener> listeners = ReflectionHelpers.getField(transition, "mListeners");
        for (Transition.TransitionListener listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(transition);
        }
        return follow(s -> s == control && ((ViewGroup) s.findViewById(R.id.device_container)).getChildCount() > 0);
    }

    /**
     * Taps the tile showing this name (a grid's or list's item) until the tap is taken (the condition holds), and
     * follows until it does: the finger lands once the tile is laid out and its list at rest, and a tap that a tile
     * rebound under the finger missed is tapped again, as a user would.
     */
    public Activity tapTile(String name, Predicate<Activity> taken) throws Exception {
        return tapTile(name, 0.5f, taken);
    }

    /** The same, the tile tapped at this fraction of its width (away from a corner that does another thing). */
    public Activity tapTile(String name, float across, Predicate<Activity> taken) throws Exception {
        for (int taps = 0; taps < 3 && !taken.test(current.get()); taps++) {
            follow(s -> tile(s, name) != null && tile(s, name).getHeight() > 0
                    && ((RecyclerView) tile(s, name).getParent()).getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
            tap(tile(current.get(), name), across);
            // a tap taken shows within seconds: only one that was lost is tapped again (a second tap would toggle back)
            follow(15_000, taken);
        }
        return follow(taken);
    }

    /**
     * Opens a page of the Home tab by its tab's title (scenes, rules) and waits until the page showing
     * this text is in sight and at rest: a tap while the pager still moves is the pager's, and a tap on
     * the tab before the pager is bound to it is lost, so the tab is tapped again, as a user would.
     */
    public void homePage(Activity main, String tab, String shown) throws Exception {
        for (int taps = 0; taps < 3 && !atRest(main, shown); taps++) {
            ((View) find(main.getWindow().getDecorView(), tab).getParent()).performClick();
            long end = System.currentTimeMillis() + 10_000;
            follow(s -> atRest(s, shown) || System.currentTimeMillis() > end);
        }
    }

    /**
     * Paired, a new sensor rule from the Home tab's rules page up to its time frame screen: the hall motion
     * sensor's movement runs the scene Evening (chosen under the Devices/Scenes choice's Scenes). Returns that
     * screen once it shows this string.
     */
    public Activity sensorRuleRunningEvening(int shown) throws Exception {
        Activity main = pairAndOpenHome("Coffee machine");
        homePage(main, main.getString(R.string.HomeRules), main.getString(R.string.CreateFirstRule));
        Taps.find(main, main.getString(R.string.CreateFirstRule)).performClick();
        Activity screen = follow(s -> s instanceof NewRuleActivity && Taps.shows(s, s.getString(R.string.SensorDetectsSomething)));
        clickable(tile(screen, screen.getString(R.string.SensorDetectsSomething))).performClick();
        screen = follow(s -> s instanceof SelectRuleSensorTypeActivity && Taps.shows(s, s.getString(R.string.Movement)));
        tapTile(screen.getString(R.string.Movement), s -> s instanceof SelectDeviceTriggeringRuleActivity);
        screen = follow(s -> s instanceof SelectDeviceTriggeringRuleActivity && Taps.shows(s, "Hall motion sensor"));
        tapTile("Hall motion sensor", s -> "203-1".equals(MainCoordinator.currentCoordinator().getConfig().getDeviceId()));
        Taps.tap(screen, screen.getString(R.string.Next));
        screen = follow(s -> s instanceof AutomationAddRemoveDevicesOrScenesActivity && Taps.shows(s, "Coffee machine"));
        Taps.find(screen, screen.getString(R.string.Scenes)).performClick();
        screen = follow(s -> s instanceof AutomationAddRemoveDevicesOrScenesActivity && Taps.shows(s, "Evening"));
        tapTile("Evening", s -> "1700000000000".equals(MainCoordinator.currentCoordinator().getSelectedSceneId()));
        Taps.tap(screen, screen.getString(R.string.Next));
        return follow(s -> s instanceof AutomationHoursRangeActivity && Taps.shows(s, s.getString(shown)));
    }

    /** The option taken (if one), and Next if the step does not move on by itself: the next step. */
    public Activity choose(Activity step, String option, Class<? extends Activity> next) throws Exception {
        if (option != null) {
            Taps.tap(step, option);
        }
        Activity screen = follow(s -> next.isInstance(s) || Taps.shows(s, s.getString(R.string.Next)));
        if (!next.isInstance(screen)) {
            Taps.tap(screen, screen.getString(R.string.Next));
        }
        return follow(next::isInstance);
    }

    /** From the sensor rule's brightness step: at any brightness, named, with the first icon, Done: once the engine keeps it, its rules. */
    public String saveRuleAtAnyBrightness(String name) throws Exception {
        Activity screen = follow(s -> s instanceof AutomationBrightnessTriggerActivity && Taps.shows(s, s.getString(R.string.AnyBrightness)));
        screen = choose(screen, screen.getString(R.string.AnyBrightness), AutomationSettingsActivity.class);
        screen = follow(s -> s instanceof AutomationSettingsActivity && Taps.shows(s, s.getString(R.string.Done)));
        // the row under the name's header takes the name
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        follow(s -> ShadowDialog.getLatestDialog().isShowing() && ruleName() != null);
        ruleName().setText(name);
        Taps.tap(screen, screen.getString(R.string.save));
        follow(s -> Taps.shows(s, name));
        // an icon, the first of the slider's
        screen.findViewById(R.id.view_list_item_icon_image).performClick();
        Taps.tap(screen, screen.getString(R.string.Done));
        follow(s -> redis("GET", "device:203-1:ifttt").contains(name));
        return redis("GET", "device:203-1:ifttt");
    }

    private static EditText ruleName() {
        return first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class);
    }

    private static boolean atRest(Activity screen, String shown) {
        View view = find(screen.getWindow().getDecorView(), shown);
        View pager = view;
        while (pager != null && !(pager instanceof ViewPager)) {
            pager = pager.getParent() instanceof View ? (View) pager.getParent() : null;
        }
        return inSight(view) && pager != null && pager.getScrollX() == ((ViewPager) pager).getCurrentItem() * pager.getWidth();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        if (current != null) {
            if (!current.get().isFinishing()) {
                current.pause();
                below.push(current);
            } else {
                current.pause().stop().destroy();
            }
        }
        current = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
    }

    /** The finished screen goes; the one below gets its result (data, or a code alone), if it asked for one, and comes back. */
    private void close() {
        Activity leaving = current.get();
        current.pause().stop().destroy();
        current = below.pop();
        if (shadowOf(leaving).getResultIntent() != null || shadowOf(leaving).getResultCode() != Activity.RESULT_CANCELED) {
            shadowOf(current.get()).receiveResult(leaving.getIntent(), shadowOf(leaving).getResultCode(), shadowOf(leaving).getResultIntent());
        }
        current.resume();
    }

    private static Activity scroll(Activity screen) {
        scroll(screen.getWindow().getDecorView());
        return screen;
    }

    private static void scroll(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scroll(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The Home grid (the one showing this tile) scrolled to its end, where its add and arrange tiles come, as a finger does. */
    public static void scrollHomeGridToEnd(Activity screen, String aTileShown) {
        RecyclerView grid = (RecyclerView) tile(screen, aTileShown).getParent();
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
    }

    /** The tile (a grid's item view) that shows this name. */
    public static View tile(Activity screen, String name) {
        return tile(screen.getWindow().getDecorView(), name);
    }

    private static View tile(View view, String name) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View tile = view instanceof RecyclerView ? (find(child, name) != null ? child : null) : tile(child, name);
            if (tile != null) {
                return tile;
            }
        }
        return null;
    }

    /** A finger's short tap on the screen at the middle of a view (a tile: the grid's touch listener takes it). */
    public static void tap(View view) {
        tap(view, 0.5f);
    }

    /** A short tap on a view at this fraction of its width, halfway down. */
    public static void tap(View view, float across) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() * across, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view is on the screen (not on a pager's page beside the one in sight). */
    public static boolean inSight(View view) {
        int[] at = new int[2];
        if (view != null) {
            view.getLocationInWindow(at);
        }
        return view != null && at[0] >= 0 && at[0] < view.getRootView().getWidth();
    }

    /** What the home's Redis answers to a command (redis-cli's reply, trimmed), as the engine reads what the app wrote. */
    public static String redis(String... command) {
        List<String> line = new ArrayList<>(List.of("redis-cli", "-p", "6379"));
        line.addAll(List.of(command));
        try {
            Process redis = new ProcessBuilder(line).redirectErrorStream(true).start();
            String reply = new String(redis.getInputStream().readAllBytes()).trim();
            redis.waitFor();
            return reply;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The settings list's row that shows this label, or null. */
    public static View row(Activity screen, int label) {
        View text = find(screen.getWindow().getDecorView(), screen.getString(label));
        while (text != null && !(text.getParent() instanceof RecyclerView)) {
            text = text.getParent() instanceof View ? (View) text.getParent() : null;
        }
        return text;
    }

    /** The view in a row that takes its click (a rule's tile, a wizard's option). */
    public static View clickable(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view.hasOnClickListeners() ? view : null;
    }

    /** The first view of this kind in a view and its children (a row's switch), or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /** The first view shown (visible, maybe on a page beside the one in sight) that shows this text. */
    public static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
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
}
