/*
 * Binds and releases the two views of the idle-state holder. The constructor looks up the
 * preloader and error views in the given root and stores them on the holder, and unbind clears
 * them.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class BoosterReceptionIdleStateModel$LoaderHolder_ViewBinding implements Unbinder {
  private BoosterReceptionIdleStateModel.LoaderHolder target;

  public BoosterReceptionIdleStateModel$LoaderHolder_ViewBinding(BoosterReceptionIdleStateModel.LoaderHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails when the id is not in source, so the layout must contain both views.
    target.loader = Utils.findRequiredView(source, R.id.preloader, "field 'loader'");
    target.errorInfo = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.error, "field 'errorInfo'");
  }

  @Override
  public void unbind() {
    BoosterReceptionIdleStateModel.LoaderHolder target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loader = null;
    target.errorInfo = null;
  }
}
