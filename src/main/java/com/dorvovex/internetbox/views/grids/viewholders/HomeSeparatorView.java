/*
 * Home grid separator row. createView inflates the separator layout into a holder, passing false
 * so the inflater does not attach it to the parent. Binding leaves the row unchanged because it
 * shows no item data.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class HomeSeparatorView extends AbstractRecyclerItemView {

    private HomeSeparatorView(View view){
        super(view);
    }

    public static HomeSeparatorView createView(ViewGroup parent) {
        LayoutInflater inflater = AppHolder.getLayoutInflater();
        View view = inflater.inflate(R.layout.view_home_grid_separator, parent, false);
        return new HomeSeparatorView(view);
    }


    /**
     * Leaves the view as inflated for every item and position.
     */
    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
    }
}
