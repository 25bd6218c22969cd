/*
 * Row of the home grid that holds two buttons. Both createView methods use the private
 * constructor: one inflates the default button-group layout and the other a layout the caller
 * gives. bindView copies each button's title and click listener from a HomeButtonGroupItem onto
 * the two buttons bound by id.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.HomeButtonGroupItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class HomeButtonGroupView extends AbstractRecyclerItemView {

    @BindView(R.id.view_home_grid_button_first)
    protected Button buttonFirst;
    @BindView(R.id.view_home_grid_button_second)
    protected Button buttonSecond;

    private HomeButtonGroupView(View itemView) {
        super(itemView);
    }

    public static HomeButtonGroupView createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_button_group, parent, false);
        return new HomeButtonGroupView(view);
    }

    /**
     * The given layout must contain both button ids, because binding looks each of them up as a
     * required view.
     */
    public static HomeButtonGroupView createView(ViewGroup parent, int layout) {
        View view = AppHolder.getLayoutInflater().inflate(layout, parent, false);
        return new HomeButtonGroupView(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        // The cast throws ClassCastException if any item other than a HomeButtonGroupItem is bound
        // to this holder.
        final HomeButtonGroupItem buttonGroupItem = (HomeButtonGroupItem) item;

        buttonFirst.setText(buttonGroupItem.getTitleFirst());
        buttonFirst.setOnClickListener(buttonGroupItem.getOnClickListenerFirst());

        buttonSecond.setText(buttonGroupItem.getTitleSecond());
        buttonSecond.setOnClickListener(buttonGroupItem.getOnClickListenerSecond());
    }
}
