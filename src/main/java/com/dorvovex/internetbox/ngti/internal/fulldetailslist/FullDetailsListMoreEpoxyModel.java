/*
 * Describes one clickable "more" row in an Epoxy list, made of a title, a body text and a click
 * listener drawn into the row_full_details_list_more layout. bind copies the three attributes onto
 * the holder's views. unbind detaches the listener so a recycled row does not fire a stale
 * handler. The nested holder declares the views that its binding class fills.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListMoreEpoxyModel extends EpoxyModelWithHolder<FullDetailsListMoreEpoxyModel.FullDetailsMore> {
    @EpoxyAttribute
    String detailsTitle;

    @EpoxyAttribute
    String detailsText;

    @EpoxyAttribute
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_more;
    }

    @Override
    public void bind(FullDetailsMore holder) {
        holder.rowView.setOnClickListener(clickListener);
        holder.detailsTitleView.setText(detailsTitle);
        holder.detailsTextView.setText(detailsText);
    }

    @Override
    public void unbind(FullDetailsMore holder) {
        // The texts are left in place because the next bind overwrites both of them.
        holder.rowView.setOnClickListener(null);
    }

    static class FullDetailsMore extends BaseEpoxyHolder {
        @BindView(R.id.full_details_more)
        ConstraintLayout rowView;

        @BindView(R.id.full_details_more_title)
        TextView detailsTitleView;

        @BindView(R.id.full_details_more_text)
        TextView detailsTextView;
    }
}
