/*
 * Epoxy model for one icon row. The attributes that the controller sets drive bind, which loads
 * the icon drawable, tints it when selected and attaches the click listener. unbind detaches both.
 * bind never reads stateDifferenceSimulator. As an attribute it only takes part in model equality,
 * so flipping it makes successive builds compare unequal.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailsiconlist;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDetailsIconListEpoxyModel extends EpoxyModelWithHolder<FullDetailsIconListEpoxyModel.FullDetailsIconList> {

    @EpoxyAttribute
    int iconResourceId;

    @EpoxyAttribute
    boolean iconSelected;

    @EpoxyAttribute
    boolean stateDifferenceSimulator;

    /**
     * Left out of hashing, so a new lambda on every build does not by itself mark the model as
     * changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_list;
    }

    @Override
    public void bind(FullDetailsIconList holder) {
        // mutate gives this row its own drawable state, so the color filter does not tint other
        // uses of the same resource.
        Drawable iconDrawable = holder.iconImageView.getResources().getDrawable(iconResourceId).mutate();
        // Only selected icons get the SRC_IN filter in colorBlueButton. Unselected icons are shown
        // as loaded.
        if (iconSelected) {
            iconDrawable.setColorFilter(ContextCompat.getColor(holder.iconImageView.getContext(), R.color.colorBlueButton), PorterDuff.Mode.SRC_IN);
        }
        holder.iconImageView.setImageDrawable(iconDrawable);
        holder.iconImageView.setOnClickListener(clickListener);
    }

    /**
     * Clears the listener and the image so that a recycled holder keeps no reference to the
     * previous row's drawable or click handler.
     */
    @Override
    public void unbind(FullDetailsIconList holder) {
        holder.iconImageView.setOnClickListener(null);
        holder.iconImageView.setImageDrawable(null);
    }

    /**
     * The generated ViewBinding class assigns iconImageView directly, so the field must stay
     * visible within the package.
     */
    static class FullDetailsIconList extends BaseEpoxyHolder {
        @BindView(R.id.full_icon_list)
        ImageView iconImageView;
    }
}
