/*
 * Speed-test button row: the factory inflates the grid-button layout, and bindView copies the
 * item's title, click listener and enabled state onto the button.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestButtonItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHSpeedTestButton extends AbstractRecyclerItemView {

    @BindView(R.id.view_home_grid_button)
    Button button;

    /**
     * Private; createView is the only way to build this holder with the right layout.
     */
    private VHSpeedTestButton(View itemView) {
        super(itemView);
    }

    /**
     * Inflates without attaching to the parent, which leaves the RecyclerView to add the row
     * itself.
     */
    public static VHSpeedTestButton createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_home_grid_button, parent, false);
        return new VHSpeedTestButton(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        SpeedTestButtonItem buttonItem = (SpeedTestButtonItem) item;
        button.setText(buttonItem.getTitle());
        button.setOnClickListener(buttonItem.getOnClickListener());
        // The enabled state is set again on each bind, so a recycled disabled button becomes
        // clickable when the next item is enabled.
        button.setEnabled(buttonItem.isEnabled());
    }
}
