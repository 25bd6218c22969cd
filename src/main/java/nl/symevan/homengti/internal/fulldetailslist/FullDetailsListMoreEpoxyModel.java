/*
 * An Epoxy model for a clickable row that shows a title and a text, using the
 * row_full_details_list_more layout. bind copies the three attributes into the holder's views.
 * unbind removes only the click listener from the row.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDetailsListMoreEpoxyModel
        extends EpoxyModelWithHolder<FullDetailsListMoreEpoxyModel.FullDetailsMore> {

    @EpoxyAttribute
    String detailsTitle;

    @EpoxyAttribute
    String detailsText;

    /**
     * DoNotHash leaves the listener out of the model's equality and hash, so a new listener
     * instance on each rebuild does not count as a changed model, while bind still applies it.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_more;
    }

    @Override
    public void bind(@NonNull FullDetailsMore holder) {
        holder.rowView.setOnClickListener(clickListener);
        holder.detailsTitleView.setText(detailsTitle);
        holder.detailsTextView.setText(detailsText);
    }

    @Override
    public void unbind(@NonNull FullDetailsMore holder) {
        // The texts are overwritten on the next bind, so only the listener needs clearing to stop
        // a recycled row from firing the old callback.
        holder.rowView.setOnClickListener(null);
    }

    static class FullDetailsMore extends BaseEpoxyHolder {

        @BindView(com.dorvovex.internetbox.R.id.circle_1)
        ConstraintLayout rowView;
        @BindView(com.dorvovex.internetbox.R.id.circle_3)
        TextView detailsTitleView;
        @BindView(com.dorvovex.internetbox.R.id.circle_2)
        TextView detailsTextView;

    }

}
