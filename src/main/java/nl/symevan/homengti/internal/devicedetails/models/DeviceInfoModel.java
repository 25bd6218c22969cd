/*
 * Describes a device details row that shows a title and a text. On each bind the two attribute
 * strings are pushed into the holder's TextViews, using the row_device_details_info layout unless
 * another is set.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

@EpoxyModelClass
public abstract class DeviceInfoModel extends EpoxyModelWithHolder<DeviceInfoModel.DeviceInfoHolder> {
    @EpoxyAttribute
    String detailsTitle;
    @EpoxyAttribute
    String detailsText;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_device_details_info;
    }

    @Override
    public void bind(@NonNull DeviceInfoHolder holder) {
        holder.detailsTitleView.setText(detailsTitle);
        holder.detailsTextView.setText(detailsText);
    }

    static class DeviceInfoHolder extends BaseEpoxyHolder {
        @BindView(R.id.device_details_info_title)
        TextView detailsTitleView;
        @BindView(R.id.device_details_info_text)
        TextView detailsTextView;
    }
}
