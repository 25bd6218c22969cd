/*
 * Connects the views of one info-row holder to its fields and detaches them again. The constructor
 * looks up the title text view, the border view and the row layout in the source view and stores
 * each on the holder. Each lookup is required, so a layout missing any of these ids makes
 * construction throw. unbind nulls those fields and the stored holder reference.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WlanTestImprovementInfoEpoxyModel$WlanTestImprovementInfo_ViewBinding implements Unbinder {
  private WlanTestImprovementInfoEpoxyModel.WlanTestImprovementInfo target;

  @UiThread
  public WlanTestImprovementInfoEpoxyModel$WlanTestImprovementInfo_ViewBinding(WlanTestImprovementInfoEpoxyModel.WlanTestImprovementInfo target,
      View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.wlan_test_improvement_info_title, "field 'titleView'", TextView.class);
    target.borderView = Utils.findRequiredView(source, R.id.wlan_test_improvement_info_border, "field 'borderView'");
    target.rowView = Utils.findRequiredViewAsType(source, R.id.wlan_test_improvement_info, "field 'rowView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WlanTestImprovementInfoEpoxyModel.WlanTestImprovementInfo target = this.target;
    // The cleared target marks a binding that is already undone, so a second unbind fails at once
    // instead of doing nothing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.borderView = null;
    target.rowView = null;
  }
}
