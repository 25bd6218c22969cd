/*
 * Binds the views of AddNewDeviceStep1View from the source hierarchy. The animation container,
 * both animation views and text_1 are required. text_2, the next button and the cancel button are
 * optional and stay null when the inflated layout lacks them. unbind clears every field and then
 * the parent binding.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.dev.R;

public class AddNewDeviceStep1View_ViewBinding extends BaseAddDeviceView_ViewBinding {
  private AddNewDeviceStep1View target;

  public AddNewDeviceStep1View_ViewBinding(AddNewDeviceStep1View target) {
    // The target view serves as its own source hierarchy.
    this(target, target);
  }

  public AddNewDeviceStep1View_ViewBinding(AddNewDeviceStep1View target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw if the id is absent or the view has another type.
    target.animationParent = Utils.findRequiredViewAsType(source, R.id.view, "field 'animationParent'", FrameLayout.class);
    target.animatedIcon = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animatedIcon'", LottieAnimationView.class);
    target.animatedLoopIcon = Utils.findRequiredViewAsType(source, R.id.animation_loop_view, "field 'animatedLoopIcon'", LottieAnimationView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    // findOptionalViewAsType returns null instead of throwing when the id is absent, which is why
    // init null-checks these fields.
    target.text2 = Utils.findOptionalViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.nextButton = Utils.findOptionalViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
    // The cancel button id comes from com.weldenor.homeapi.R rather than the dev R class used for
    // the other ids.
    target.cancelButton = Utils.findOptionalViewAsType(source, com.weldenor.homeapi.R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceStep1View target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationParent = null;
    target.animatedIcon = null;
    target.animatedLoopIcon = null;
    target.text1 = null;
    target.text2 = null;
    target.nextButton = null;
    target.cancelButton = null;

    super.unbind();
  }
}
