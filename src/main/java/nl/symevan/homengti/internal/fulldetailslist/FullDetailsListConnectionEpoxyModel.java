/*
 * Renders one row of a connection chain: a line up to the parent, a signal icon, the device icon,
 * a title and subtitle, and a line down to the child. The builder-style attributes are set first,
 * and bind then pushes them into the holder's views. A wired link draws a solid line that touches
 * the row edge. A wireless link draws a dotted line inset by 1dp, and no link hides the line while
 * keeping its space. Because row views are recycled, bind re-sets visibility, image and margin on
 * each call rather than relying on the view's previous state.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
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
public abstract class FullDetailsListConnectionEpoxyModel extends EpoxyModelWithHolder<FullDetailsListConnectionEpoxyModel.FullDetailsConnection> {

    /**
     * connectionToParent, connectionToChild and connectionQuality must be set before bind runs,
     * because switching on a null enum throws NullPointerException.
     */
    @EpoxyAttribute
    ConnectionType connectionToParent;
    @EpoxyAttribute
    ConnectionType connectionToChild;
    @EpoxyAttribute
    ConnectionQuality connectionQuality;
    @DrawableRes
    @EpoxyAttribute
    int deviceIconResourceId;
    @EpoxyAttribute
    String deviceTitle;
    @EpoxyAttribute
    String deviceSubTitle;

    /**
     * Converts density-independent pixels to pixels using the screen density, and the cast
     * truncates. For example, 1dp is 2px at density 2.0, but at density 1.5 it gives 1.5, which
     * becomes 1.
     */
    private int convertDPToPixel(Context context, int dp) {
        Resources resource = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resource.getDisplayMetrics());
    }

    @Override
    protected int getDefaultLayout() {
        // The holder's view ids come from this layout, and bind assumes both line views sit in a
        // ConstraintLayout.
        return R.layout.row_full_details_list_connection;
    }

    @Override
    public void bind(@NonNull FullDetailsConnection holder) {
        // A recycled row may have been bound with NONE and left invisible, so visibility is
        // restored before the switch.
        holder.topLineImageView.setVisibility(View.VISIBLE);
        switch (connectionToParent) {
            case ETH: {
                holder.topLineImageView.setImageResource(R.drawable.device_details_line);
                // The cast throws ClassCastException if the line's parent is not a
                // ConstraintLayout. The top margin is zeroed so a solid line meets the row above
                // with no gap, undoing any 1dp margin from an earlier WLAN binding.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.topLineImageView.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
                holder.topLineImageView.setLayoutParams(layoutParams);
            }
            break;
            case WLAN: {
                // A 1dp top margin leaves a small gap above the dotted line; the context of either
                // view gives the same display metrics.
                int marginTopInPixel = convertDPToPixel(holder.bottomLineImageView.getContext(), 1);
                holder.topLineImageView.setImageResource(R.drawable.device_details_dot_line);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.topLineImageView.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, marginTopInPixel, layoutParams.rightMargin, layoutParams.bottomMargin);
                holder.topLineImageView.setLayoutParams(layoutParams);
            }
            break;
            case NONE:
                // INVISIBLE rather than GONE keeps the line's space so the layout stays aligned.
                // Visibility is set to VISIBLE before the switch, so a recycled view that was once
                // NONE shows the line again for ETH and WLAN.
                holder.topLineImageView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
        // An unknown quality and a poor WLAN signal share the lowest-strength icon. The three
        // better WLAN levels map to icons 1 to 3, and a wired link gets its own icon.
        switch (connectionQuality) {
            case ETH:
                holder.signalImageView.setImageResource(R.drawable.ic_strenght_eth);
                break;
            case UNKNOWN:
            case WLAN_POOR:
                holder.signalImageView.setImageResource(R.drawable.ic_strenght_0);
                break;
            case WLAN_GOOD:
                holder.signalImageView.setImageResource(R.drawable.ic_strenght_1);
                break;
            case WLAN_VERY_GOOD:
                holder.signalImageView.setImageResource(R.drawable.ic_strenght_2);
                break;
            case WLAN_EXCELLENT:
                holder.signalImageView.setImageResource(R.drawable.ic_strenght_3);
                break;
            default:
                break;
        }
        holder.deviceImageView.setImageResource(deviceIconResourceId);
        holder.titleTextView.setText(deviceTitle);
        holder.subTitleTextView.setText(deviceSubTitle);
        // Mirrors the top-line handling: reset visibility, then choose a solid or dotted line and
        // set the bottom margin to 0 or 1dp.
        holder.bottomLineImageView.setVisibility(View.VISIBLE);
        switch (connectionToChild) {
            case ETH: {
                holder.bottomLineImageView.setImageResource(R.drawable.device_details_line);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.bottomLineImageView.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
                holder.bottomLineImageView.setLayoutParams(layoutParams);
            }
            break;
            case WLAN: {
                int marginBottomInPixel = convertDPToPixel(holder.bottomLineImageView.getContext(), 1);
                holder.bottomLineImageView.setImageResource(R.drawable.device_details_dot_line);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.bottomLineImageView.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, marginBottomInPixel);
                holder.bottomLineImageView.setLayoutParams(layoutParams);
            }
            break;
            case NONE:
                holder.bottomLineImageView.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Releases nothing, so the views keep their images and text until the next bind overwrites
     * them.
     */
    @Override
    public void unbind(@NonNull FullDetailsConnection holder) {
    }

    /**
     * The six fields are filled by the matching ViewBinding class from the ids in the row layout.
     */
    static class FullDetailsConnection extends BaseEpoxyHolder {
        @BindView(R.id.full_list_connection_top_line)
        ImageView topLineImageView;
        @BindView(R.id.full_list_connection_signal_image)
        ImageView signalImageView;
        @BindView(R.id.full_list_connection_device)
        ImageView deviceImageView;
        @BindView(R.id.full_list_connection_title)
        TextView titleTextView;
        @BindView(R.id.full_list_connection_subtitle)
        TextView subTitleTextView;
        @BindView(R.id.full_list_connection_bottom_line)
        ImageView bottomLineImageView;
    }

    /**
     * Chooses how each end of the row is drawn: a dotted line for WLAN, a solid line for ETH, and
     * a hidden line for NONE.
     */
    public enum ConnectionType {
        WLAN,
        ETH,
        NONE
    }

    /**
     * Chooses the signal icon; only the WLAN levels show a strength, from best (EXCELLENT) down to
     * POOR.
     */
    public enum ConnectionQuality {
        ETH,
        WLAN_EXCELLENT,
        WLAN_VERY_GOOD,
        WLAN_GOOD,
        WLAN_POOR,
        UNKNOWN
    }
}
