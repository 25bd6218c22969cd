/*
 * Binds the animation container, the animation view and both text views of AddNewDeviceSearchView
 * using ids from the dev R class, and clears them on unbind.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.dev.R;

public class AddNewDeviceSearchView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  private AddNewDeviceSearchView target;

  public AddNewDeviceSearchView_ViewBinding(AddNewDeviceSearchView target) {
    // The target view serves as its own source hierarchy.
    this(target, target);
  }

  public AddNewDeviceSearchView_ViewBinding(AddNewDeviceSearchView target, View source) {
    super(target, source);

    this.target = target;

    // All four views are required, so the layout must contain each id with a matching type or
    // construction throws.
    target.animationParent = Utils.findRequiredViewAsType(source, R.id.view, "field 'animationParent'", FrameLayout.class);
    target.animatedIconView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animatedIconView'", LottieAnimationView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceSearchView target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of clearing twice;
    // super.unbind runs last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationParent = null;
    target.animatedIconView = null;
    target.text1 = null;
    target.text2 = null;

    super.unbind();
  }
}
