/*
 * Looks up OnboardingActivity's views by id when constructed, puts a debounced click listener on
 * the next button that calls onNextClicked, and undoes both in unbind. The one-argument
 * constructor searches the window's decor view, so the activity's layout must already be set.
 * After unbind every bound field is null and the button has no listener.
 */
package com.dorvovex.internetbox.activities;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.animations.LottieChain.LottieChainAnimationView;

/**
 * Binds the onboarding's two animation chains, texts, touch receiver and next button, and routes
 * the next button's clicks to the activity.
 */
public class OnboardingActivity_ViewBinding implements Unbinder {
    private OnboardingActivity target;

    /**
     * Kept so that unbind can detach the click listener, because target.tvNext is already null by
     * the time the listener is removed.
     */
    private View tvNextView;

    @UiThread
    public OnboardingActivity_ViewBinding(OnboardingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
        this.target = target;

        target.backgroundAnimation = Utils.findRequiredViewAsType(source, R.id.onboarding_animation_background, "field 'backgroundAnimation'", LottieChainAnimationView.class);
        target.navAnimation = Utils.findRequiredViewAsType(source, R.id.onboarding_animation_navigation, "field 'navAnimation'", LottieChainAnimationView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.onboarding_description, "field 'description'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.onboarding_title, "field 'title'", TextView.class);
        target.descriptionScrollview = Utils.findRequiredViewAsType(source, R.id.onboarding_scrollview, "field 'descriptionScrollview'", ScrollView.class);
        target.touchReceiverView = Utils.findRequiredView(source, R.id.onboarding_touch_receiver, "field 'touchReceiverView'");
        // The view is looked up once as a plain View, so the same reference serves both the cast
        // field and the click listener. The description string names both in any failure message.
        View view = Utils.findRequiredView(source, R.id.onboarding_next, "field 'tvNext' and method 'onNextClicked'");
        target.tvNext = Utils.castView(view, R.id.onboarding_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved on from
        // the one being handled, so a quick double tap calls onNextClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OnboardingActivity target = this.target;
        // Calling unbind twice throws rather than touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backgroundAnimation = null;
        target.navAnimation = null;
        target.description = null;
        target.title = null;
        target.descriptionScrollview = null;
        target.touchReceiverView = null;
        target.tvNext = null;

        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
