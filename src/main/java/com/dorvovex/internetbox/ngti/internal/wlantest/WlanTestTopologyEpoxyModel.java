/*
 * Describes one row of the WLAN test connection topology: top and bottom connector lines, a signal
 * indicator, a device image, a title and a subtitle, and an optional chevron and note. bind copies
 * the attributes onto a recycled WlanTestTopologyHolder. It also turns the connector lines' outer
 * margins on or off, and it saves each line's layout margin in the holder the first time, so a
 * recycled row can get the margin back. unbind removes the row's click listener.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;
import com.weldenor.commonutilityandroid.app.AppHolder;

@EpoxyModelClass
public abstract class WlanTestTopologyEpoxyModel
    extends EpoxyModelWithHolder<WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> {

  @EpoxyAttribute
  int topLineImageResourceId;

  /**
   * Passed to setVisibility, so it takes View.VISIBLE, View.INVISIBLE or View.GONE.
   */
  @EpoxyAttribute
  int topLineVisibility;

  @EpoxyAttribute
  int signalImageResourceId;

  @EpoxyAttribute
  int connectionSignalVisibility;

  @EpoxyAttribute
  int deviceImageResourceId;

  @EpoxyAttribute
  String title;

  /**
   * A string resource id, so subTitleTextView.setText(int) looks it up; 0 is not a valid resource.
   */
  @StringRes
  @EpoxyAttribute
  int subTitleResourceId;

  @EpoxyAttribute
  int bottomLineImageResourceId;

  /**
   * Besides hiding the line, View.VISIBLE also makes bind put the no-divider tag on the row.
   */
  @EpoxyAttribute
  int bottomLineVisibility;

  /**
   * True keeps the layout's top margin above the top line and false sets it to 0.
   */
  @EpoxyAttribute
  boolean topLineTopMargin;

  @EpoxyAttribute
  boolean bottomLineBottomMargin;

  @EpoxyAttribute
  boolean chevronEnabled;

  /**
   * DoNotHash keeps the listener out of the model's hash, so replacing one listener with another
   * does not by itself mark the row as changed.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_wlan_test_connection;
  }

  @Override
  public void bind(@NonNull WlanTestTopologyHolder holder) {
    holder.topLineImageView.setImageResource(topLineImageResourceId);
    holder.topLineImageView.setVisibility(topLineVisibility);
    // The margin from the layout is kept on the holder, so a recycled view can restore it when a
    // later model asks for the margin.
    ViewGroup.MarginLayoutParams topLineParams = (ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams();
    // Read only while the saved value is still null, which is on the holder's first bind, before
    // any model could have zeroed the margin.
    if (holder.topLineDefaultTopMargin == null) {
      holder.topLineDefaultTopMargin = topLineParams.topMargin;
    }
    // Worked case: the layout gives a margin of 8. A model with false sets it to 0. When the
    // holder is recycled for a model with true, the saved 8 is restored rather than the current 0
    // being kept.
    if (!topLineTopMargin) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.topLineImageView.getLayoutParams();
      layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
    } else {
      topLineParams.setMargins(topLineParams.leftMargin, holder.topLineDefaultTopMargin, topLineParams.rightMargin, topLineParams.bottomMargin);
    }
    holder.signalImageView.setImageResource(signalImageResourceId);
    holder.connectionSignal.setVisibility(connectionSignalVisibility);
    holder.deviceImageView.setImageResource(deviceImageResourceId);
    holder.titleTextView.setText(title);
    holder.subTitleTextView.setText(subTitleResourceId);
    holder.bottomLineImageView.setImageResource(bottomLineImageResourceId);
    holder.bottomLineImageView.setVisibility(bottomLineVisibility);
    if (bottomLineVisibility == View.VISIBLE) {
      // When the bottom line is visible the row gets the no-divider tag; this branch sets the tag
      // and does not clear it.
      holder.row.setTag(AppHolder.getString(R.string.list_row_without_divider_tag));
    }
    ViewGroup.MarginLayoutParams bottomLineParams = (ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams();
    if (holder.bottomLineDefaultBottomMargin == null) {
      holder.bottomLineDefaultBottomMargin = bottomLineParams.bottomMargin;
    }
    // Same save-and-restore scheme as the top line, applied to the bottom margin.
    if (!bottomLineBottomMargin) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.bottomLineImageView.getLayoutParams();
      layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
    } else {
      bottomLineParams.setMargins(bottomLineParams.leftMargin, bottomLineParams.topMargin, bottomLineParams.rightMargin, holder.bottomLineDefaultBottomMargin);
    }
    // INVISIBLE rather than GONE keeps the chevron's and note's space, so rows with and without
    // them keep the same layout; the note shares the chevron's flag.
    holder.chevronImageView.setVisibility(chevronEnabled ? View.VISIBLE : View.INVISIBLE);
    holder.noteImageView.setVisibility(chevronEnabled ? View.VISIBLE : View.INVISIBLE);
    holder.row.setOnClickListener(clickListener);
  }

  @Override
  public void unbind(@NonNull WlanTestTopologyHolder holder) {
    // Drops the listener so a recycled row does not keep calling the listener of the model it
    // showed before.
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
     * Null until the first bind records the layout's top margin, then kept for the holder's
     * lifetime.
     */
    Integer topLineDefaultTopMargin;

    Integer bottomLineDefaultBottomMargin;

  }
}
