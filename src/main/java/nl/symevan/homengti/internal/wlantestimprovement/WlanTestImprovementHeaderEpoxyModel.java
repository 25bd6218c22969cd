/*
 * An Epoxy model for the section header. It inflates the header layout, and bind sets the title
 * text view from a string resource id. It attaches no listeners, so it has nothing to undo on
 * unbind.
 */
package nl.symevan.homengti.internal.wlantestimprovement;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class WlanTestImprovementHeaderEpoxyModel
    extends EpoxyModelWithHolder<WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> {

  /**
   * This must hold a real string resource id by bind time, because setText with the default 0
   * finds no resource and throws.
   */
  @EpoxyAttribute int headerTitleResourceId;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_wlan_test_improvements_header;
  }

  @Override
  public void bind(@NonNull WlanTestImprovementHeader holder) {
    holder.headerTitleView.setText(headerTitleResourceId);
  }

  static class WlanTestImprovementHeader extends BaseEpoxyHolder {
    @BindView(com.dorvovex.internetbox.R.id.full_details_icon_info_image) TextView headerTitleView;
  }
}
