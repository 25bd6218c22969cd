/*
 * Fills OnboardingDialog's onboarding field with the required OnboardingView found under a source
 * view, by default the dialog window's decor view, and clears it again on unbind().
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingView;

public class OnboardingDialog_ViewBinding implements Unbinder {
    private OnboardingDialog target;

    @UiThread
    public OnboardingDialog_ViewBinding(OnboardingDialog target) {
        // The one-argument form searches the whole dialog window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnboardingDialog_ViewBinding(OnboardingDialog target, View source) {
        this.target = target;

        target.onboarding = Utils.findRequiredViewAsType(source, R.id.onboarding, "field 'onboarding'", OnboardingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingDialog target = this.target;
        // A second unbind() throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onboarding = null;
    }
}
