/*
 * Draws one row of the full details list: a device with a line up to its parent and a line down to
 * its child, plus a signal icon, a device icon, a title and a subtitle. Attributes are set through
 * FullDetailsListConnectionEpoxyModelBuilder. bind then draws each ConnectionType as a solid line
 * for ETH, a dotted line offset by 1 dp for WLAN, or a hidden line for NONE, and maps
 * ConnectionQuality to one of five signal icons. The row layout must contain the six ids that the
 * holder binds.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;
import com.weldenor.commonutilityandroid.utils.DpUtils;

@EpoxyModelClass
public abstract class FullDetailsListConnectionEpoxyModel extends EpoxyModelWithHolder<FullDetailsListConnectionEpoxyModel.FullDetailsConnection> {
  @EpoxyAttribute
  String deviceTitle;
  @EpoxyAttribute
  String deviceSubTitle;
  @EpoxyAttribute
  int deviceIconResourceId;
  /**
   * connectionToParent, connectionQuality and connectionToChild must all be non-null before bind,
   * because bind switches on each of them and switching on null throws NullPointerException.
   */
  @EpoxyAttribute
  ConnectionType connectionToChild;
  @EpoxyAttribute
  ConnectionType connectionToParent;
  @EpoxyAttribute
  ConnectionQuality connectionQuality;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_full_details_list_connection;
  }

  @Override
  public void bind(FullDetailsConnection holder) {
    // Used by both WLAN cases to hold the 1 dp gap in pixels. The int cast truncates the result,
    // so a conversion that returns 2.75 gives 2.
    int height;
    holder.topLineImageView.setVisibility(View.VISIBLE);
    switch (connectionToParent) {
      case ETH:
        holder.topLineImageView.setImageResource(R.drawable.device_details_line);
        // The top margin is set on every bind (0 for ETH, the gap for WLAN), so a recycled holder
        // does not keep the other type's margin. The changed params take effect only when passed
        // back through setLayoutParams.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.topLineImageView.getLayoutParams();
        lp.setMargins(lp.leftMargin, 0, lp.rightMargin, lp.bottomMargin);
        holder.topLineImageView.setLayoutParams(lp);
        break;
      case WLAN:
        height = (int) DpUtils.convertDpToPixel(1f);
        holder.topLineImageView.setImageResource(R.drawable.device_details_dot_line);
        lp = (ConstraintLayout.LayoutParams) holder.topLineImageView.getLayoutParams();
        lp.setMargins(lp.leftMargin, height, lp.rightMargin, lp.bottomMargin);
        holder.topLineImageView.setLayoutParams(lp);
        break;
      case NONE:
        // The view is made INVISIBLE here and reset to VISIBLE before the switch, so a recycled
        // holder that once showed NONE is shown again for ETH or WLAN.
        holder.topLineImageView.setVisibility(View.INVISIBLE);
        break;
    }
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
    }
    // Every bind sets the device icon and both texts, so a recycled holder never shows the
    // previous row's title or icon, even though unbind clears nothing.
    holder.deviceImageView.setImageResource(deviceIconResourceId);
    holder.titleTextView.setText(deviceTitle);
    holder.subTitleTextView.setText(deviceSubTitle);
    holder.bottomLineImageView.setVisibility(View.VISIBLE);
    // Mirrors the top line but adjusts the bottom margin instead: 0 for ETH, the 1 dp gap for
    // WLAN, and a hidden view for NONE after the VISIBLE reset just above.
    switch (connectionToChild) {
      case ETH:
        holder.bottomLineImageView.setImageResource(R.drawable.device_details_line);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) holder.bottomLineImageView.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, 0);
        holder.bottomLineImageView.setLayoutParams(lp);
        break;
      case WLAN:
        height = (int) DpUtils.convertDpToPixel(1f);
        holder.bottomLineImageView.setImageResource(R.drawable.device_details_dot_line);
        lp = (ConstraintLayout.LayoutParams) holder.bottomLineImageView.getLayoutParams();
        lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, height);
        holder.bottomLineImageView.setLayoutParams(lp);
        break;
      case NONE:
        holder.bottomLineImageView.setVisibility(View.INVISIBLE);
        break;
    }
  }

  /**
   * Clears nothing; the views keep the last row's content until the next bind replaces it.
   */
  @Override
  public void unbind(FullDetailsConnection holder) {
  }

  /**
   * The ViewBinding class in this package assigns these six fields by the same ids and sets them
   * to null again in its unbind.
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
   * Kind of line drawn above the device (to its parent) or below it (to its child).
   */
  public enum ConnectionType {
    WLAN, ETH, NONE
  }

  /**
   * ETH selects the wired signal icon. WLAN_EXCELLENT, WLAN_VERY_GOOD, WLAN_GOOD and WLAN_POOR
   * select strength icons 3 down to 0, and UNKNOWN also uses icon 0.
   */
  public enum ConnectionQuality {
    ETH, WLAN_EXCELLENT, WLAN_VERY_GOOD, WLAN_GOOD, WLAN_POOR, UNKNOWN
  }
}
