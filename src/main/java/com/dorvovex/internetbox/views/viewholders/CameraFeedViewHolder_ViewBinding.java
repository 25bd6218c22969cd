/*
 * ButterKnife binder for CameraFeedViewHolder: the constructor fills tileWrapper from the source
 * view and unbind clears it.
 */
package com.dorvovex.internetbox.views.viewholders;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class CameraFeedViewHolder_ViewBinding implements Unbinder {
  private CameraFeedViewHolder target;

  public CameraFeedViewHolder_ViewBinding(CameraFeedViewHolder target, View source) {
    this.target = target;

    // Fails when the source view has no tile_wrapper view, instead of leaving the field null.
    target.tileWrapper = Utils.findRequiredViewAsType(source, R.id.tile_wrapper, "field 'tileWrapper'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CameraFeedViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tileWrapper = null;
  }
}
