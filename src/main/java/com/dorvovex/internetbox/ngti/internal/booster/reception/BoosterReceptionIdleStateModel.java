/*
 * List item that shows either a loading indicator or an error panel, chosen by its isShowError
 * attribute. Its holder exposes those two views from the view_booster_reception_loader_item
 * layout.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class BoosterReceptionIdleStateModel extends EpoxyModelWithHolder<BoosterReceptionIdleStateModel.LoaderHolder> {
    @EpoxyAttribute
    Boolean isShowError;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_booster_reception_loader_item;
    }

    @Override
    public void bind(LoaderHolder holder) {
        // Exactly one of the two views is visible: true shows the error and hides the loader, and
        // false does the reverse. isShowError must be set before binding, because unboxing a null
        // Boolean throws.
        holder.loader.setVisibility(isShowError ? View.GONE : View.VISIBLE);
        holder.errorInfo.setVisibility(isShowError ? View.VISIBLE : View.GONE);
    }

    static class LoaderHolder extends BaseEpoxyHolder {
        @BindView(com.dorvovex.internetbox.dev.R.id.preloader)
        View loader;
        @BindView(R.id.error)
        View errorInfo;
    }
}
