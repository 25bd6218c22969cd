/*
 * Describes one info row that shows a title and a line of text. Epoxy creates a FullDetailsInfo
 * holder for the row layout, and bind copies the two attribute strings into its views.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass()
public abstract class FullDetailsListInfoEpoxyModel extends EpoxyModelWithHolder<FullDetailsListInfoEpoxyModel.FullDetailsInfo> {

    @EpoxyAttribute String detailsTitle;
    @EpoxyAttribute String detailsText;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_info;
    }

    @Override
    public void bind(@NonNull FullDetailsInfo holder) {
        holder.detailsTitleView.setText(detailsTitle);
        holder.detailsTextView.setText(detailsText);
    }

    /**
     * Nothing to clear here, because the next bind overwrites both texts.
     */
    @Override
    public void unbind(@NonNull FullDetailsInfo holder) {
    }

    static class FullDetailsInfo extends BaseEpoxyHolder {

        @BindView(R.id.full_details_info_title)
        TextView detailsTitleView;

        @BindView(R.id.full_details_info_text)
        TextView detailsTextView;
    }
}
