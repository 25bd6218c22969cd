/*
 * Row holder for a plain test button: it inflates the button layout and, on bind, copies the
 * item's title and click listener onto the button.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.actions.ActionButtonTestItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHTestButtonAction extends AbstractRecyclerItemView {

    @BindView(R.id.view_action_test_button)
    Button button;

    /**
     * Private, so instances come only from CreateView, which inflates the matching layout.
     */
    private VHTestButtonAction(View itemView) {
        super(itemView);
    }

    public static VHTestButtonAction CreateView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_action_test_button, parent, false);
        return new VHTestButtonAction(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // The cast throws ClassCastException if the adapter binds any item type other than
        // ActionButtonTestItem.
        ActionButtonTestItem buttonItem = (ActionButtonTestItem) item;
        button.setText(buttonItem.getTitle());
        // Replaces the previous listener on every bind, so a recycled row never keeps the click
        // handler of an earlier item.
        button.setOnClickListener(buttonItem.getOnClickListener());
    }
}
