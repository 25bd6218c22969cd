/*
 * Connects a BaseCameraEventsActivity's view fields to views found in its layout, and sends taps
 * on the delete/info button to onDeleteButtonClick. The one-argument constructor searches the
 * whole window's decor view. unbind clears every field the constructor set and removes the
 * button's listener. It can run only once.
 */
package com.dorvovex.internetbox.activities.camera;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the events grid's views and the delete bar's click; the subclasses have no bindings of
 * their own, so ButterKnife uses this one for them.
 */
public class BaseCameraEventsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set to null on unbind, and that null is how a second unbind
     * is detected.
     */
    private BaseCameraEventsActivity target;

    /**
     * This keeps the button after target.buttonDelete has been cleared, so unbind can still remove
     * its click listener.
     */
    private View buttonDeleteView;

    @UiThread
    public BaseCameraEventsActivity_ViewBinding(BaseCameraEventsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseCameraEventsActivity_ViewBinding(final BaseCameraEventsActivity target, View source) {
        this.target = target;

        // This id comes from the dev R class, while the other ids come from the main R class.
        target.recyclerView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        // If the id is missing, ButterKnife's findRequiredView throws at bind time, and the
        // description string is used in that error message.
        View buttonDelete = Utils.findRequiredView(source, R.id.button_delete_and_info, "field 'buttonDelete' and method 'onDeleteButtonClick'");
        target.buttonDelete = buttonDelete;
        buttonDeleteView = buttonDelete;
        // The debouncing listener drops a second click that comes before the first one has been
        // handled, so onDeleteButtonClick does not run twice for one double tap.
        buttonDelete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteButtonClick();
            }
        });
        target.noEntries = Utils.findRequiredViewAsType(source, R.id.noEntiresMessage, "field 'noEntries'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseCameraEventsActivity target = this.target;
        // Unbinding twice is treated as an error and is not ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvInfo = null;
        target.tvDelete = null;
        target.buttonDelete = null;
        target.noEntries = null;

        // The listener is removed through the saved reference, because the target's own field was
        // already nulled above.
        buttonDeleteView.setOnClickListener(null);
        buttonDeleteView = null;
    }
}
