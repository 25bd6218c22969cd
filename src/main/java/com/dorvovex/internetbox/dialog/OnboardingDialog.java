/*
 * Shows the onboarding view in a full-width, undimmed, non-cancelable dialog and decides whether
 * closing it turns onboarding off for good. create() hands out one shared instance, and rebuilds
 * it only when none exists or its owner activity is finishing or destroyed. Every dismiss() clears
 * that instance. Unless hideTemporarily() came just before, it also tells OnboardingController to
 * disable onboarding permanently, and the view's own listener routes through dismiss() too.
 */
package com.dorvovex.internetbox.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeDeviceItem;
import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingController;
import com.dorvovex.internetbox.views.widgets.onboarding.OnboardingView;

/**
 * Full-width, non-cancelable dialog hosting the OnboardingView.
 */

public class OnboardingDialog extends MaterialDialog {

    @BindView(R.id.onboarding)
    protected OnboardingView onboarding;
    /**
     * Single shared dialog; create() returns it until dismiss() clears it or its activity is gone,
     * so a later create() builds a fresh one.
     */
    private static OnboardingDialog instance;
    /**
     * Reset to true at the end of every dismiss(), so only the one dismiss issued by
     * hideTemporarily() skips permanent disabling.
     */
    private boolean isPermamentlyDisabledAfterHide = true;

    protected OnboardingDialog(Context context) {
        super(getDialogBuilder(context));
        // Must run before the next line, because the onboarding field stays null until it is bound
        // from the custom view.
        ButterKnife.bind(this, getCustomView());
        onboarding.setOnboardingListener(onboardingListener);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * The context is used only when no usable instance exists; otherwise the argument is ignored.
     */
    public static OnboardingDialog create(Context context) {
        Activity owner = instance == null ? null : instance.getOwnerActivity();
        // An instance created from a non-Activity context has no owner, so it is reused until
        // dismissed no matter which context is passed later.
        if (instance == null || (owner != null && (owner.isFinishing() || owner.isDestroyed()))) {
            instance = new OnboardingDialog(context);
            if (context instanceof Activity) instance.setOwnerActivity((Activity) context);
        }
        return instance;
    }

    public void hideOnboarding() {
        onboarding.hide(true);
    }

    public void setCurrentPhase(OnboardingController.Phase currentPhase, HomeDeviceItem homeDeviceItem) {
        onboarding.setCurrentPhase(currentPhase, homeDeviceItem);
    }

    @NonNull
    protected static Builder getDialogBuilder(Context context) {
        Builder builder = new Builder(context);
        builder.customView(R.layout.view_onboarding_dialog, false);
        builder.cancelable(false);
        return builder;
    }

    public void hideTemporarily() {
        isPermamentlyDisabledAfterHide = false;
        dismiss();
    }

    @Override
    public void dismiss() {
        if (isPermamentlyDisabledAfterHide) {
            OnboardingController.getInstance().setDisabledPermanently();
        }
        isPermamentlyDisabledAfterHide = true;
        instance = null;
        super.dismiss();
    }

    private OnboardingView.OnboadringListener onboardingListener = () -> dismiss();

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so the onboarding view starts only once the dialog window is
        // showing.
        onboarding.show();
    }
}
