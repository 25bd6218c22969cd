/*
 * ButterKnife view binding that first applies the base bindings and then binds emptyView from the
 * source view by its id. unbind clears emptyView before the base unbind runs, and a second unbind
 * call throws IllegalStateException.
 */
package com.dorvovex.internetbox.activities.wizards.rules;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.activities.wizards.SceneRuleSettingsActivity_ViewBinding;

public class RuleCustomizeNameAndIconActivity_ViewBinding extends SceneRuleSettingsActivity_ViewBinding {
    private RuleCustomizeNameAndIconActivity target;

    @UiThread
    public RuleCustomizeNameAndIconActivity_ViewBinding(RuleCustomizeNameAndIconActivity target) {
        // Without an explicit source view, the activity window's decor view is used.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RuleCustomizeNameAndIconActivity_ViewBinding(RuleCustomizeNameAndIconActivity target, View source) {
        super(target, source);

        this.target = target;

        target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    }

    @Override
    public void unbind() {
        RuleCustomizeNameAndIconActivity target = this.target;
        // The target is nulled first, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emptyView = null;

        super.unbind();
    }
}
