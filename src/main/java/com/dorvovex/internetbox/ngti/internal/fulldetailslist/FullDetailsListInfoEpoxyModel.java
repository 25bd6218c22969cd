/*
 * Describes one list row that shows a title and a text: the holder keeps the row's two text views,
 * and bind copies the two strings into them.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListInfoEpoxyModel extends EpoxyModelWithHolder<FullDetailsListInfoEpoxyModel.FullDetailsInfo> {

    String detailsTitle;

    String detailsText;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_info;
    }

    @Override
    public void bind(FullDetailsInfo holder) {
        // Null strings go straight to setText; bind writes both views every time, so a reused
        // holder never keeps text from an earlier row.
        holder.detailsTitleView.setText(detailsTitle);
        holder.detailsTextView.setText(detailsText);
    }

    @Override
    public void unbind(FullDetailsInfo holder) {
    }

    static class FullDetailsInfo extends BaseEpoxyHolder {

        @BindView(R.id.full_details_info_title)
        TextView detailsTitleView;

        @BindView(R.id.full_details_info_text)
        TextView detailsTextView;
    }
}
