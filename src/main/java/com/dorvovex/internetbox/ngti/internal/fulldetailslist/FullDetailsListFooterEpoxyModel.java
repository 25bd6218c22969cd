/*
 * Describes one clickable text row: bind puts footerText into the holder's TextView and attaches
 * clickListener, and unbind removes only the listener, so a recycled view stops calling it while
 * its text stays until the next bind overwrites it.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListFooterEpoxyModel extends EpoxyModelWithHolder<FullDetailsListFooterEpoxyModel.FullDeviceFooter> {

    CharSequence footerText;

    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.list_item_simple_text_without_background;
    }

    @Override
    public void bind(FullDeviceFooter holder) {
        holder.footerTitleView.setText(footerText);
        holder.footerTitleView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(FullDeviceFooter holder) {
        holder.footerTitleView.setOnClickListener(null);
    }


    /**
     * Holds the row's single TextView, which is bound to list_item_label.
     */
    static class FullDeviceFooter extends BaseEpoxyHolder {
        @BindView(com.dorvovex.internetbox.dev.R.id.list_item_label)
        TextView footerTitleView;
    }

}
