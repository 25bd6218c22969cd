import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.transition.Transition;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AbsSeekBar;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import com.dorvovex.internetbox.activities.HomeScreen;
import com.dorvovex.internetbox.views.BaseScheduleView;

import stubs.media.DeviceMedia;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's runner (tools/start.sh): starts the app's launcher activity, as the manifest
 * names it, under Robolectric and shows which screen is up, with its texts, fields and buttons, and
 * the dialog or toast on top. The user walks on by typing: a number clicks that view or list row,
 * "number text" types into that field (as after a tap on it), "clear number" empties it, "down" and "up" scroll the lists, "allow" or "deny" answers
 * the system's permission question, "open <address>" hands the app an address as another app does (the
 * browser's redirect after a sign-in), "widget <name>" places the app's widget on the home screen (shown
 * under the screen), "back" presses back, "quit" ends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp", shadows = {HomeScreen.class, HomeScreen.OwnUpdates.class, HomeScreen.SharedBitmaps.class}) // a tall screen, so that most screens show whole
public class StartApp {

    private ActivityController<? extends Activity> screen;
    /** The screens under the current one, the last opened first. */
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    private final List<View> views = new ArrayList<>();
    /** The lists in sight, which "down" and "up" scroll. */
    private final List<View> lists = new ArrayList<>();
    /** The screens the app started for a result. */
    private final Set<Activity> forResult = new HashSet<>();
    /** What the app opened outside itself since the screen was last shown (a browser's or store's address). */
    private final List<String> outside = new ArrayList<>();
    /** The permissions the app asked for that the user has not yet allowed or denied, and the last answered. */
    private ShadowActivity.PermissionsRequest asked, answered;
    /** Whether the app's last screen has finished (the app is closed). */
    private boolean closed;
    /** The numbered views as last shown, whose numbers the user gives. */
    private String shown = "";

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void walk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Application: " + app.getClass().getName());
        // frames come as a display's vsync does, as the clock goes on (the onboarding's animations loop)
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        joinWifi(app);
        // the phone's own pictures and videos (its gallery, for uploads to the NAS): those of DEVICE_MEDIA_DIR
        File[] media = new File(System.getenv().getOrDefault("DEVICE_MEDIA_DIR", "target/device-media")).listFiles();
        DeviceMedia.addFiles(media == null ? new File[0] : media);
        open(launcher);
        // the input is read on its own thread, so the app's main thread runs on while the user reads
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            try {
                for (String read = in.readLine(); read != null; read = in.readLine()) {
                    lines.put(read);
                }
            } catch (Exception e) {
                // the input ended
            }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            settle();
            show();
            System.out.print("> ");
            String line;
            while ((line = lines.poll(50, TimeUnit.MILLISECONDS)) == null) {
                if (step()) {
                    settle();
                    show();
                    System.out.print("> ");
                }
            }
            if (line.trim().equals("quit")) {
                return;
            }
            line = line.trim();
            Matcher number = Pattern.compile("^(?:(?:drag|corner|done|clear) )?(\\d+)").matcher(line);
            if (closed && !line.startsWith("open ") && !line.isEmpty()) {
                System.out.println("The app is closed: open <address> starts it again, quit ends.");
            } else if (number.find() && !entry(listing(), number.group(1)).equals(entry(shown, number.group(1)))) {
                // the app rebound its views meanwhile (a list hands a row's view to another item): the number names what was shown or nothing
                System.out.println("The screen changed since it was shown (now " + entry(listing(), number.group(1)).trim() + "): nothing done, here it is again.");
            } else if (line.equals("back") && popup() != null) {
                popup().dismiss();
            } else if (line.equals("back")) {
                Activity leaving = screen.get();
                leaving.onBackPressed();
                if (leaving.isFinishing()) {
                    // a device's back finishes the screen through its finish() (the app's own, which may set its result);
                    // Robolectric's Activity.onBackPressed only marks it finished
                    leaving.finish();
                }
            } else if ((line.equals("allow") || line.equals("deny")) && asked != null) {
                // the system's permission question answered, as its dialog hands the answer back
                int[] results = new int[asked.requestedPermissions.length];
                if (line.equals("allow")) {
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
                } else {
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                answered = asked;
                asked = null;
                // the answer comes back as the system's dialog gives it, which also ends the request
                ReflectionHelpers.setField(Activity.class, screen.get(), "mHasCurrentPermissionsRequest", false);
                screen.get().onRequestPermissionsResult(answered.requestCode, answered.requestedPermissions, results);
            } else if (line.equals("down") || line.equals("up")) {
                for (View list : lists) {
                    int by = line.equals("down") ? list.getHeight() : -list.getHeight();
                    if (list instanceof AbsListView) {
                        ((AbsListView) list).scrollListBy(by);
                    } else {
                        list.scrollBy(0, by);
                    }
                }
            } else if (line.startsWith("open ")) {
                // an address that another app (the browser, after a sign-in) hands to this one, as "am start -a VIEW -d" does
                app.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(line.substring(5).trim())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (line.startsWith("widget ")) {
                // the user picks the app's widget from the launcher's list, and it is placed on the home screen
                if (HomeScreen.place(app, line.substring(7).trim()) < 0) {
                    System.out.println("The app's widgets: " + String.join(", ", HomeScreen.offered(app)));
                }
            } else if (line.matches("drag \\d+ \\d\\d?:[03]0 \\d\\d?:[03]0") && Integer.parseInt(line.split(" ")[1]) < views.size()
                    && views.get(Integer.parseInt(line.split(" ")[1])) instanceof BaseScheduleView) {
                drag((BaseScheduleView) views.get(Integer.parseInt(line.split(" ")[1])), halfHour(line.split(" ")[2]), halfHour(line.split(" ")[3]));
            } else if (line.matches("(corner|done|clear) \\d+") && Integer.parseInt(line.split(" ")[1]) < views.size()) {
                View view = views.get(Integer.parseInt(line.split(" ")[1]));
                if (line.startsWith("corner")) {
                    // a touch at the top right corner of the row, where a tile has its options
                    tap(view, view.getWidth() - 2, 2);
                } else if (line.startsWith("clear") && view instanceof EditText) {
                    // the field emptied, as after a finger's tap on it
                    focus(view);
                    ((EditText) view).setText("");
                } else if (view instanceof TextView) {
                    // the keyboard's action key (Done, Send, Go), as the keyboard hands it to the field
                    int action = ((TextView) view).getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    ((TextView) view).onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                }
            } else if (line.matches("\\d+( .*)?") && Integer.parseInt(line.split(" ")[0]) < views.size()) {
                String[] parts = line.split(" ", 2);
                View view = views.get(Integer.parseInt(parts[0]));
                if (parts.length > 1 && view instanceof EditText) {
                    // typed as after a finger's tap on the field: it has the focus, then its text is replaced
                    focus(view);
                    ((EditText) view).setText(parts[1]);
                } else if (parts.length > 1 && parts[1].matches("-?\\d+") && view instanceof AbsSeekBar) {
                    slide((AbsSeekBar) view, Integer.parseInt(parts[1]));
                } else if (parts.length > 1 && parts[1].matches("-?\\d+") && view instanceof NumberPicker) {
                    // the wheel turned to the value and let go, as a finger's fling ends
                    NumberPicker wheel = (NumberPicker) view;
                    ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "onScrollStateChange", ReflectionHelpers.ClassParameter.from(int.class, NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL));
                    ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal", ReflectionHelpers.ClassParameter.from(int.class, Integer.parseInt(parts[1])), ReflectionHelpers.ClassParameter.from(boolean.class, true));
                    ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "onScrollStateChange", ReflectionHelpers.ClassParameter.from(int.class, NumberPicker.OnScrollListener.SCROLL_STATE_IDLE));
                } else if (view.getParent() instanceof AbsListView) {
                    // a list row's click, as the list gives it on a tap
                    AbsListView list = (AbsListView) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else if (view.getParent() instanceof RecyclerView) {
                    tap(view);
                } else {
                    view.performClick();
                }
            } else if (!line.isEmpty()) {
                System.out.println("A view's or row's number, a field's number and text, clear and a field's number (empties it), done and a field's number (the keyboard's action key), corner and a row's number (a tile's options), a slider's or wheel's number and a value, drag, a schedule ring's number and two times (hh:mm, half-hours), down or up (scrolls the lists), allow or deny (a permission), open <address> (another app hands it over), widget <name> (places the app's widget: " + String.join(", ", HomeScreen.offered(app)) + "), back or quit.");
            }
        }
    }

    /** Gives the field the focus, as a tap on it does (the activity's record of it too: Robolectric's Activity.getCurrentFocus reads that). */
    private void focus(View view) {
        view.requestFocusFromTouch();
        shadowOf(screen.get()).setCurrentFocus(screen.get().getWindow().getDecorView().findFocus());
    }

    /** Drags the slider's thumb to the value, as a finger does: down on the thumb, moved to the value's place, lifted. */
    private static void slide(AbsSeekBar slider, int value) {
        int width = slider.getWidth() - slider.getPaddingLeft() - slider.getPaddingRight();
        float range = Math.max(1, slider.getMax() - slider.getMin());
        float from = slider.getPaddingLeft() + width * (slider.getProgress() - slider.getMin()) / range;
        float to = slider.getPaddingLeft() + width * (Math.max(slider.getMin(), Math.min(slider.getMax(), value)) - slider.getMin()) / range;
        float y = slider.getHeight() / 2f;
        touch(slider, new float[][]{{from, y}, {(from + to) / 2, y}, {to, y}});
    }

    /** "8:30" as the ring's half-hour block (17). */
    private static int halfHour(String time) {
        return (Integer.parseInt(time.split(":")[0]) * 2 + Integer.parseInt(time.split(":")[1]) / 30) % 48;
    }

    /** A finger drawn along the schedule ring from one half-hour block to another, clockwise, through each block between. */
    private static void drag(BaseScheduleView ring, int from, int to) {
        float centerX = ReflectionHelpers.getField(ring, "circleCenterX");
        float centerY = ReflectionHelpers.getField(ring, "circleCenterY");
        float radius = (float) ReflectionHelpers.getField(ring, "diameter") / 2;
        List<float[]> points = new ArrayList<>();
        for (int block = from; ; block = (block + 1) % 48) {
            // the ring's blocks run clockwise from the top, 7.5 degrees each
            double angle = Math.toRadians((block + 0.5) * 7.5 - 90);
            points.add(new float[]{(float) (centerX + radius * Math.cos(angle)), (float) (centerY + radius * Math.sin(angle))});
            if (block == to) {
                break;
            }
        }
        touch(ring, points.toArray(new float[0][]));
    }

    /** A finger put down at the first point (in the view), moved through the others, lifted at the last, once the view is scrolled into sight. */
    private static void touch(View view, float[][] points) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float[] point = points[Math.min(i, points.length - 1)];
            MotionEvent event = MotionEvent.obtain(down, down + 20L * i, action, at[0] + point[0], at[1] + point[1], 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * Touches the middle of the view and lifts the finger, as a tap on the screen does (a list row's
     * click may come from its list's touch listeners), once the view is scrolled into sight.
     */
    private static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Touches the view at x, y (in the view) and lifts the finger, once the view is scrolled into sight. */
    private static void tap(View view, float inX, float inY) {
        touch(view, new float[][]{{inX, inY}});
    }

    /**
     * The phone is on the box's Wi-Fi (the box stand-in answers for internetbox.home on this machine),
     * and the system announces it, as a device does when the app starts.
     */
    static void joinWifi(Application app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (screen != null && !closed) {
            screen.pause().stop();
            if (screen.get().isFinishing()) {
                screen.destroy();
            } else {
                below.push(screen);
            }
        }
        // the flags the app sets, as the system honours them: a new task clears the app's screens, a clear-top those above
        // the screen's own, and that one too (it is started anew); they finish once the new one is up
        boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && below.stream().anyMatch(s -> s.get().getClass() == type);
        List<ActivityController<? extends Activity>> cleared = new ArrayList<>();
        while ((clearTask || clearTop) && !below.isEmpty() && (cleared.isEmpty() || clearTask || cleared.get(cleared.size() - 1).get().getClass() != type)) {
            cleared.add(below.pop());
        }
        screen = Robolectric.buildActivity(type, intent).setup();
        closed = false;
        for (ActivityController<? extends Activity> gone : cleared) {
            ReflectionHelpers.setField(Activity.class, gone.get(), "mFinished", true);
            forResult.remove(gone.get());
            gone.destroy();
        }
        // the shared-element transition into the screen ends, as the system's does once it has run (Robolectric runs none)
        Transition transition = screen.get().getWindow().getSharedElementEnterTransition();
        List<Transition.TransitionListener> listeners = transition == null ? null : ReflectionHelpers.getField(transition, "mListeners");
        for (Transition.TransitionListener listener : listeners == null ? List.<Transition.TransitionListener>of() : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(transition);
        }
    }

    /**
     * Runs the main thread for 50 ms and opens the screen that the app started meanwhile, if any, or
     * goes back to the screen below one that finished.
     */
    private boolean step() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        scroll(screen.get().getWindow().getDecorView());
        DeviceMedia.showSurfaces(screen.get().getWindow().getDecorView()); // a video's surface comes up
        ShadowActivity.PermissionsRequest request = shadowOf(screen.get()).getLastRequestedPermission();
        if (request != null && request != asked && request != answered) {
            asked = request;
            return true;
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        // how it was started: a screen started for a result gives it to the one below when it finishes
        IntentForResult started = next == null || screen == null ? null : shadowOf(screen.get()).getNextStartedActivityForResult();
        if (next != null && next.getComponent() == null) {
            ResolveInfo handler = app.getPackageManager().resolveActivity(next, 0);
            if (handler != null && handler.activityInfo.packageName.equals(app.getPackageName())) {
                next.setComponent(new ComponentName(app, handler.activityInfo.name));
            }
        }
        if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) {
            open(next);
            if (started != null && started.requestCode >= 0) forResult.add(screen.get());
            return true;
        }
        if (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
            return true; // the system's permission question, shown with the screen
        }
        if (next != null) {
            // no screen of the app takes it: its address is said, as a browser or store would show it
            if (Intent.ACTION_CHOOSER.equals(next.getAction()) && next.getParcelableExtra(Intent.EXTRA_INTENT) != null) {
                next = next.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            String scheme = String.valueOf(next.getScheme());
            outside.add((scheme.startsWith("http") ? "The browser opened: " : scheme.equals("market") ? "The store opened: " : "Opened outside the app: ")
                    + (next.getData() != null ? next.getDataString() + " (" + next.getAction() + ")" : next.toUri(0)));
            return true;
        }
        // the last screen finished: the app is closed, as a device goes back to its home screen
        if (screen.get().isFinishing() && below.isEmpty() && !closed) {
            screen.pause().stop().destroy();
            closed = true;
            return true;
        }
        // a screen that finished goes, and the one below it comes back
        if (screen.get().isFinishing() && !below.isEmpty()) {
            Activity finished = screen.get();
            screen.pause().stop().destroy();
            screen = below.pop();
            screen.restart();
            if (forResult.remove(finished)) {
                shadowOf(screen.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
            }
            screen.resume();
            return true;
        }
        return false;
    }

    /** Moves each view's running scroll on, as drawing a frame does (Robolectric draws none). */
    private void scroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scroll(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * Runs the main thread until the app has opened no screen for a second (its network and launch
     * work runs on other threads).
     */
    private void settle() throws Exception {
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20_000;
        while (System.currentTimeMillis() - quietSince < 1000 && System.currentTimeMillis() < end) {
            if (step()) {
                quietSince = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
    }

    private void show() {
        System.out.println();
        if (closed) {
            System.out.println("The app's last screen finished: the app is closed (open <address> starts it again, quit ends).");
            return;
        }
        shown = listing();
        System.out.print(shown);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        outside.forEach(System.out::println);
        outside.clear();
        if (asked != null) {
            System.out.println("The system asks to allow " + String.join(", ", asked.requestedPermissions) + ": allow or deny");
        }
    }

    /** The line of the listing that shows this number, or "nothing" (none). */
    private static String entry(String listing, String number) {
        Matcher line = Pattern.compile("(?m)^\\s*\\[" + number + "\\] .*$").matcher(listing);
        return line.find() ? line.group() : "nothing";
    }

    /** The screen, its dialog, popup and widgets as they show now, their views numbered anew (views and lists). */
    private String listing() {
        views.clear();
        lists.clear();
        PrintStream out = System.out;
        ByteArrayOutputStream listed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(listed, true));
        try {
            listViews();
        } finally {
            System.setOut(out);
        }
        return listed.toString();
    }

    private void listViews() {
        Activity activity = screen.get();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        list(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            list(dialog.getWindow().getDecorView(), "  ");
        }
        PopupWindow popup = popup();
        if (popup != null) {
            // Robolectric gives a popup (a menu's, a spinner's) no window: it is laid out as its window would
            View content = popup.getContentView();
            View decor = activity.getWindow().getDecorView();
            content.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
            System.out.println("Popup:");
            list(content, "  ");
        }
        for (View widget : HomeScreen.widgets(activity, activity.getWindow().getDecorView().getHeight())) {
            System.out.println("Home screen widget:");
            list(widget, "  ");
        }
    }

    /** The popup window showing (a menu's, a spinner's), if any. */
    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    private void list(View view, String indent) {
        list(view, indent, false);
    }

    /** Lists the view and those in it; in a list's row, only the views that take a click of their own. */
    private void list(View view, String indent, boolean inRow) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof AbsListView || view instanceof RecyclerView) {
            // each row a numbered entry with its texts
            lists.add(view);
            if (more((ViewGroup) view, -1)) {
                System.out.println(indent + "(more above: up)");
            }
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                StringBuilder text = new StringBuilder();
                texts(row, text);
                // a row with no text, no picture and no click of its own or in it (an icon's) is a spacer
                boolean picture = text.length() == 0 && showsPicture(row);
                if (row.getVisibility() == View.VISIBLE && (text.length() > 0 || picture || takesClick(row))) {
                    System.out.println(indent + "[" + views.size() + "] (row)" + (picture ? " (picture)" : "") + text);
                    views.add(row);
                    if (row instanceof ViewGroup) {
                        for (int j = 0; j < ((ViewGroup) row).getChildCount(); j++) {
                            list(((ViewGroup) row).getChildAt(j), indent + "    ", true);
                        }
                    }
                }
            }
            if (more((ViewGroup) view, 1)) {
                System.out.println(indent + "(more below: down)");
            }
            return;
        }
        if (view instanceof WebView) {
            // the page's address, or the text of the page that the app gave it
            ShadowWebView page = shadowOf((WebView) view);
            String html = page.getLastLoadDataWithBaseURL() != null ? page.getLastLoadDataWithBaseURL().data
                    : page.getLastLoadData() != null ? page.getLastLoadData().data : null;
            if (page.getLastLoadedUrl() != null) {
                System.out.println(indent + "web page: " + page.getLastLoadedUrl());
            }
            if (html != null) {
                String text = Html.fromHtml(html.replaceAll("(?is)<(head|style|script).*?</\\1>", ""), Html.FROM_HTML_MODE_LEGACY).toString();
                for (String line : text.trim().split("\n+")) {
                    System.out.println(indent + "| " + line);
                }
            }
            return;
        }
        if (view instanceof AbsSeekBar || view instanceof NumberPicker) {
            // a slider or a number wheel: its number and a value set it
            int value = view instanceof NumberPicker ? ((NumberPicker) view).getValue() : ((AbsSeekBar) view).getProgress();
            int min = view instanceof NumberPicker ? ((NumberPicker) view).getMinValue() : ((AbsSeekBar) view).getMin();
            int max = view instanceof NumberPicker ? ((NumberPicker) view).getMaxValue() : ((AbsSeekBar) view).getMax();
            // a wheel that shows words or numbers with units for its values: the one showing
            String[] shown = view instanceof NumberPicker ? ((NumberPicker) view).getDisplayedValues() : null;
            if (view.isEnabled()) {
                System.out.println(indent + "[" + views.size() + "] (" + view.getClass().getSimpleName() + ") " + value + " of " + min + "-" + max
                        + (shown != null && value - min < shown.length ? ": " + shown[value - min] : ""));
                views.add(view);
            }
            return;
        }
        if (view instanceof BaseScheduleView) {
            // the schedule ring's half-hours in the "on" colour; drag, its number and two times draws a finger along it
            boolean[] on = ReflectionHelpers.getField(view, "selected");
            StringBuilder runs = new StringBuilder();
            for (int block = 0; block < on.length; block++) {
                if (on[block] && (block == 0 || !on[block - 1])) {
                    int end = block;
                    while (end + 1 < on.length && on[end + 1]) end++;
                    runs.append(String.format(" %d:%02d-%d:%02d", block / 2, block % 2 * 30, (end + 1) / 2, (end + 1) % 2 * 30));
                }
            }
            System.out.println(indent + "[" + views.size() + "] (" + view.getClass().getSimpleName() + ") on:" + (runs.length() > 0 ? runs : " none"));
            views.add(view);
            return;
        }
        if (view instanceof EditText) {
            System.out.println(indent + "[" + views.size() + "] field: " + ((EditText) view).getHint() + " = " + ((EditText) view).getText()
                    + (((EditText) view).getError() != null ? "  (" + ((EditText) view).getError() + ")" : ""));
            views.add(view);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            boolean clickable = view.isClickable() && view.isEnabled();
            String state = view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : "";
            if (clickable || !inRow) {
                System.out.println(indent + (clickable ? "[" + views.size() + "] " : "") + ((TextView) view).getText() + state);
            }
            if (clickable) {
                views.add(view);
            }
        } else if (view.isClickable() && view.isEnabled() && !holdsWhatTakesTheTap(view)) {
            StringBuilder text = new StringBuilder();
            texts(view, text);
            System.out.println(indent + "[" + views.size() + "] (" + view.getClass().getSimpleName() + ")" + text);
            views.add(view);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // a pager keeps its neighbouring pages beside the one in sight
                if (!(group instanceof ViewPager) || group.getChildAt(i).getLeft() == group.getScrollX()) {
                    list(group.getChildAt(i), indent, inRow);
                }
            }
        }
    }

    /** A row with no click of its own around a view that takes the tap (a switch): the finger lands on that one. */
    private static boolean holdsWhatTakesTheTap(View view) {
        for (int i = 0; view instanceof ViewGroup && !view.hasOnClickListeners() && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE && takesClick(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the view, or a view shown in it, takes a click. */
    private static boolean takesClick(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE && takesClick(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return view.isClickable();
    }

    /** Whether the view, or a view shown in it, shows a picture (a gallery's cell). */
    private static boolean showsPicture(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (((ViewGroup) view).getChildAt(i).getVisibility() == View.VISIBLE && showsPicture(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return view instanceof ImageView && ((ImageView) view).getDrawable() != null;
    }

    /** Whether the list has rows past those it has laid out, below (1) or above (-1). */
    private static boolean more(ViewGroup list, int direction) {
        if (list.getChildCount() == 0) {
            return false;
        }
        View edge = list.getChildAt(direction > 0 ? list.getChildCount() - 1 : 0);
        int position = list instanceof RecyclerView ? ((RecyclerView) list).getChildAdapterPosition(edge) : ((AbsListView) list).getPositionForView(edge);
        int count = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : ((AbsListView) list).getCount();
        return direction > 0 ? position < count - 1 : position > 0;
    }

    /** The texts in the view, the description of a view with none (an icon's), and the state of a check box or switch. */
    private void texts(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), text);
            }
        } else if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            text.append(' ').append(view.getContentDescription());
        } else if (!(view instanceof ImageView) && view.getWidth() > 0 && view.getHeight() > 0) {
            // a view that draws its text itself (a message's bubble): the text it draws
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
                private void drawn(CharSequence chars) {
                    if (chars.toString().trim().length() > 0) {
                        text.append(' ').append(chars.toString().trim());
                    }
                }

                @Override
                public void drawText(char[] chars, int index, int count, float x, float y, Paint paint) {
                    drawn(new String(chars, index, count));
                }

                @Override
                public void drawText(String string, float x, float y, Paint paint) {
                    drawn(string);
                }

                @Override
                public void drawText(String string, int start, int end, float x, float y, Paint paint) {
                    drawn(string.substring(start, end));
                }

                @Override
                public void drawText(CharSequence chars, int start, int end, float x, float y, Paint paint) {
                    drawn(chars.subSequence(start, end));
                }

                @Override
                public void drawTextRun(char[] chars, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
                    drawn(new String(chars, index, count));
                }

                @Override
                public void drawTextRun(CharSequence chars, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
                    drawn(chars.subSequence(start, end));
                }
            });
        }
        if (view instanceof CompoundButton) {
            text.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
        }
    }
}
