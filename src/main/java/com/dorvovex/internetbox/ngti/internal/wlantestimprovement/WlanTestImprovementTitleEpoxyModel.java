/*
 * Title row model that puts its text attribute into the header view of the title row layout.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class WlanTestImprovementTitleEpoxyModel
    extends EpoxyModelWithHolder<WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle> {
  /**
   * Compared by Epoxy when deciding whether the row must be rebound.
   */
  @EpoxyAttribute String text;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_wlan_test_improvements_title;
  }

  @Override
  public void bind(@NonNull WlanTestImprovementTitle holder) {
    // A null text is passed straight to setText.
    holder.headerTitleView.setText(text);
  }

  static class WlanTestImprovementTitle extends BaseEpoxyHolder {

    @BindView(R.id.wlan_test_improvement_title_text)
    TextView headerTitleView;
  }
}
