/*
 * Describes a tappable top row with no data of its own. The only attribute is the click listener,
 * which bind sets on the row container and unbind removes, so a recycled view does not keep
 * calling it.
 */
package nl.symevan.homengti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDetailsListIconTopEpoxyModel extends EpoxyModelWithHolder<FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> {

    /**
     * Hashed only by presence, so replacing one non-null listener with another is not seen as a
     * change when models are compared.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_icon_top;
    }

    @Override
    public void bind(@NonNull FullDetailsListIconTop holder) {
        holder.rowView.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull FullDetailsListIconTop holder) {
        holder.rowView.setOnClickListener(null);
    }

    static class FullDetailsListIconTop extends BaseEpoxyHolder {

        @BindView(R.id.full_icon_top)
        ConstraintLayout rowView;
    }
}
