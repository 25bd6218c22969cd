package com.dorvovex.internetbox.activities.vendors;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.SmartHome;
import com.dorvovex.internetbox.activities.home.AddNewDeviceActivity;
import com.dorvovex.internetbox.controller.vendor.OAuth2VendorController;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A vendor's account signed in from its add wizard, as a user does: the Home tab's add tile, the
 * vendor's row, its intro, the terms, "Go to login"; the browser (here a plain HTTP client) signs in at
 * the address the app opened and is sent back to the app's redirect address, which the system hands to
 * the activity that takes it.
 */
final class VendorAccounts {

    private VendorAccounts() {
    }

    /** Signs in through the wizard of the vendor's row; the screen in sight once the redirect is in. */
    static Activity signIn(SmartHome home, int vendorRow, int addButton, OAuth2VendorController account) throws Exception {
        Activity wizard = openSignIn(home, vendorRow, addButton, R.string.GoToLogin);
        // the browser at the sign-in page the app opened: it answers with the app's redirect address
        HttpResponse<Void> page = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(account.getAuthorizationUrl())).build(),
                HttpResponse.BodyHandlers.discarding());
        return handBack(home, wizard, page.headers().firstValue("Location").orElseThrow());
    }

    /** The vendor's row, its intro's add button, the terms agreed to, and its sign-in button: the browser opens; the wizard. */
    static Activity openSignIn(SmartHome home, int vendorRow, int addButton, int loginButton) throws Exception {
        // the add tile comes last, below the devices' tiles: the grid is scrolled to it as a finger does
        SmartHome.scrollHomeGridToEnd(home.follow(s -> SmartHome.tile(s, "Coffee machine") != null), "Coffee machine");
        Activity screen = home.follow(s -> text(s, R.string.AddNewDevice) != null);
        text(screen, R.string.AddNewDevice).performClick();
        Activity add = home.follow(s -> s instanceof AddNewDeviceActivity && list(s) != null && list(s).getChildCount() > 0);
        if (text(add, vendorRow) == null) {
            // a row below the fold (Sonos comes last): the list scrolled to its end, as a finger does
            list(add).scrollToPosition(list(add).getAdapter().getItemCount() - 1);
            home.follow(s -> text(s, vendorRow) != null);
        }
        ((View) text(add, vendorRow).getParent()).performClick();
        Activity wizard = home.follow(s -> !(s instanceof AddNewDeviceActivity) && text(s, addButton) != null);
        text(wizard, addButton).performClick();
        home.follow(s -> button(s, R.string.Agree) != null);
        button(wizard, R.string.Agree).performClick();
        home.follow(s -> text(s, loginButton) != null);
        text(wizard, loginButton).performClick();
        return wizard;
    }

    /** The system hands the browser's redirect address to the activity that takes it; that screen, once in sight. */
    static Activity handBack(SmartHome home, Activity wizard, String address) throws Exception {
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo taker = app.getPackageManager().resolveActivity(redirect, 0);
        app.startActivity(redirect.setClassName(taker.activityInfo.packageName, taker.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return home.follow(s -> s != wizard && s.getClass().getName().equals(taker.activityInfo.name));
    }

    /**
     * The address a sign-in service with no stand-in (Sonos's, Gigaset's) sends the browser back to once
     * the user has signed in: the app's redirect address with a code and the state it was given.
     */
    static String signedIn(String authorizationUrl, String code) {
        Uri page = Uri.parse(authorizationUrl);
        return page.getQueryParameter("redirect_uri") + "?code=" + code + "&state=" + page.getQueryParameter("state");
    }

    private static RecyclerView list(Activity screen) {
        return find(screen.getWindow().getDecorView());
    }

    private static RecyclerView find(View view) {
        for (int i = 0; view instanceof ViewGroup && !(view instanceof RecyclerView) && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof RecyclerView ? (RecyclerView) view : null;
    }

    /** The open dialog's view that shows this text. */
    static View button(Activity screen, int text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? SmartHome.find(dialog.getWindow().getDecorView(), screen.getString(text)) : null;
    }

    static View text(Activity screen, int text) {
        return SmartHome.find(screen.getWindow().getDecorView(), screen.getString(text));
    }

    /** The view a tap on this one reaches: itself or the first holder that takes a click, or in a list's row the row's clickable view. */
    static View clickable(View view) {
        for (View at = view; ; at = (View) at.getParent()) {
            if (at.hasOnClickListeners()) {
                return at;
            }
            if (at.getParent() instanceof RecyclerView) {
                return inRow(at);
            }
        }
    }

    private static View inRow(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = inRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view.hasOnClickListeners() ? view : null;
    }
}
