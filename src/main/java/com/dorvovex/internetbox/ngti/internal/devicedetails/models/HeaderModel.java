/*
 * Shows a section header row whose title is an integer passed to TextView.setText, that is, a
 * string resource id. The holder binds its view through ButterKnife.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

public abstract class HeaderModel extends EpoxyModelWithHolder<HeaderModel.HeaderHolder> {

    int title;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_header;
    }

    @Override
    public void bind(HeaderHolder holder) {
        // A title of 0 skips setText, so the view keeps whatever text it currently has.
        if (title != 0) {
            holder.headerTitle.setText(title);
        }
    }

    static class HeaderHolder extends EpoxyHolder {
        @BindView(R.id.device_details_header_title)
        TextView headerTitle;

        @Override
        protected void bindView(View itemView) {
            // ButterKnife.bind fills headerTitle using HeaderModel$HeaderHolder_ViewBinding, which
            // it finds by the holder's class name.
            ButterKnife.bind(this, itemView);
        }
    }
}
