/*
 * ButterKnife binder for OnboardingView. The constructor looks up the title, message and skip
 * button by ID, stores them in the view's fields and wires the skip button to onClickedButtonSkip;
 * unbind undoes this.
 */
package com.dorvovex.internetbox.views.widgets.onboarding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OnboardingView_ViewBinding implements Unbinder {
    private OnboardingView target;

    private View buttonSkipView;

    @UiThread
    public OnboardingView_ViewBinding(OnboardingView target) {
        // With one argument, the view itself is the root searched for child views.
        this(target, target);
    }

    @UiThread
    public OnboardingView_ViewBinding(OnboardingView target, View source) {
        this.target = target;
        target.tvTitle = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.message, "field 'tvMessage'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.button_skip, "method 'onClickedButtonSkip'");
        buttonSkipView = view;
        // DebouncingOnClickListener drops rapid repeat taps before forwarding to the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickedButtonSkip();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingView target = this.target;
        // A second unbind throws, since the target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvMessage = null;

        // Removing the listener stops the button from calling back into the released view.
        buttonSkipView.setOnClickListener(null);
        buttonSkipView = null;
    }
}
