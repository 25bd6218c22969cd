/*
 * An Epoxy row model that shows one icon, tints it blue when selected and passes taps to a
 * listener. Epoxy inflates getDefaultLayout, fills the nested holder's ImageView, then calls bind
 * with the holder. bind reads the three package-private fields set on the model. unbind undoes the
 * listener and image so a recycled row keeps neither.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

public abstract class FullDetailsListIconBottomEpoxyModel extends EpoxyModelWithHolder<FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> {

    /**
     * Must name a drawable resource, since bind loads it with getDrawable, which throws for an
     * unknown id such as 0.
     */
    int iconResourceId;
    boolean iconSelected;
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_bottom;
    }

    @Override
    public void bind(FullDetailsListIconBottom holder) {
        // mutate gives this drawable its own state, so the colour filter below does not tint other
        // drawables loaded from the same resource.
        Drawable iconDrawable = holder.iconImageView.getResources().getDrawable(iconResourceId).mutate();
        if (iconSelected) {
            // SRC_IN keeps the icon's shape (its alpha) and replaces every visible pixel's colour
            // with colorBlueButton.
            iconDrawable.setColorFilter(ContextCompat.getColor(holder.iconImageView.getContext(), R.color.colorBlueButton), PorterDuff.Mode.SRC_IN);
        } else {
            // Removes any filter so an unselected icon shows its own colours.
            iconDrawable.setColorFilter(null);
        }
        holder.iconImageView.setImageDrawable(iconDrawable);
        holder.iconImageView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(FullDetailsListIconBottom holder) {
        // Clearing both here keeps a recycled view from firing this model's listener or showing
        // its icon.
        holder.iconImageView.setOnClickListener(null);
        holder.iconImageView.setImageDrawable(null);
    }

    static class FullDetailsListIconBottom extends BaseEpoxyHolder {

        @BindView(R.id.full_icon_bottom) ImageView iconImageView;

    }

}
