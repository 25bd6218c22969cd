/*
 * Looks up the loading animation view by R.id.loading when bound and nulls it on unbind, with the
 * base binding handling the base view's fields.
 */
package com.dorvovex.internetbox.ngti.internal.booster.main;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class BoosterLoadingView_ViewBinding extends BaseView_ViewBinding {
  private BoosterLoadingView target;

  public BoosterLoadingView_ViewBinding(BoosterLoadingView target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an exception if the layout has no R.id.loading view or it is not a GifImageView.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'progressBar'", GifImageView.class);
  }

  @Override
  public void unbind() {
    BoosterLoadingView target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;

    super.unbind();
  }
}
