/*
 * Speed-test summary header: it shows the item's description, an optional image, and an info icon
 * whose click handler comes from the item. Each branch sets both the shown state and the hidden
 * state, so a recycled header shows nothing left over from an earlier item.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestHeaderItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHSpeedTestHeader extends AbstractRecyclerItemView {

    /**
     * The ids come from two different generated R classes; each must match the one used in the
     * binding class.
     */
    @BindView(com.dorvovex.internetbox.R.id.header_title)
    protected TextView headerTitle;

    @BindView(R.id.header_image)
    protected ImageView headerImage;

    @BindView(com.dorvovex.internetbox.R.id.header_info_image)
    protected ImageView headerInfoImage;

    private VHSpeedTestHeader(View itemView) {
        super(itemView);
    }

    public static VHSpeedTestHeader createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(com.dorvovex.internetbox.R.layout.view_speedtest_summary_header, parent, false);
        return new VHSpeedTestHeader(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        SpeedTestHeaderItem headerItem = (SpeedTestHeaderItem) item;
        headerTitle.setText(headerItem.getDescription());

        // Any id of 0 or less means the item has no image, and the image view is then collapsed.
        if (headerItem.getImageResourceId() > 0) {
            headerImage.setVisibility(View.VISIBLE);
            // The drawable is loaded through the application context's resources, not the view's
            // own context.
            headerImage.setImageDrawable(AppHolder.getContext().getResources().getDrawable(headerItem.getImageResourceId()));
        } else {
            headerImage.setVisibility(View.GONE);
            // The drawable is cleared as well as hidden, so a recycled row does not hold on to the
            // old image.
            headerImage.setImageDrawable(null);
        }

        // When the item has no listener, the old one is cleared. A recycled row therefore
        // does not keep the prior item's click handler.
        if (headerItem.getOnClickListener() != null) {
            headerInfoImage.setOnClickListener(headerItem.getOnClickListener());
        } else {
            headerInfoImage.setOnClickListener(null);
        }
    }
}
