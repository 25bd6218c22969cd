/*
 * Epoxy row model for one device icon: bind draws the icon resource into the holder's ImageView,
 * tints it with R.color.colorBlueButton when selected and attaches the click listener; unbind
 * detaches both.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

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

@EpoxyModelClass
public abstract class FullDetailsIconListEpoxyModel extends EpoxyModelWithHolder<FullDetailsIconListEpoxyModel.FullDetailsIconList> {

    @EpoxyAttribute int iconResourceId;
    @EpoxyAttribute boolean iconSelected;

    /**
     * DoNotHash keeps the listener out of value comparison: only whether it is null counts, so a
     * fresh lambda on each build does not mark the row changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_list;
    }

    @Override
    public void bind(@NonNull FullDetailsIconList holder) {
        // mutate gives this row its own drawable state, so the color filter does not tint other
        // drawables loaded from the same resource.
        Drawable drawable = holder.iconImageView.getResources().getDrawable(iconResourceId).mutate();
        if (iconSelected) {
            drawable.setColorFilter(ContextCompat.getColor(holder.iconImageView.getContext(), R.color.colorBlueButton), PorterDuff.Mode.SRC_IN);
        }
        holder.iconImageView.setImageDrawable(drawable);
        holder.iconImageView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull FullDetailsIconList holder) {
        holder.iconImageView.setOnClickListener(null);
        holder.iconImageView.setImageDrawable(null);
    }

    static class FullDetailsIconList extends BaseEpoxyHolder {

        @BindView(R.id.full_icon_list) ImageView iconImageView;

        public FullDetailsIconList() {
        }
    }
}
