/*
 * Describes one row of the WLAN-test topology list. The row has a top connecting line, a signal
 * image, a device image, a title, a subtitle, a bottom line, a chevron, a note image, and a click
 * listener on the whole row. bind copies each attribute into the views the holder has bound from
 * row_wlan_test_connection, and unbind removes the row's click listener. The holder keeps the
 * layout's original top and bottom line margins from its first bind, so a recycled row whose
 * margins were zeroed can have them restored.
 */
package nl.symevan.homengti.internal.wlantest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
public abstract class WlanTestTopologyEpoxyModel extends EpoxyModelWithHolder<WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> {
    @EpoxyAttribute
    int topLineImageResourceId;

    /**
     * Passed straight to setVisibility, so it must be one of the View visibility constants.
     * bottomLineVisibility and connectionSignalVisibility follow the same rule.
     */
    @EpoxyAttribute
    int topLineVisibility;

    /**
     * When true, the top line keeps its layout top margin; when false, the margin is set to zero.
     */
    @EpoxyAttribute
    boolean topLineTopMargin;

    @EpoxyAttribute
    int signalImageResourceId;

    @EpoxyAttribute
    int connectionSignalVisibility;

    @EpoxyAttribute
    int deviceImageResourceId;

    @EpoxyAttribute
    String title;

    /**
     * A string resource id passed to setText(int), so a zero or unknown id throws when the row is
     * bound.
     */
    @EpoxyAttribute
    int subTitleResourceId;

    @EpoxyAttribute
    int bottomLineImageResourceId;

    @EpoxyAttribute
    int bottomLineVisibility;

    /**
     * When true, the bottom line keeps its layout bottom margin; when false, the margin is set to
     * zero.
     */
    @EpoxyAttribute
    boolean bottomLineBottomMargin;

    /**
     * Controls both the chevron and the note image. False makes them INVISIBLE, so they still keep
     * their space in the row.
     */
    @EpoxyAttribute
    boolean chevronEnabled;

    /**
     * Excluded from the hash, so changing only the listener does not mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.row_wlan_test_connection;
    }

    @Override
    public void bind(@NonNull final WlanTestTopologyEpoxyModel.WlanTestTopologyHolder holder) {
        holder.topLineImageView.setImageResource(topLineImageResourceId);
        holder.topLineImageView.setVisibility(topLineVisibility);
        // The margin from the layout is remembered on first bind, so a recycled view that once had
        // it set to zero gets it back when this flag is true.
        {
            // The cast assumes the line view's parent gives it margin layout params. setMargins
            // then edits those params in place.
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams();
            if (holder.topLineDefaultTopMargin == null) {
                holder.topLineDefaultTopMargin = lp.topMargin;
            }
            // Example: with a layout top margin of 12 px, true keeps 12 and false gives 0. The
            // stored 12 is not overwritten, so a later bind with true restores it.
            lp.setMargins(lp.leftMargin, topLineTopMargin ? holder.topLineDefaultTopMargin : 0, lp.rightMargin, lp.bottomMargin);
        }
        holder.signalImageView.setImageResource(signalImageResourceId);
        holder.connectionSignal.setVisibility(connectionSignalVisibility);
        holder.deviceImageView.setImageResource(deviceImageResourceId);
        holder.titleTextView.setText(title);
        holder.subTitleTextView.setText(subTitleResourceId);
        holder.bottomLineImageView.setImageResource(bottomLineImageResourceId);
        holder.bottomLineImageView.setVisibility(bottomLineVisibility);
        {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams();
            if (holder.bottomLineDefaultBottomMargin == null) {
                holder.bottomLineDefaultBottomMargin = lp.bottomMargin;
            }
            lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, bottomLineBottomMargin ? holder.bottomLineDefaultBottomMargin : 0);
        }
        holder.chevronImageView.setVisibility(chevronEnabled ? View.VISIBLE : View.INVISIBLE);
        holder.noteImageView.setVisibility(chevronEnabled ? View.VISIBLE : View.INVISIBLE);
        // The listener may be null, which leaves the row with no click handler. unbind clears it
        // either way.
        holder.row.setOnClickListener(clickListener);
    }

    @Override
    public void unbind(@NonNull final WlanTestTopologyEpoxyModel.WlanTestTopologyHolder holder) {
        holder.row.setOnClickListener(null);
    }

    static class WlanTestTopologyHolder extends BaseEpoxyHolder {
        @BindView(R.id.wlan_test_connection)
        ConstraintLayout row;

        @BindView(R.id.wlan_test_connection_top_line)
        ImageView topLineImageView;

        @BindView(R.id.wlan_test_connection_signal_image)
        ImageView signalImageView;

        @BindView(R.id.wlan_test_connection_signal)
        FrameLayout connectionSignal;

        @BindView(R.id.wlan_test_connection_device)
        ImageView deviceImageView;

        @BindView(R.id.wlan_test_connection_title)
        TextView titleTextView;

        @BindView(R.id.wlan_test_connection_subtitle)
        TextView subTitleTextView;

        @BindView(R.id.wlan_test_connection_bottom_line)
        ImageView bottomLineImageView;

        @BindView(R.id.wlan_test_connection_chevron)
        ImageView chevronImageView;

        @BindView(R.id.wlan_test_connection_note)
        ImageView noteImageView;

        /**
         * Null means the margin has not been recorded yet. Once set it is never overwritten, which
         * is why the field is a boxed Integer rather than an int.
         */
        Integer topLineDefaultTopMargin;

        Integer bottomLineDefaultBottomMargin;
    }
}
