/*
 * Binds the BoosterReceptionView field of BoosterReceptionBaseView after the BaseView bindings,
 * and clears it again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class BoosterReceptionBaseView_ViewBinding extends BaseView_ViewBinding {
  private BoosterReceptionBaseView target;

  public BoosterReceptionBaseView_ViewBinding(BoosterReceptionBaseView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or the view is not a
    // BoosterReceptionView; the string names the field in that error.
    target.boosterReceptionView = Utils.findRequiredViewAsType(source, R.id.booster_reception, "field 'boosterReceptionView'", BoosterReceptionView.class);
  }

  @Override
  public void unbind() {
    BoosterReceptionBaseView target = this.target;
    // A second unbind throws here, before super.unbind could run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boosterReceptionView = null;

    super.unbind();
  }
}
