/*
 * Binds the rule trigger time activity's list with Butter Knife. The constructor looks up the
 * required RecyclerView under the given root and stores it on the activity. The one-argument form
 * uses the window's decor view as that root, so the content view must already be set. unbind
 * clears the field.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the trigger time screen's list.
 */
public class RuleTriggerTimeActivity_ViewBinding implements Unbinder {
    private RuleTriggerTimeActivity target;

    public RuleTriggerTimeActivity_ViewBinding(RuleTriggerTimeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RuleTriggerTimeActivity_ViewBinding(RuleTriggerTimeActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RuleTriggerTimeActivity target = this.target;
        // After the first call, target is null, so any later unbind throws here instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
