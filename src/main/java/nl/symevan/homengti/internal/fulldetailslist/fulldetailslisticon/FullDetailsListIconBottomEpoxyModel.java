package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

/**
 * Row showing a single icon; its state is the icon resource, a selected flag and a click listener.
 */
@EpoxyModelClass
public abstract class FullDetailsListIconBottomEpoxyModel
        extends EpoxyModelWithHolder<FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom> {

    @EpoxyAttribute
    int iconResourceId;
    @EpoxyAttribute
    boolean iconSelected;
    /**
     * DoNotHash means swapping one non-null listener for another does not count as a model change;
     * only null versus non-null affects equals and hashCode.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_bottom;
    }

    @Override
    public void bind(@NonNull FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom holder) {
        // The drawable may be shared through the resources' drawable cache, so it is mutated before
        // a color filter is set, keeping the filter off other views that load the same icon; the
        // unselected branch still clears the filter explicitly rather than leaving it alone.
        Drawable icon = holder.iconImageView.getResources().getDrawable(iconResourceId).mutate();
        if (iconSelected) {
            // Selected icons are tinted with colorBlueButton using SRC_IN, which keeps the icon's
            // alpha shape and replaces its colors.
            icon.setColorFilter(ContextCompat.getColor(holder.iconImageView.getContext(), R.color.colorBlueButton), PorterDuff.Mode.SRC_IN);
        } else {
            icon.setColorFilter(null);
        }
        holder.iconImageView.setImageDrawable(icon);
        holder.iconImageView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull FullDetailsListIconBottomEpoxyModel.FullDetailsListIconBottom holder) {
        // Clears the listener and image so a recycled view keeps no reference to this model's
        // listener or drawable.
        holder.iconImageView.setOnClickListener(null);
        holder.iconImageView.setImageDrawable(null);
    }

    static class FullDetailsListIconBottom extends BaseEpoxyHolder {
        @BindView(R.id.full_icon_bottom)
        ImageView iconImageView;
    }
}
