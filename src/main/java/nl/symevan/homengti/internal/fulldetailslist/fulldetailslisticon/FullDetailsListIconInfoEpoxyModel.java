/*
 * Describes one tappable list row that shows an icon. The model holds iconResourceId and
 * clickListener; bind pushes both onto the holder's views. unbind removes only the click listener,
 * so a recycled view does not keep calling an old handler, while the image stays until the next
 * bind replaces it.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDetailsListIconInfoEpoxyModel extends EpoxyModelWithHolder<FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> {

    @EpoxyAttribute
    int iconResourceId;

    /**
     * With DoNotHash, equality and hash only check whether a listener is set, so swapping one
     * listener for another does not count as a model change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_info;
    }

    @Override
    public void bind(@NonNull FullDetailsListIconInfo holder) {
        holder.rowView.setOnClickListener(clickListener);
        holder.iconImageView.setImageResource(iconResourceId);
    }

    @Override
    public void unbind(@NonNull FullDetailsListIconInfo holder) {
        holder.rowView.setOnClickListener(null);
    }

    static class FullDetailsListIconInfo extends BaseEpoxyHolder {

        @BindView(com.dorvovex.internetbox.R.id.chartsRoot)
        ConstraintLayout rowView;
        @BindView(com.dorvovex.internetbox.R.id.chavron)
        ImageView iconImageView;
    }
}
