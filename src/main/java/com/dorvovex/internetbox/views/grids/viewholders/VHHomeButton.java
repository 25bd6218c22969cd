/*
 * Shows a home-grid button whose label, click handler and enabled state come from an RVHomeButton
 * item. Both factory methods inflate a layout without attaching it to the parent, and bindView
 * copies the item's fields onto the bound button each time the holder is reused.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.home.items.RVHomeButton;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHHomeButton extends AbstractRecyclerItemView {

    @BindView(R.id.view_home_grid_button)
    protected Button button;

    private VHHomeButton(View itemView) {
        super(itemView);
    }

    public static VHHomeButton createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_button, parent, false);
        return new VHHomeButton(view);
    }

    /**
     * The supplied layout needs a view with id view_home_grid_button, because the button field is
     * bound to that id as a required view.
     */
    public static VHHomeButton createView(ViewGroup parent, int layoutId) {
        View view = AppHolder.getLayoutInflater().inflate(layoutId, parent, false);
        return new VHHomeButton(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        RVHomeButton rvHomeButton = (RVHomeButton) item;
        button.setText(rvHomeButton.getTitle());
        button.setOnClickListener(rvHomeButton.getOnClickListener());
        // Inactive items show a disabled button, so the listener set just above does not receive
        // clicks for them.
        button.setEnabled(!rvHomeButton.isInactive());
    }
}
