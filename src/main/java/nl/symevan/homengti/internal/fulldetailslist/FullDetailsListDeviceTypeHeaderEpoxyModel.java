/*
 * Describes one header row: an image resource id and a text, the layout it uses, and a holder
 * whose @BindView fields hold the matching views. bind copies both attributes into those views
 * every time, so unbind leaves them untouched.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDetailsListDeviceTypeHeaderEpoxyModel extends EpoxyModelWithHolder<FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader> {
    /**
     * Drawable resource id passed to setImageResource; reset sets it back to 0.
     */
    @EpoxyAttribute
    int detailsImage;

    @EpoxyAttribute
    String detailsText;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_details_list_device_type_header;
    }

    @Override
    public void bind(@NonNull DeviceTypeHeader holder) {
        holder.detailsImageView.setImageResource(detailsImage);
        holder.detailsTextView.setText(detailsText);
    }

    @Override
    public void unbind(@NonNull DeviceTypeHeader holder) {

    }

    static class DeviceTypeHeader extends BaseEpoxyHolder {
        @BindView(R.id.full_details_info_image)
        ImageView detailsImageView;

        @BindView(R.id.full_details_info_text)
        TextView detailsTextView;
    }
}
