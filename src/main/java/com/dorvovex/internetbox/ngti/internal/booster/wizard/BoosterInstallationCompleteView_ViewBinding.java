/*
 * Looks up the installation-complete view's link view in the inflated layout when constructed and
 * clears it on unbind. The base view's bindings are left to the parent binding class.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterInstallationCompleteView_ViewBinding extends BaseView_ViewBinding {
  private BoosterInstallationCompleteView target;

  public BoosterInstallationCompleteView_ViewBinding(BoosterInstallationCompleteView target, View source) {
    super(target, source);

    this.target = target;

    target.linkBehaviour = Utils.findRequiredView(source, R.id.booster_installation_complete_link, "field 'linkBehaviour'");
  }

  @Override
  public void unbind() {
    BoosterInstallationCompleteView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkBehaviour = null;

    super.unbind();
  }
}
