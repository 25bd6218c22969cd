/*
 * Fills a SwitchOnView's imageView field with its required image_view child and clears it again on
 * unbind. The one-argument constructor searches inside the view itself. unbind works once only: a
 * second call finds target already null and throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the switch-on step's picture.
 */
public class SwitchOnView_ViewBinding implements Unbinder {
    private SwitchOnView target;

    public SwitchOnView_ViewBinding(SwitchOnView target) {
        this(target, target);
    }

    public SwitchOnView_ViewBinding(SwitchOnView target, View source) {
        this.target = target;

        // Throws, naming the field, if image_view is missing or is not an ImageView.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        SwitchOnView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
    }
}
