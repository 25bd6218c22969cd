/*
 * Describes the unpair row: a button whose click listener is given as a model attribute. bind
 * attaches that listener and unbind removes it, so a recycled button never keeps a listener from
 * an earlier model.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

public abstract class UnpairModel extends EpoxyModelWithHolder<UnpairModel.UnpairHolder> {
    
    @EpoxyAttribute
    View.OnClickListener clickListener;
    
    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_unpair;
    }
    
    @Override
    public void bind(final UnpairHolder holder) {
        holder.unpairButton.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(final UnpairHolder holder) {
        holder.unpairButton.setOnClickListener(null);
    }

    static class UnpairHolder extends BaseEpoxyHolder {
        @BindView(R.id.device_details_unpair_button)
        Button unpairButton;
    }
}
