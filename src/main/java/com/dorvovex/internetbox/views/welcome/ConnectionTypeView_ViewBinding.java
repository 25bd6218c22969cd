/*
 * Binds six views of the connection type step from a source view into ConnectionTypeView's fields:
 * the custom title, the heading, the picture and three description texts. It nulls the same six on
 * unbind. With the one-argument constructor the view searches its own children. Each lookup checks
 * the view's class, so a layout whose view under one of these ids has another class fails at
 * construction.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the connection step's title bar, picture and texts.
 */
public class ConnectionTypeView_ViewBinding implements Unbinder {
    private ConnectionTypeView target;

    public ConnectionTypeView_ViewBinding(ConnectionTypeView target) {
        // Source and target are the same view here.
        this(target, target);
    }

    public ConnectionTypeView_ViewBinding(ConnectionTypeView target, View source) {
        this.target = target;

        // The title bar is typed as WelcomeCustomTitle, so the element under welcome_title must be
        // of that class.
        target.welcomeCustomTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeCustomTitle'", WelcomeCustomTitle.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
        target.additionalDescription = Utils.findRequiredViewAsType(source, R.id.additional_description, "field 'additionalDescription'", TextView.class);
        target.bottomDescription = Utils.findRequiredViewAsType(source, R.id.bottom_description, "field 'bottomDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        ConnectionTypeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a second unbind hits the check above and throws.
        this.target = null;

        target.welcomeCustomTitle = null;
        target.title = null;
        target.imageView = null;
        target.description = null;
        target.additionalDescription = null;
        target.bottomDescription = null;
    }
}
