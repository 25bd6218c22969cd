/*
 * Connects AddNewDeviceStep2View's annotated fields to views from its layout and releases them
 * again. The base binding runs first and wires the optional click handlers, then each field is
 * looked up by id and cast to its declared type. unbind reverses this, clearing this class's
 * fields before delegating to the base class.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.dev.R;

public class AddNewDeviceStep2View_ViewBinding extends BaseAddDeviceView_ViewBinding {
  private AddNewDeviceStep2View target;

  public AddNewDeviceStep2View_ViewBinding(AddNewDeviceStep2View target) {
    // Uses the view itself as the root in which child views are searched.
    this(target, target);
  }

  public AddNewDeviceStep2View_ViewBinding(AddNewDeviceStep2View target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, naming the
    // quoted field in the message; the cancel button id comes from the homeapi R class.
    target.animationParent = Utils.findRequiredViewAsType(source, R.id.view, "field 'animationParent'", FrameLayout.class);
    target.animatedIcon = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animatedIcon'", LottieAnimationView.class);
    target.animatedLoopIcon = Utils.findRequiredViewAsType(source, R.id.animation_loop_view, "field 'animatedLoopIcon'", LottieAnimationView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, com.weldenor.homeapi.R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceStep2View target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationParent = null;
    target.animatedIcon = null;
    target.animatedLoopIcon = null;
    target.text1 = null;
    target.text2 = null;
    target.nextButton = null;
    target.cancelButton = null;

    // Base unbind runs last and makes its own already-cleared check on its separate target field.
    super.unbind();
  }
}
