/*
 * Connects the title holder's text field to its view in the row layout, and later clears it. The
 * binding must be unbound at most once.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class WlanTestImprovementTitleEpoxyModel$WlanTestImprovementTitle_ViewBinding implements Unbinder {
  private WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle target;

  @UiThread
  public WlanTestImprovementTitleEpoxyModel$WlanTestImprovementTitle_ViewBinding(WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle target,
      View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view there is not a TextView.
    target.headerTitleView = Utils.findRequiredViewAsType(source, R.id.wlan_test_improvement_title_text, "field 'headerTitleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitleView = null;
  }
}
