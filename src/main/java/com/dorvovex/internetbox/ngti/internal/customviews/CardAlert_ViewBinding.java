/*
 * Links a CardAlert's title, description and border fields to the child views with the matching
 * ids inside a source view, and unbind() later sets those fields and its own target reference back
 * to null.
 */
package com.dorvovex.internetbox.ngti.internal.customviews;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Butterknife generated code.
 */
public class CardAlert_ViewBinding implements Unbinder {

    private CardAlert target;

    /**
     * Uses the CardAlert itself as the view searched for its children.
     */
    public CardAlert_ViewBinding(CardAlert target) {
        this(target, target);
    }

    public CardAlert_ViewBinding(CardAlert target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.connection_test_alert_title, "field 'titleTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.connection_test_alert_desc, "field 'descriptionTextView'", TextView.class);
        target.borderView = Utils.findRequiredView(source, R.id.connection_test_border, "field 'borderView'");
    }

    @Override
    public void unbind() {
        CardAlert target = this.target;
        // A second unbind call fails here because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.descriptionTextView = null;
        target.borderView = null;
    }
}
