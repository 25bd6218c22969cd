/*
 * Binds the internet test and WLAN test buttons of InternetTestsActivity into its internetTestBtn
 * and wlanTestBtn fields and sends their clicks to onInternetTestClick and onWlanTestClick. The
 * single-argument constructor searches from the window's decor view. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class InternetTestsActivity_ViewBinding implements Unbinder {
    private InternetTestsActivity target;

    /**
     * Kept so unbind can still reach the internet test button and remove its listener after the
     * activity field has been set to null.
     */
    private View view7f0b00c1;

    private View view7f0b00c4;

    @UiThread
    public InternetTestsActivity_ViewBinding(InternetTestsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InternetTestsActivity_ViewBinding(final InternetTestsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when no view with this id exists under source, and the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_internet_test, "field 'internetTestBtn' and method 'onInternetTestClick'");
        target.internetTestBtn = Utils.castView(view, R.id.btn_internet_test, "field 'internetTestBtn'", Button.class);
        view7f0b00c1 = view;
        // The debouncing listener ignores quick repeat clicks, so one tap starts one test.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInternetTestClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_wlan_test, "field 'wlanTestBtn' and method 'onWlanTestClick'");
        target.wlanTestBtn = Utils.castView(view, R.id.btn_wlan_test, "field 'wlanTestBtn'", Button.class);
        view7f0b00c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWlanTestClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InternetTestsActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.internetTestBtn = null;
        target.wlanTestBtn = null;

        // Listeners come off through the stored views, because the activity's button fields were
        // cleared just above.
        view7f0b00c1.setOnClickListener(null);
        view7f0b00c1 = null;
        view7f0b00c4.setOnClickListener(null);
        view7f0b00c4 = null;
    }
}
