/*
 * Binds the image_holder view into VHListItemImageHolder.imageView, and unbind sets it back to
 * null. A second unbind throws IllegalStateException because target is null by then.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHListItemImageHolder_ViewBinding implements Unbinder {
  private VHListItemImageHolder target;

  public VHListItemImageHolder_ViewBinding(VHListItemImageHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming imageView if the view is absent or is not an
    // ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_holder, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VHListItemImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
