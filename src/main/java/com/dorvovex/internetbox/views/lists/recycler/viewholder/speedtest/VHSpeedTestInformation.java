/*
 * Speed-test information card: it fills the title, body text and a colour strip from the item. It
 * shows a link line with a click listener only when the item has link text, and hides that line
 * otherwise.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.internet.speedtest.SpeedTestInfoItem;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItem;
import com.weldenor.commonutilityandroid.recyclers.AbstractRecyclerItemView;

public class VHSpeedTestInformation extends AbstractRecyclerItemView {

    @BindView(R.id.top_color_view)
    protected View topColorView;

    @BindView(R.id.information_title)
    protected TextView title;

    @BindView(R.id.information_text)
    protected TextView content;

    @BindView(R.id.link_text)
    protected TextView link;

    /**
     * Private; instances are made through createView.
     */
    private VHSpeedTestInformation(View itemView) {
        super(itemView);
    }

    public static VHSpeedTestInformation createView(ViewGroup parent) {
        View view = AppHolder.getLayoutInflater().inflate(R.layout.view_speedtest_information, parent, false);
        return new VHSpeedTestInformation(view);
    }

    @Override
    public void bindView(int position, AbstractRecyclerItem item) {
        SpeedTestInfoItem infoItem = ((SpeedTestInfoItem) item);
        title.setText(infoItem.getTitle());
        content.setText(infoItem.getContent());
        // getColorId is a colour resource id, and AppHolder resolves it to a colour value.
        topColorView.setBackgroundColor(AppHolder.getColor(infoItem.getColorId()));

        // Null or empty link text counts as no link, and the whole link line is set to GONE.
        if (TextUtils.isEmpty(infoItem.getLinkText())) {
            link.setVisibility(View.GONE);
        } else {
            link.setText(infoItem.getLinkText());
            link.setVisibility(View.VISIBLE);
            // The listener is set only in this branch, together with the link text.
            link.setOnClickListener(infoItem.getOnClickListener());
        }
    }
}
