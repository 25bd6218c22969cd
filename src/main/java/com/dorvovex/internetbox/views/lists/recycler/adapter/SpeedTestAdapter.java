/*
 * Creates the view holders for a speed-test recycler list by mapping each integer view type to a
 * holder factory. The base adapter keeps the item list, and this class only chooses which holder
 * class inflates each row.
 */
package com.dorvovex.internetbox.views.lists.recycler.adapter;

import android.view.ViewGroup;

import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestViewType;
import com.dorvovex.internetbox.views.grids.viewholders.HomeSeparatorView;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestButton;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestHeader;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestInformation;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestRecommendation;
import com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest.VHSpeedTestResult;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerAdapter;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

import java.util.ArrayList;

public class SpeedTestAdapter extends AbstractRecyclerAdapter {

    public SpeedTestAdapter(ArrayList<AbstractRecyclerItem> mItems) {
        super(mItems);
    }

    public AbstractRecyclerItemView onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is used as an ordinal of SpeedTestViewType, so it must be from zero to the
        // enum size minus one. Any other value throws ArrayIndexOutOfBoundsException before the
        // switch runs. Reordering the enum constants changes which holder a stored type produces.
        switch (SpeedTestViewType.values()[viewType]) {
            case Header:
                return VHSpeedTestHeader.createView(parent);
            case Result:
                return VHSpeedTestResult.createView(parent);
            case TestButton:
                return VHSpeedTestButton.createView(parent);
            case Information:
                return VHSpeedTestInformation.createView(parent);
            case Recommendation:
                return VHSpeedTestRecommendation.createView(parent);
            // Any constant not listed above, including one added later, falls back to a separator
            // row instead of failing.
            default:
               return HomeSeparatorView.createView(parent);
        }
    }
}
