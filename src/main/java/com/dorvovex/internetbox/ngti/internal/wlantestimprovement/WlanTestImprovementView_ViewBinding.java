/*
 * A ButterKnife binding. Its constructor finds the list view by id and stores it on the fragment.
 * unbind clears that field and then calls the base binding, and a second unbind throws.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class WlanTestImprovementView_ViewBinding extends BaseView_ViewBinding {
  private WlanTestImprovementView target;

  public WlanTestImprovementView_ViewBinding(WlanTestImprovementView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or is not a RecyclerView; the message names the field.
    target.wlanTestImprovementListView = Utils.findRequiredViewAsType(source, R.id.wlan_test_improvement_list, "field 'wlanTestImprovementListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WlanTestImprovementView target = this.target;
    // A null target means unbind already ran, so calling it twice fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared before super.unbind, mirroring the constructor's order in reverse.
    target.wlanTestImprovementListView = null;

    super.unbind();
  }
}
