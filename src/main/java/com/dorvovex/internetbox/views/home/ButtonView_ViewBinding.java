/*
 * Adds ButtonView's four trigger options to the base control binding. The super constructor binds
 * the shared fields and the settings button first. This constructor then finds four required
 * option views and sends each one's debounced click to its own handler on the target. unbind
 * releases these four listeners and then hands over to the base unbind, which clears the shared
 * fields.
 */
package com.dorvovex.internetbox.views.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Routes the clicks of the button's four trigger options on top of the base control binding.
 */
public class ButtonView_ViewBinding extends BaseControlDeviceView_ViewBinding {
    /**
     * Kept apart from the base class's private target, and each is cleared by its own unbind.
     */
    private ButtonView target;

    private View tapClickedView;

    private View doubleTapClickedView;

    private View holdClickedView;

    private View touchClickedView;

    public ButtonView_ViewBinding(ButtonView target) {
        // With no separate source, every id is looked up inside the ButtonView itself.
        this(target, target);
    }

    public ButtonView_ViewBinding(final ButtonView target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // All four options are required: a layout lacking any of these ids makes the constructor
        // throw. That is why unbind touches the four views without null checks.
        view = Utils.findRequiredView(source, R.id.tapOption, "method 'tapClicked'");
        tapClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tapClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.doubleTapOption, "method 'doubleTapClicked'");
        doubleTapClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doubleTapClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.holdOption, "method 'holdClicked'");
        holdClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.holdClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.touchOption, "method 'touchClicked'");
        touchClickedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.touchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ButtonView target = this.target;
        // A second unbind throws here, before any of the four listener views is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        tapClickedView.setOnClickListener(null);
        tapClickedView = null;

        doubleTapClickedView.setOnClickListener(null);
        doubleTapClickedView = null;

        holdClickedView.setOnClickListener(null);
        holdClickedView = null;

        touchClickedView.setOnClickListener(null);
        touchClickedView = null;

        // Called last, as the base unbind's @CallSuper requires; it nulls the shared fields and
        // removes the settings listener.
        super.unbind();
    }
}
