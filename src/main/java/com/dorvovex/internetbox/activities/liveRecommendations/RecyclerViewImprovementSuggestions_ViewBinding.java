/*
 * Binds descriptionTextView in RecyclerViewImprovementSuggestions, on top of the bindings made by
 * BaseDynamicRecyclerListView_ViewBinding. The one-argument constructor uses the list view itself
 * as the root to search. unbind clears this level's field and then delegates to the base, and a
 * second call throws.
 */
package com.dorvovex.internetbox.activities.liveRecommendations;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.lists.recycler.BaseDynamicRecyclerListView_ViewBinding;

public class RecyclerViewImprovementSuggestions_ViewBinding extends BaseDynamicRecyclerListView_ViewBinding {
    private RecyclerViewImprovementSuggestions target;

    public RecyclerViewImprovementSuggestions_ViewBinding(RecyclerViewImprovementSuggestions target) {
        this(target, target);
    }

    public RecyclerViewImprovementSuggestions_ViewBinding(RecyclerViewImprovementSuggestions target, View source) {
        // The base bindings are made first; only after that is this level's field looked up under
        // the same root.
        super(target, source);

        this.target = target;

        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.recommendationDesc, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        RecyclerViewImprovementSuggestions target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target marks this binding as cleared, which is what makes a repeated unbind
        // throw.
        this.target = null;

        target.descriptionTextView = null;

        // The base unbind runs last, after this level's field has been cleared.
        super.unbind();
    }
}
