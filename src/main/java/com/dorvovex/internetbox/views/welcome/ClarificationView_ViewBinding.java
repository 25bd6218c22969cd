/*
 * Connects a ClarificationView to its layout. The constructor looks up each view id in source and
 * assigns the result to the matching field; unbind clears those fields again. The one-argument
 * constructor uses the view itself as the source. Each lookup goes through ButterKnife's
 * findRequiredView helpers, which fail when an id is absent, and the quoted field name labels that
 * failure.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ClarificationView_ViewBinding implements Unbinder {
    private ClarificationView target;

    public ClarificationView_ViewBinding(ClarificationView target) {
        this(target, target);
    }

    public ClarificationView_ViewBinding(ClarificationView target, View source) {
        this.target = target;

        target.welcomeCustomTitle = Utils.findRequiredViewAsType(source, R.id.welcome_title, "field 'welcomeCustomTitle'", WelcomeCustomTitle.class);
        target.clarificationHeader = Utils.findRequiredViewAsType(source, R.id.clarification_header, "field 'clarificationHeader'", TextView.class);
        target.replaceBtn = Utils.findRequiredView(source, R.id.option_replace_existing_ib, "field 'replaceBtn'");
        target.newBtn = Utils.findRequiredView(source, R.id.setup_a_new_ib, "field 'newBtn'");
        target.clarificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.clarification_recyclerview_grid, "field 'clarificationRecyclerView'", RecyclerView.class);
        // The two option buttons are looked up a second time here, so replaceBtn and newBtn also
        // sit in firstClarViews, in the order of the @BindViews annotation.
        target.firstClarViews = Utils.arrayFilteringNull(
                Utils.findRequiredView(source, R.id.group_clarification_step_1, "field 'firstClarViews'"),
                Utils.findRequiredView(source, R.id.option_replace_existing_ib, "field 'firstClarViews'"),
                Utils.findRequiredView(source, R.id.line, "field 'firstClarViews'"),
                Utils.findRequiredView(source, R.id.setup_a_new_ib, "field 'firstClarViews'"),
                Utils.findRequiredView(source, R.id.action_simple_separator2, "field 'firstClarViews'"));
    }

    @Override
    public void unbind() {
        // Works once only: the target reference is cleared first, so a second call throws
        // IllegalStateException.
        ClarificationView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.welcomeCustomTitle = null;
        target.clarificationHeader = null;
        target.replaceBtn = null;
        target.newBtn = null;
        target.clarificationRecyclerView = null;
        target.firstClarViews = null;
    }
}
