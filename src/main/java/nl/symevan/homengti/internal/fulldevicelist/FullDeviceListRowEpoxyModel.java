/*
 * Describes one online device row for an Epoxy list. The annotated attributes hold its icon,
 * title, subtitle, connection state and click listener. bind writes every attribute into the
 * holder's views on each call, including visibilities, so a recycled row never keeps a previous
 * device's state. unbind drops the click listener and the drawables. FullDeviceInfoRow holds the
 * views, which are filled by id from the row layout.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDeviceListRowEpoxyModel extends EpoxyModelWithHolder<FullDeviceListRowEpoxyModel.FullDeviceInfoRow> {
    @EpoxyAttribute
    @DrawableRes
    int deviceIconResourceId;
    @EpoxyAttribute
    int deviceHashCode;
    @EpoxyAttribute
    String deviceTitle;
    @EpoxyAttribute
    String deviceSubTitle;
    @EpoxyAttribute
    View.OnClickListener clickListener;
    @EpoxyAttribute
    @DrawableRes
    int deviceSubIconResourceId;
    @EpoxyAttribute
    @DrawableRes
    int deviceConnectionResourceId;
    @EpoxyAttribute
    boolean deviceChevronVisible;
    @EpoxyAttribute
    boolean deviceSubTitleVisible;
    @EpoxyAttribute
    boolean deviceConnectionVisible;
    @EpoxyAttribute
    boolean deviceSubIconVisible;
    @EpoxyAttribute
    boolean unpaired;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_full_device_list_info;
    }

    @Override
    public void bind(@NonNull FullDeviceInfoRow holder) {
        // A null clickListener leaves the row without a click handler.
        holder.rowView.setOnClickListener(clickListener);
        holder.deviceIconView.setImageResource(deviceIconResourceId);
        holder.deviceSubIconView.setImageResource(deviceSubIconResourceId);
        // The sub icon and subtitle use GONE when hidden, so the layout closes the gap they would
        // leave.
        holder.deviceSubIconView.setVisibility(deviceSubIconVisible ? View.VISIBLE : View.GONE);
        holder.deviceTitleView.setText(deviceTitle);
        holder.deviceSubTitleView.setText(deviceSubTitle);
        holder.deviceSubTitleView.setVisibility(deviceSubTitleVisible ? View.VISIBLE : View.GONE);
        holder.deviceConnectionView.setImageResource(deviceConnectionResourceId);
        // The chevron uses INVISIBLE rather than GONE, so its space is kept and rows stay aligned
        // whether or not it shows.
        holder.deviceChevronView.setVisibility(deviceChevronVisible ? View.VISIBLE : View.INVISIBLE);
        // The unpaired flag takes precedence over deviceConnectionVisible. For example, with
        // unpaired true and deviceConnectionVisible true, the connection icon is still hidden and
        // the unpaired icon shown.
        if (unpaired) {
            holder.deviceConnectionView.setVisibility(View.GONE);
            holder.iconUnpaired.setVisibility(View.VISIBLE);
        } else {
            holder.deviceConnectionView.setVisibility(deviceConnectionVisible ? View.VISIBLE : View.GONE);
            holder.iconUnpaired.setVisibility(View.GONE);
        }
    }

    @Override
    public void unbind(@NonNull FullDeviceInfoRow holder) {
        // Only the listener and drawables are released here; visibilities and texts are left as
        // they are, because bind sets them again on every call.
        holder.rowView.setOnClickListener(null);
        holder.deviceIconView.setImageDrawable(null);
        holder.deviceSubIconView.setImageDrawable(null);
        holder.deviceConnectionView.setImageDrawable(null);
    }

    /**
     * Each field is filled from the view with the matching id by the generated ViewBinding class.
     */
    static class FullDeviceInfoRow extends BaseEpoxyHolder {
        @BindView(R.id.full_device_row)
        ConstraintLayout rowView;
        @BindView(R.id.full_device_icon)
        ImageView deviceIconView;
        @BindView(R.id.full_device_sub_icon)
        ImageView deviceSubIconView;
        @BindView(R.id.full_device_title)
        TextView deviceTitleView;
        @BindView(R.id.full_device_subtitle)
        TextView deviceSubTitleView;
        @BindView(R.id.full_device_connection)
        ImageView deviceConnectionView;
        @BindView(R.id.full_device_chevron)
        ImageView deviceChevronView;
        @BindView(R.id.icon_unpaired)
        ImageView iconUnpaired;
    }
}
