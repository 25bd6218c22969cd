/*
 * Connects the next and cancel buttons under the source view to the activity's click handlers
 * through debounced listeners, and unbind removes them. Each button is optional: when it is not
 * found, no listener is set and its field stays null.
 */
package com.dorvovex.internetbox.activities.wizards;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.dorvovex.internetbox.dev.R;

public class IkeaBulbAddActivity_ViewBinding extends AddDeviceActivity_ViewBinding {
    private IkeaBulbAddActivity target;

    private View nextButtonView;

    private View cancelButtonView;

    public IkeaBulbAddActivity_ViewBinding(IkeaBulbAddActivity target) {
        // Uses the window's decor view as the source, so buttons are found only if the layout is
        // already in the window.
        this(target, target.getWindow().getDecorView());
    }

    public IkeaBulbAddActivity_ViewBinding(final IkeaBulbAddActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = source.findViewById(R.id.next_button);
        if (view != null) {
            nextButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.nextButtonClicked();
                }
            });
        }
        view = source.findViewById(com.weldenor.homeapi.R.id.cancel_button);
        if (view != null) {
            cancelButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.cancelButtonClicked();
                }
            });
        }
    }

    @Override
    public void unbind() {
        // A second unbind throws; the target is cleared first so later calls are caught.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        if (nextButtonView != null) {
            nextButtonView.setOnClickListener(null);
            nextButtonView = null;
        }
        if (cancelButtonView != null) {
            cancelButtonView.setOnClickListener(null);
            cancelButtonView = null;
        }

        // The parent's bindings are released after this class removes its own listeners.
        super.unbind();
    }
}
