/*
 * Binds the view's list field by looking it up in the inflated layout and clears it again on
 * unbind, after which the base class's bindings are cleared.
 */
package nl.symevan.homengti.internal.wlantestimprovement;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class WlanTestImprovementView_ViewBinding extends BaseView_ViewBinding {

  private WlanTestImprovementView target;

  @UiThread
  public WlanTestImprovementView_ViewBinding(WlanTestImprovementView target, View source) {
    super(target, source);

    this.target = target;

    // Butter Knife throws if the view is missing or has another type, and names this field in the
    // message.
    target.wlanTestImprovementListView = Utils.findRequiredViewAsType(source, R.id.wlan_test_improvement_list, "field 'wlanTestImprovementListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WlanTestImprovementView target = this.target;
    // A second unbind throws; target is nulled first so any repeat call reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlanTestImprovementListView = null;

    super.unbind();
  }
}
