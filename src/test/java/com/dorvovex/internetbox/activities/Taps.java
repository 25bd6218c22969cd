package com.dorvovex.internetbox.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.appdata.AppDataManager;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.Single;
import io.reactivex.observers.TestObserver;

import java.time.Duration;
import java.util.function.Predicate;


import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/**
 * What a user does on the screens Screens follows: finds a text on the screen or its dialog and taps
 * it (a list's row through its list, as a tap does, a button before a title of the same words, a
 * pager's page in sight only), pairs with the box stand-in (stubs/box/up.sh) and waits for its answers.
 */
public class Taps {

    public static final String PASSWORD = System.getenv("BOX_ADMIN_PASSWORD");

    /** From the launcher, past onboarding and licence, to the welcome screen. */
    public static Activity welcome(Screens screens) throws Exception {
        paceFrames();
        AppDataManager.getInstance().setSeenOnboarding(true);
        AppDataManager.getInstance().setLicenseAccepted(true);
        Screens.joinTheBoxWifi();
        screens.start(SplashScreenActivity.class);
        return screens.follow(s -> s instanceof WelcomeActivity);
    }

    /** Paired with the box (Screens.pairWithTheBox): the main screen, its tabs ready. */
    public static Activity pair(Screens screens) throws Exception {
        assertNotNull("BOX_ADMIN_PASSWORD (stubs/box/up.sh)", PASSWORD);
        paceFrames();
        screens.pairWithTheBox();
        Activity main = screens.follow(s -> s instanceof MainNavigationActivity && s.findViewById(R.id.action_phone) != null
                && s.findViewById(R.id.action_phone).hasOnClickListeners());
        assertTrue("the main screen, not " + main.getClass().getSimpleName(), main.findViewById(R.id.action_phone) != null);
        return main;
    }

    /** Frames come as a display's vsync does, as the clock goes on (the screens' animations loop). */
    private static void paceFrames() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /** Too short a password is refused; the box's own is set once its button is pressed, and the app pairs. */
    public static Activity setNewPasswordOnceTheButtonIsPressed(Screens screens, Activity screen) throws Exception {
        type(screen, "abc1");
        assertFalse(screen.findViewById(R.id.set_new_password).isEnabled());
        type(screen, PASSWORD);
        assertTrue(screen.findViewById(R.id.set_new_password).isEnabled());
        long recoveryStarted = System.currentTimeMillis() + 2000;
        screens.follow(s -> System.currentTimeMillis() > recoveryStarted && recovering());
        Screens.stand("http://internetbox.home/stub/button", "{\"allowed\":true}");
        // the box's word that its button was pressed shows the new password's button
        screens.follow(s -> System.currentTimeMillis() > recoveryStarted + 1000 && screen.findViewById(R.id.set_new_password).isShown());

        screen.findViewById(R.id.set_new_password).performClick();
        return screens.follow(s -> s instanceof MainNavigationActivity);
    }

    /** Whether the box's password recovery, which the screen starts, runs there (it waits for the button). */
    public static boolean recovering() {
        try {
            return Screens.stand("http://internetbox.home/ws", "{\"service\":\"PasswordRecovery\",\"method\":\"getStatus\",\"parameters\":{}}")
                    .contains("Processing");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static void type(Activity screen, String password) {
        ((EditText) screen.findViewById(R.id.password_input).findViewById(R.id.edit_text_with_error_input)).setText(password);
        ((EditText) screen.findViewById(R.id.confirm_password_input).findViewById(R.id.edit_text_with_error_input)).setText(password);
    }

    /** The Phone tab's page (0 history, 1 contacts, 2 number pad, 3 settings: an icon, no word). */
    public static void phonePage(Screens screens, Activity main, int page) throws Exception {
        main.findViewById(R.id.action_phone).performClick();
        screens.follow(s -> shows(s, s.getString(R.string.Contacts)));
        View tabs = find(main, main.getString(R.string.Contacts));
        while (!(tabs instanceof TabLayout)) {
            tabs = (View) tabs.getParent();
        }
        ((TabLayout) tabs).getTabAt(page).select();
    }

    /** The view showing the text on the screen, or on its dialog if one shows; null if none. */
    public static View find(Activity screen, String text) {
        return find(screen, shown -> text.contentEquals(shown));
    }

    /** The view showing a text that matches, on the screen or its dialog (a pager's page in sight only). */
    public static View find(Activity screen, Predicate<CharSequence> text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        return found != null ? found : find(screen.getWindow().getDecorView(), text);
    }

    /** A view showing the text that takes a tap (a button rather than a title of the same words), else any. */
    private static View find(View root, Predicate<CharSequence> text) {
        View found = find(root, text, true);
        return found != null ? found : find(root, text, false);
    }

    public static boolean shows(Activity screen, String text) {
        return find(screen, text) != null;
    }

    /** Whether a tap on the view reaches a click: its own, an ancestor's, or a list's. */
    private static boolean tappable(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.getParent() instanceof AbsListView || v.getParent() instanceof RecyclerView) {
                return true;
            }
        }
        return false;
    }

    /** Taps the text: the row of a list that holds it, else the view itself. */
    public static void tap(Activity screen, String text) {
        View view = find(screen, text);
        assertNotNull("no " + text + " on " + screen.getClass().getSimpleName(), view);
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            if (row.getParent() instanceof AbsListView) {
                AbsListView list = (AbsListView) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
            if (row.getParent() instanceof RecyclerView) {
                row.performClick();
                return;
            }
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The screen on top finished: it goes, and the one below comes back, restarted as the system does. */
    public static Activity back(Screens screens, ActivityController<? extends Activity> below) {
        screens.leave();
        screens.current = below.stop().restart().resume();
        return below.get();
    }

    /** The answer of one of the app's requests, the main thread (where its answers arrive) running meanwhile. */
    public static <T> T await(Single<T> request) {
        TestObserver<T> answer = request.test();
        long end = System.currentTimeMillis() + 60_000;
        while (!answer.isTerminated() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        answer.assertNoErrors();
        return answer.values().get(0);
    }

    private static View find(View view, Predicate<CharSequence> text, boolean tappable) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.test(((TextView) view).getText()) && (!tappable || tappable(view))) {
            return view;
        }
        if (view instanceof ViewPager) {
            // its scroll moves on as drawing a frame does (Robolectric draws none)
            view.computeScroll();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // a pager keeps its neighbouring pages beside the one in sight
            if (view instanceof ViewPager && child.getLeft() != view.getScrollX()) {
                continue;
            }
            View found = find(child, text, tappable);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
