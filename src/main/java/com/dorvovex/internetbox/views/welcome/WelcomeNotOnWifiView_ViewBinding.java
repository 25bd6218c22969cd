/*
 * Butter Knife binding for WelcomeNotOnWifiView: it binds the title field and attaches debouncing
 * click listeners to the setup and remind-later buttons, which forward to the view's handler
 * methods. The target has no fields for these buttons, so the binding holds them itself so that
 * unbind can detach their listeners.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.ClickableTextView;

public class WelcomeNotOnWifiView_ViewBinding implements Unbinder {
    private WelcomeNotOnWifiView target;

    /**
     * Setup button, held only here so that unbind can clear its listener.
     */
    private View view2131428852;

    /**
     * Remind-later button, held for the same reason.
     */
    private View view2131428726;

    public WelcomeNotOnWifiView_ViewBinding(WelcomeNotOnWifiView target) {
        this(target, target);
    }

    public WelcomeNotOnWifiView_ViewBinding(final WelcomeNotOnWifiView target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks welcome_title or it is not a ClickableTextView.
        target.welcomeTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeTitle'", ClickableTextView.class);
        view = Utils.findRequiredView(source, R.id.setup_new_internet_box_button, "method 'onSetupNewInternetBoxClicked'");
        view2131428852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSetupNewInternetBoxClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.remind_later_button, "method 'onRemindLaterClicked'");
        view2131428726 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemindLaterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        WelcomeNotOnWifiView target = this.target;
        // Calling unbind again throws rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcomeTitle = null;

        view2131428852.setOnClickListener(null);
        view2131428852 = null;
        view2131428726.setOnClickListener(null);
        view2131428726 = null;
    }
}
