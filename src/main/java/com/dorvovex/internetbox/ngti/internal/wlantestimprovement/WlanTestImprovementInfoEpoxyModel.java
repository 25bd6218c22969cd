/*
 * An Epoxy model for one tappable suggestion row. It inflates the info-row layout, and bind sets
 * the title from a string resource, sets the border's start margin to zero for the last row, and
 * attaches the click listener. unbind removes the listener again. The nested holder keeps the
 * bound views and the border's original margin, and that margin stays on the holder when it is
 * reused by other models.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class WlanTestImprovementInfoEpoxyModel
    extends EpoxyModelWithHolder<WlanTestImprovementInfoEpoxyModel.WlanTestImprovementInfo> {
  @EpoxyAttribute int titleResourceId;
  @EpoxyAttribute boolean lastRow;
  /**
   * This is left out of hashing, so a new lambda on each model build does not by itself make Epoxy
   * treat the row as changed.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash) View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_wlan_test_improvements_info;
  }

  @Override
  public void bind(@NonNull WlanTestImprovementInfo holder) {
    holder.titleView.setText(titleResourceId);

    // The layout's start margin is kept on the holder so a recycled holder that was once a last
    // row gets it back.
    ViewGroup.MarginLayoutParams borderParams =
        (ViewGroup.MarginLayoutParams) holder.borderView.getLayoutParams();
    // Null means the layout's margin has not been recorded yet, so only the first bind of a holder
    // reads it.
    if (holder.defaultBorderMarginStart == null) {
      holder.defaultBorderMarginStart = borderParams.getMarginStart();
    }
    // Example: with a layout margin of 16, a last row gets 0, and any later non-last row on the
    // same holder gets 16 back from the cached value.
    borderParams.setMarginStart(lastRow ? 0 : holder.defaultBorderMarginStart);
    holder.borderView.setLayoutParams(borderParams);

    holder.rowView.setOnClickListener(clickListener);
  }

  @Override
  public void unbind(@NonNull WlanTestImprovementInfo holder) {
    // Without this, a recycled row could still fire the callback of the model it used to show.
    holder.rowView.setOnClickListener(null);
  }

  static class WlanTestImprovementInfo extends BaseEpoxyHolder {
    @BindView(R.id.wlan_test_improvement_info_title) TextView titleView;
    @BindView(R.id.wlan_test_improvement_info_border) View borderView;
    @BindView(R.id.wlan_test_improvement_info) ConstraintLayout rowView;
    /**
     * This is boxed so that null can stand for "not yet recorded".
     */
    Integer defaultBorderMarginStart;
  }
}
