/*
 * Binds DeviceNavBar's views: the base binding fills the separator, then icon, name, room, close
 * and done are found by id and cast. Clicks on close and done are wired to closeClicked and
 * doneClicked. unbind clears these fields and listeners and then calls the base unbind, so a
 * second unbind throws.
 */
package com.dorvovex.internetbox.views.device_settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DeviceNavBar_ViewBinding extends AbstractDeviceNavBar_ViewBinding {
    /**
     * This target is kept apart from the base binding's own target, and each is cleared by its own
     * unbind.
     */
    private DeviceNavBar target;

    /**
     * The close and done views are kept so their click listeners can be removed on unbind.
     */
    private View closeView;
    private View doneView;

    public DeviceNavBar_ViewBinding(DeviceNavBar target) {
        this(target, target);
    }

    public DeviceNavBar_ViewBinding(DeviceNavBar target, View source) {
        // The base binding runs first, so the separator is bound before the subclass views.
        super(target, source);
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.view_device_nav_bar_icon, "field 'icon'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.view_device_nav_bar_name, "field 'name'", TextView.class);
        target.room = Utils.findRequiredViewAsType(source, R.id.view_device_nav_bar_room, "field 'room'", TextView.class);
        View view;
        // The view is looked up once and used both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.view_device_nav_bar_close, "field 'close' and method 'closeClicked'");
        target.close = Utils.castView(view, R.id.view_device_nav_bar_close, "field 'close'", ImageView.class
        );
        closeView = view;
        // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
        // double tap does not call closeClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.closeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.view_device_nav_bar_done, "field 'done' and method 'doneClicked'");
        target.done = Utils.castView(view, R.id.view_device_nav_bar_done, "field 'done'", TextView.class
        );
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.doneClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DeviceNavBar target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind throw, before any field is touched.
        this.target = null;

        target.icon = null;
        target.name = null;
        target.room = null;
        target.close = null;
        target.done = null;

        closeView.setOnClickListener(null);
        closeView = null;
        doneView.setOnClickListener(null);
        doneView = null;

        // The base unbind comes last; its own target is still set, so it clears the separator
        // without throwing.
        super.unbind();
    }
}
